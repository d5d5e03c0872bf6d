package androidx.datastore.preferences.protobuf;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * R8 outlines of the app (not part of datastore): small code sequences R8 moved into one class.
 */
public final class j_2 {
    private j_2() {
    }

    /** file.getName() checked as not null, then StringsKt.endsWith(name, suffix, false). */
    public static boolean v(File file, String expression, String suffix) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, expression);
        return StringsKt.endsWith(name, suffix, false);
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * multiplier. */
    public static int d(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** String concatenation. */
    public static String j(String first, String second) {
        return first + second;
    }
}
