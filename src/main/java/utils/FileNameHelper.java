package utils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** The test the scans use to match a file by the end of its name. */
public final class FileNameHelper {
    private FileNameHelper() {
    }

    /** file.getName() checked as not null (expression names it in the error), then whether it ends with suffix. */
    public static boolean nameEndsWith(File file, String expression, String suffix) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, expression);
        return StringsKt.endsWith(name, suffix, false);
    }
}
