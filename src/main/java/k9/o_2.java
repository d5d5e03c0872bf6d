package k9;

/**
 * kotlin.jvm.internal.Ref.ObjectRef under the R8 name the app uses (the same as k9.ImageHolder);
 * Kotlin callers read and write its element as the property o.
 */
public class o_2 extends ImageHolder {
    public Object getO() {
        return value;
    }

    public void setO(Object element) {
        value = element;
    }
}
