/*
 * An abstract holder that reports whether a value exists and returns that value through get.
 */
package app.util3;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
