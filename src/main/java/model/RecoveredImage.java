package model;

import app.model.FileDataModel;

/** An image entry of the image pop-up's Java steps (app/scan): a FileDataModel whose path is read as path. */
public class RecoveredImage extends FileDataModel {
    public final String path;

    public RecoveredImage(String fileName, String filePath, long fileLength, long date, int width, int height) {
        super(fileName, filePath, fileLength, date, width, height);
        this.path = filePath;
    }
}
