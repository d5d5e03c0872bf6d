/*
 * Two-argument removal callbacks, chosen by kind: kind 0 serves RecoverImagesFragment and starts
 * RemoveImageFromListJob, and any other kind serves SavedImagesFragment and starts RemoveImageJob.
 * The first argument is a Boolean flag and the second is the FileDataModel to remove; a job runs
 * only when the flag is true and the model is not null.
 */
package recover.images.scan;

import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import app.model.FileDataModel;
import app.recovery.saved.RemoveImageJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import x8.s_2;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Removal callbacks of the recovered and saved image fragments, selected by kind.
 */
public final class RemoveImageCallback implements j9.p_2 {
    public final int kind;
    public final Fragment owner;

    public RemoveImageCallback(Fragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object g(Object obj, Object item) {
        Object unit = s_2.a;
        int i = this.kind;
        Fragment owner = this.owner;
        switch (i) {
            case 0:
                // The owner is cast according to kind, so pairing kind 0 with any other fragment
                // type throws ClassCastException; a null first argument fails at unboxing.
                RecoverImagesFragment recoverImagesFragment = (RecoverImagesFragment) owner;
                boolean deleteAllSelected = ((Boolean) obj).booleanValue();
                FileDataModel model = (FileDataModel) item;
                v3.e_2.n(recoverImagesFragment, "this$0");
                if (deleteAllSelected && model != null) {
                    // Runs on the Default dispatcher in the fragment's scope and ends with it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recoverImagesFragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RemoveImageFromListJob(recoverImagesFragment, model, null));
                }
                return unit;
            default:
                SavedImagesFragment savedImagesFragment = (SavedImagesFragment) owner;
                boolean confirmed = ((Boolean) obj).booleanValue();
                FileDataModel fileData = (FileDataModel) item;
                v3.e_2.n(savedImagesFragment, "this$0");
                if (confirmed && fileData != null) {
                    // Same rule as kind 0: the job runs on the Default dispatcher in the saved
                    // fragment's lifecycle scope, so it is cancelled when that fragment is
                    // destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savedImagesFragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RemoveImageJob(savedImagesFragment, fileData, null));
                }
                return unit;
        }
    }
}
