package app.checks;

import com.bumptech.glide.util.Preconditions;

/** Kotlin runtime helpers still called under this name; util.Checks holds the shared members. */
public final class Checks extends util.Checks {
    private Checks() {
    }

    /** Glide Preconditions.checkNotNull (copied Glide code) */
    public static <T> T requireNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
