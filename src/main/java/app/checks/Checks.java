package app.checks;

import com.bumptech.glide.util.Preconditions;

import intrinsics.Intrinsics;

/** Kotlin runtime helpers under this name; intrinsics.Intrinsics holds the shared members. */
public final class Checks extends Intrinsics {
    private Checks() {
    }

    /** Glide Preconditions.checkNotNull (copied Glide code) */
    public static <T> T requireNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
