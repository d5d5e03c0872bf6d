/*
 * Scans a directory tree for image files and keeps the results for the saved-images screen.
 * scanDirectory recurses through subdirectories. For every file whose bounds decode, it appends a
 * FileDataModel to scannedImages, raises imageCount and, unless isPaused is set, posts a fresh
 * copy of the list to imagesData. loadingState starts at TRUE; FinishLoadCoroutine later hands
 * imageList to imagesData and FALSE to loadingState.
 */
package app.recovery.saved;

import android.app.Application;
import android.graphics.BitmapFactory;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.g0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.model.FileDataModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class SavedImagesViewModel extends AndroidViewModel {
    public final ArrayList imageList;
    public final g0_2 imagesData = new g0_2();
    public int imageCount;
    /**
     * While this is true, scanning continues and images are still counted and collected; only the
     * partial posts to imagesData are skipped.
     */
    public boolean isPaused;
    public final g0_2 loadingState;
    public final ArrayList scannedImages;

    public SavedImagesViewModel(Application application) {
        super(application);
        this.scannedImages = new ArrayList();
        this.imageList = new ArrayList();
        this.loadingState = new g0_2(Boolean.TRUE);
    }

    // Walks the directory tree and collects every file that decodes as an image.
    public final void scanDirectory(File file) {
        // listFiles() gives null for a non-directory or on an I/O error, which ends this level
        // without adding anything.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return;
        }
        Iterator iterator = ArrayIteratorKt.iterator(listFiles);
        while (iterator.hasNext()) {
            File file2 = (File) iterator.next();
            if (file2.isDirectory()) {
                scanDirectory(file2);
            } else {
                // Only the bounds are decoded; -1 means the file is not an image.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                String absolutePath = file2.getAbsolutePath();
                if (new File(absolutePath).exists()) {
                    int width;
                    int height;
                    try {
                        // A file that throws while decoding is skipped, just like a non-image.
                        BitmapFactory.decodeFile(file2.getPath(), options);
                        width = options.outWidth;
                        if (width == -1) {
                            continue;
                        }
                        height = options.outHeight;
                        if (height == -1) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    long lastModified;
                    try {
                        // File.lastModified() gives 0 when the time cannot be read, and the catch
                        // also falls back to 0.
                        lastModified = new File(file2.getPath()).lastModified();
                    } catch (Exception unused) {
                        lastModified = 0L;
                    }
                    try {
                        // A 1200 by 800 photo becomes FileDataModel(name, path, byte length,
                        // lastModified, 1200, 800).
                        this.scannedImages.add(new FileDataModel(file2.getName(), file2.getPath(), file2.length(), lastModified, width, height));
                        this.imageCount++;
                        // Partial results are posted only while not paused; each post sends
                        // a new list copied from scannedImages.
                        if (!this.isPaused) {
                            // Copying on every find costs 1 + 2 + ... + n element copies for n
                            // images, for example 5,050 for 100 images.
                            imagesData.f(CollectionsKt.toMutableList(this.scannedImages));
                        }
                    } catch (Exception e) {
                        // Files that cannot be added are skipped.
                    }
                }
            }
        }
    }
}
