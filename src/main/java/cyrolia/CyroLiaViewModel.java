/*
 * Holds the scan state for a video list. scanDirectory walks a directory recursively, appends a
 * FileDataModel for each non-directory entry to videoList and counts it in scannedCount. After
 * each addition it hands the whole videoList to videosLiveData.f unless isPaused is set. The
 * coroutines in this package read and write scannedVideos, videoList and loadingState, which
 * starts as Boolean.TRUE.
 */
package cyrolia;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.g0_2;

import app.model.FileDataModel;

import kotlin.jvm.internal.ArrayIteratorKt;

import checks.NullChecks;

import java.util.Iterator;

import java.io.File;
import java.util.ArrayList;

public final class CyroLiaViewModel extends AndroidViewModel {
    public boolean isPaused;
    public int scannedCount;
    public final g0_2 videosLiveData = new g0_2();
    public final ArrayList videoList = new ArrayList();
    public final ArrayList scannedVideos = new ArrayList();
    public final g0_2 loadingState = new g0_2(Boolean.TRUE);

    public CyroLiaViewModel(Application application) {
        super(application);
        NullChecks.checkParameter(application, "application");
    }

    // Walks the directory tree and collects every regular file found
    public final void scanDirectory(File file) {
        // listFiles returns null when the path is not a directory or cannot be read, so such a
        // path adds nothing instead of throwing.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            Iterator cursor = ArrayIteratorKt.iterator(listFiles);
            while (cursor.hasNext()) {
                File child = (File) cursor.next();
                if (child.isDirectory()) {
                    scanDirectory(child);
                } else {
                    // lastModified stays 0 if reading it throws, so the entry is still recorded
                    // and counted.
                    long lastModified = 0;
                    try {
                        lastModified = new File(child.getPath()).lastModified();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.videoList.add(new FileDataModel(child.getName(), child.getPath(), child.length(), lastModified, 0, 0));
                    this.scannedCount++;
                    // While isPaused is true, entries still accumulate and are counted but are not
                    // passed on. The first addition after unpausing passes the full list,
                    // including the entries held back.
                    if (!this.isPaused) {
                        this.videosLiveData.f(this.videoList);
                    }
                }
            }
        }
    }
}
