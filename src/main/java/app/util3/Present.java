/*
 * The "value present" case of Optional, which always reports presence and wraps one fixed
 * reference. Two instances are equal when their references are equal.
 */
package app.util3;

public final class Present extends Optional {
    public final Object reference;

    public Present(Object obj) {
        this.reference = obj;
    }

    @Override
    public final Object get() {
        return this.reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            return this.reference.equals(((Present) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the reference's hash shifted by a fixed constant, so it stays consistent
        // with equals.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // The capacity of 13 is "Optional.of(" (12 characters) plus ")" (1); a reference printing
        // "x" gives "Optional.of(x)".
        return new StringBuilder(valueOf.length() + 13).append("Optional.of(").append(valueOf).append(")").toString();
    }
}
