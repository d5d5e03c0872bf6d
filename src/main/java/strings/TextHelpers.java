package strings;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the app calls. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** StringsKt.endsWith(text, suffix, ignoreCase = false) */
    public static boolean matchesExtension(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
