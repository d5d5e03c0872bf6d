package v3;

import intrinsics.Intrinsics;

/** Kotlin runtime helpers under this name; the members are those of intrinsics.Intrinsics. */
public final class KotlinUtils extends Intrinsics {
    private KotlinUtils() {
    }
}
