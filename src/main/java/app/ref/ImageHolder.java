package app.ref;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.ObjectRef under the name the app uses (element = image). */
public class ImageHolder implements Serializable {
    public Object image;

    @Override
    public String toString() {
        return String.valueOf(image);
    }
}
