package k9;

/** kotlin.jvm.internal.Ref.ObjectRef under the name the app uses; the same as refs.ImageHolder. */
public class ImageHolder extends refs.ImageHolder {
}
