package model;

import app.model.FileDataModel;

/** The image entry of the app/scan pop-up twin: a FileDataModel whose path is read as path. */
public class RecoveredImage extends FileDataModel {
    public final String path;

    public RecoveredImage(String fileName, String filePath, long fileLength, long date, int width, int height) {
        super(fileName, filePath, fileLength, date, width, height);
        this.path = filePath;
    }
}
