package c0;

import app.comparators.FileComparator;

/** The app's file comparator (newest first) under the R8 name the image scan sorts with. */
public final class g_2 extends FileComparator {
    public g_2(int kind) {
        super(kind);
    }
}
