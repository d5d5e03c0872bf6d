package refs;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.BooleanRef under the name the app uses (element = value). */
public class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
