package androidx.datastore.preferences.protobuf;

import java.io.File;

/** R8 outline of the app (not part of datastore): the same as j_2.v. */
public final class FileNameHelper {
    private FileNameHelper() {
    }

    public static boolean nameEndsWith(File file, String expression, String suffix) {
        return j_2.v(file, expression, suffix);
    }
}
