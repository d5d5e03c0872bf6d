package k9;

/** kotlin.jvm.internal.Ref.IntRef under the name the app uses; the same as refs.IntHolder. */
public class IntHolder extends refs.IntHolder {
}
