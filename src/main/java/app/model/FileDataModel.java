/*
 * Holds one file's name, path, length, date, width and height as final fields, plus a mutable
 * selected flag. equals, hashCode and toString all cover these seven fields, including selected.
 */
package app.model;

import v3.e_2;

public class FileDataModel {
    public final String fileName;
    public final String filePath;
    public final long fileLength;
    public final long date;
    public final int width;
    public final int height;

    /**
     * Because selected takes part in equals and hashCode, changing it while the object sits in a
     * HashSet or serves as a HashMap key stops later lookups from finding it.
     */
    public boolean selected;

    public FileDataModel(String fileName,
                         String filePath,
                         long fileLength,
                         long date,
                         int width,
                         int height) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLength = fileLength;
        this.date = date;
        this.width = width;
        this.height = height;
        // Every new instance starts unselected, whatever the other arguments are.
        this.selected = false;
    }


    /** The same as filePath; Kotlin code reads it as path. */
    public String getPath() {
        return filePath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileDataModel)) return false;
        FileDataModel modelObj = (FileDataModel) other;
        // The two strings are compared through e_2.e; the numeric fields and selected are compared
        // with ==.
        return e_2.e(fileName, modelObj.fileName) &&
                e_2.e(filePath, modelObj.filePath) &&
                fileLength == modelObj.fileLength &&
                date == modelObj.date &&
                width == modelObj.width &&
                height == modelObj.height &&
                selected == modelObj.selected;
    }

    @Override
    public int hashCode() {
        // Null name or path hash to 0, and each later field is added after multiplying by 31: for
        // example, name hash 1 and path hash 2 give 31*1+2 = 33 before length is folded in.
        int result = fileName == null ? 0 : fileName.hashCode();
        result = 31 * result + (filePath == null ? 0 : filePath.hashCode());
        result = 31 * result + Long.hashCode(fileLength);
        result = 31 * result + Long.hashCode(date);
        result = 31 * result + Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        result = 31 * result + Boolean.hashCode(selected);
        return result;
    }

    @Override
    public String toString() {
        return "FileDataModel(" +
                "fileName=" + fileName +
                ", filePath=" + filePath +
                ", fileLength=" + fileLength +
                ", date=" + date +
                ", width=" + width +
                ", height=" + height +
                ", selected=" + selected +
                ")";
    }
}
