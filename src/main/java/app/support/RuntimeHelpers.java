package app.support;

import util.Checks;

/** Kotlin runtime helpers under this name; the members are those of util.Checks. */
public final class RuntimeHelpers extends Checks {
    private RuntimeHelpers() {
    }
}
