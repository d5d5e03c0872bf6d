package k9;

import app.ref.ImageHolder;

/**
 * kotlin.jvm.internal.Ref.ObjectRef under the R8 name the app uses; Kotlin callers read and write
 * its element as the property o. It is handed on as an app.ref.ImageHolder.
 */
public class o_2 extends ImageHolder {
    public Object getO() {
        return image;
    }

    public void setO(Object value) {
        image = value;
    }
}
