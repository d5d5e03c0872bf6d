package app.util2;

import java.io.File;

import r9.h_2;

import v3.e_2;

/**
 * Static file-name helpers.
 */
public abstract class FileUtils extends e_2 {
    public static final String getNameWithoutExtension(File file) {
        String name = file.getName();
        e_2.m(name, "getName(...)");
        // Looks for the last dot; with no dot the full name is returned unchanged.
        int index = h_2.m0(name, ".", 6);
        if (index != -1) {
            name = name.substring(0, index);
            e_2.m(name, "substring(...)");
        }
        return name;
    }
}
