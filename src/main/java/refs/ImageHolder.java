package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.ObjectRef as its remaining users still name it (element = value). */
public class ImageHolder implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
