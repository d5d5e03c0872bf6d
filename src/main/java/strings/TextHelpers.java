package strings;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.endsWith for the extension checks of app.clean.StorageViewModel. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** StringsKt.endsWith(text, suffix, ignoreCase = false) */
    public static boolean matchesExtension(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
