package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.IntRef as its remaining users still name it (element = value). */
public class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
