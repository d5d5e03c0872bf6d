package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.IntRef under the name the app uses (element = value). */
public class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
