package app.kotlin;

/** Kotlin runtime helpers still called under this name; the members are those of util.Checks. */
public final class KotlinUtils extends util.Checks {
    private KotlinUtils() {
    }
}
