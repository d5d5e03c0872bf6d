package r9;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt members under the R8 name the app calls. */
public final class h_2 {
    private h_2() {
    }

    /** lastIndexOf$default(text, string, startIndex, ignoreCase, mask): the masked arguments take their defaults. */
    public static int m0(CharSequence text, String string, int mask) {
        int startIndex = StringsKt.getLastIndex(text);
        return StringsKt.lastIndexOf(text, string, startIndex, false);
    }

    /** StringsKt.isBlank */
    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.equals(first, second, ignoreCase) */
    public static boolean g0(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
