/*
 * Removes the last dot and everything after it from a file's name, and returns names without a dot
 * unchanged.
 */
package app.util2;

import java.io.File;

import kotlin.text.StringsKt;

import v3.e_2;

public abstract class FileUtils extends e_2 {
    public static final String getNameWithoutExtension(File file) {
        String name = file.getName();
        e_2.m(name, "getName(...)");
        // The search runs backwards from the end of the name, so "a.tar.gz" becomes "a.tar".
        int index = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        if (index != -1) {
            name = name.substring(0, index);
            e_2.m(name, "substring(...)");
        }
        return name;
    }
}
