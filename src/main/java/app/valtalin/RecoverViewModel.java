/*
 * Holds the state of an audio file scan and walks a directory tree recursively, collecting files
 * whose names end in .mp3, .flac, .wav or .ogg. scanDirectory reports through postValue, so it can
 * run on a worker thread: it posts a status line with running counts for each entry, and a copied
 * list plus the count for each match. The coroutine helpers in this package read and write the
 * same public fields, for example clearing foundAudios before a scan and publishing audioResults
 * after it.
 */
package app.valtalin;

import android.app.Application;

import utils.FileNameHelper;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import solvatro.recoverdata.datarecoveryapp.R;

import app.model.FileDataModel;

import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.Iterator;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class RecoverViewModel extends AndroidViewModel {
    public final ArrayList audioResults;
    public final MutableLiveData audiosLiveData;
    /**
     * When true, the scan keeps walking and counting but stops posting status and result updates.
     */
    public boolean cancelled;
    public final MutableLiveData foundCountLiveData;
    public final ArrayList foundAudios;
    public final MutableLiveData loadingLiveData;
    /**
     * Checked before each entry. Once this job is cancelled, ensureActive throws
     * CancellationException, which unwinds the whole recursion.
     */
    public Job scanJob;
    public final MutableLiveData statusLiveData;

    public int audiosFound;
    public int filesScanned;

    public RecoverViewModel(Application applicationContext) {
        super(applicationContext);
        this.audiosLiveData = new MutableLiveData();
        this.foundAudios = new ArrayList();
        this.audioResults = new ArrayList();
        this.foundCountLiveData = new MutableLiveData(0);
        // The starting status shows zero counts and is built from the same two string resources as
        // the live status in scanDirectory.
        this.statusLiveData = new MutableLiveData("0 " + getApplication().getResources().getString(R.string.files_scanned) + ", 0 " + getApplication().getResources().getString(R.string.found_audios));
        this.loadingLiveData = new MutableLiveData(Boolean.TRUE);
    }

    public final void scanDirectory(File dir) {
        // listFiles returns null for a path that is not a readable directory; nothing is then
        // scanned or counted.
        File[] files = dir.listFiles();
        if (files != null) {
            Iterator iterator = ArrayIteratorKt.iterator(files);
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                Job scanJob = this.scanJob;
                if (scanJob != null) {
                    JobKt.ensureActive(scanJob);
                }
                // Each entry counts, directories included: a folder holding two songs adds 3 to
                // filesScanned.
                this.filesScanned++;
                if (!this.cancelled) {
                    String status = this.filesScanned + " " + getApplication().getResources().getString(R.string.files_scanned) + ", " + this.audiosFound + " " + getApplication().getResources().getString(R.string.found_audios);
                    statusLiveData.postValue(status);
                }
                if (file.isDirectory()) {
                    // Recursion depth equals the folder nesting depth.
                    scanDirectory(file);
                } else if (FileNameHelper.nameEndsWith(file, "getName(...)", ".mp3") ||
                        FileNameHelper.nameEndsWith(file, "getName(...)", ".flac") ||
                        FileNameHelper.nameEndsWith(file, "getName(...)", ".wav") ||
                        FileNameHelper.nameEndsWith(file, "getName(...)", ".ogg")) {
                    // If reading the date throws, it falls back to 0 and the file is still added.
                    long lastModified;
                    try {
                        File f = new File(file.getPath());
                        lastModified = f.lastModified();
                    } catch (Exception e) {
                        e.printStackTrace();
                        lastModified = 0;
                    }
                    FileDataModel file_data = new FileDataModel(file.getName(), file.getPath(), file.length(), lastModified, 0, 0);
                    ArrayList list = this.foundAudios;
                    list.add(file_data);
                    // The count is read after the increment, so the first match posts 1.
                    Integer num = ++this.audiosFound;
                    if (!this.cancelled) {
                        // Posts a copy of the list so far, so main-thread observers never read
                        // the list this thread keeps adding to.
                        audiosLiveData.postValue(new ArrayList(list));
                        foundCountLiveData.postValue(num);
                    }
                }
            }
        }
    }
}
