package k9;

import refs.IntHolder;

/** kotlin.jvm.internal.Ref.IntRef under the R8 name the app uses; the same as refs.IntHolder. */
public class n_2 extends IntHolder {
}
