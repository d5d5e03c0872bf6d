/*
 * View model holding the audio file list. scanDirectory walks a folder tree, appending a
 * FileDataModel to allItems for each regular file and posting the list after each one. loadElsaLia
 * starts LoadElsaLiaJob on the IO dispatcher in the view model scope. ClearFileListState and
 * PublishFileListState change allItems, items and loading from their own coroutine blocks.
 */
package app.elsalia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import app.model.FileDataModel;
import kotlin.jvm.internal.ArrayIteratorKt;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ElsaLiaViewModel extends AndroidViewModel {


  public ElsaLiaViewModel(@NonNull final Application application) {
                                     super(application); }



  /** Scans the directory recursively, adding each file to the list and publishing the list. */
  public final void scanDirectory(@NonNull final File directory) {
    // listFiles returns null for a path that is not a directory or cannot be read; such a path
    // adds nothing to the list.
    File[] list = directory.listFiles();
    if (list != null) {
        final Iterator iterator = ArrayIteratorKt.iterator(list);
        while (iterator.hasNext()) {
            final File file = (File) iterator.next();
            if (file.isDirectory()) {
                scanDirectory(file);
            } else {
                long creationTime = 0L;
                try {
                    // lastModified returns 0 when the time cannot be read, so creationTime is 0 in
                    // that case too.
                    creationTime = new File(file.getPath()).lastModified();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                this.allItems.add(new FileDataModel(file.getName(),
                        file.getPath(), file.length(), creationTime,0, 0));
                // Only regular files are counted. Directories add nothing to foundCount.
                this.foundCount++;
                // postValue can be called from background threads; values posted close together
                // may be merged, so observers can see only the latest list.
                this.items.postValue(this.allItems);
            }
        }
    }
  }



  public final MutableLiveData<ArrayList<FileDataModel>> items = new MutableLiveData<>();
  public final ArrayList<FileDataModel> allItems = new ArrayList<>();
  public final ArrayList<FileDataModel> visibleItems = new ArrayList<>();
    public int foundCount;

  /** Reads the audio recovery folder on the IO dispatcher (see LoadElsaLiaJob). */
  public final void loadElsaLia() {
    // Using viewModelScope means the job is cancelled when the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadElsaLiaJob(this));
  }


  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);

}
