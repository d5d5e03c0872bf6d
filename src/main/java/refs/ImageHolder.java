package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.ObjectRef under the name the app uses (element = value). */
public class ImageHolder implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
