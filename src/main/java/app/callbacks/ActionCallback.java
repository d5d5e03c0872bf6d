/*
 * Single-argument callback that returns Unit for every kind. Kinds 0 and 1 cast the argument to
 * String and null-check it under the name "it". Other kinds only unbox it as a
 * Boolean, so an argument of the wrong type fails with ClassCastException.
 */
package app.callbacks;

import j9.l_2;
import app.recover.ui.RecoverHomeFragment;
import v3.e_2;
import x8.s_2;

public final class ActionCallback implements l_2 {
    public final int kind;

    public ActionCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object h(Object obj) {
        Object unit = s_2.a;
        switch (this.kind) {
            case 0:
                e_2.n((String) obj, "it");
                break;
            case 1:
                String str = (String) obj;
                int i = RecoverHomeFragment.defaultTag;
                e_2.n(str, "it");
                break;
            case 2:
                ((Boolean) obj).booleanValue();
                break;
            default:
                ((Boolean) obj).booleanValue();
                break;
        }
        return unit;
    }
}
