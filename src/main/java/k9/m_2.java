package k9;

import refs.BooleanHolder;

/** kotlin.jvm.internal.Ref.BooleanRef under the R8 name the app uses; the same as refs.BooleanHolder. */
public class m_2 extends BooleanHolder {
}
