package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.BooleanRef as its remaining users still name it (element = value). */
public class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
