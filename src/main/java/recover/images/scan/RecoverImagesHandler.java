/*
 * One-argument callbacks for RecoverImagesFragment, chosen by kind: kind 0 takes a Boolean
 * scanning state, kind 1 takes a new image list, and any other kind takes a String and starts
 * recovery of the selected images. Kinds 0 and 1 change nothing unless the fragment is visible and
 * not detached. When kind 0 sees scanning end, it shows the files-found dialog with a
 * RecoverImagesClickHandler of kind 2 and swaps the progress bar for either the grid or the empty
 * animation.
 */
package recover.images.scan;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecoverAudiosBinding;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;
import app.gallery.ImageGridAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import x8.s_2;

import java.util.ArrayList;

/**
 * Callbacks of {@link RecoverImagesFragment} taking one argument, selected by kind.
 */
public final class RecoverImagesHandler implements j9.l_2 {
    public final int kind;
    public final RecoverImagesFragment fragment;

    public RecoverImagesHandler(RecoverImagesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object obj) {
        Object unit = s_2.a;
        int i = this.kind;
        RecoverImagesFragment this_apply = this.fragment;
        switch (i) {
            case 0:
                Boolean isScanning = (Boolean) obj;
                v3.e_2.n(this_apply, "this$0");
                if (this_apply.isVisible() && !this_apply.isDetached()) {
                    // A null value would throw NullPointerException by the time it is unboxed into
                    // a boolean below.
                    this_apply.isScanning = isScanning;
                    this_apply.helper.refresh();
                    ImageGridAdapter imageGridAdapter = this_apply.imageAdapter;
                    if (imageGridAdapter == null) {
                        // An uninitialized imageAdapter is reported by a throw; the throw null is
                        // never reached.
                        v3.e_2.m0("imageAdapter");
                        throw null;
                    }
                    boolean scanning = this_apply.isScanning;
                    // The adapter's isActive follows the scanning state each time that state
                    // changes.
                    imageGridAdapter.isActive = scanning;
                    if (!scanning && this_apply.isVisible() && !this_apply.isRemoving() && !this_apply.isDetached()) {
                        FragmentActivity activity = this_apply.getActivity();
                        // The third count is the finds beyond the listed images: with imagesFound
                        // 30 and totalImages 25, the dialog gets 5.
                        if (activity != null) {
                            ((MainActivity) activity).showFilesFoundDialog(this_apply.getViewModel().filesScanned, this_apply.getViewModel().totalImages, this_apply.getViewModel().imagesFound - this_apply.getViewModel().totalImages, 1, 1, new RecoverImagesClickHandler(this_apply, 2));
                        }
                        // An empty list after the scan shows the empty animation; 0 is
                        // View.VISIBLE and 8 is View.GONE, and the progress bar is hidden in both
                        // branches.
                        if (this_apply.images.size() == 0) {
                            RecoverAudiosBinding recoverAudiosBinding = this_apply.binding;
                            v3.e_2.j(recoverAudiosBinding);
                            View view = recoverAudiosBinding.emptyAnimation;
                            v3.e_2.m(view, "emptyAnimation");
                            view.setVisibility(0);
                            RecoverAudiosBinding recoverAudiosBinding2 = this_apply.binding;
                            v3.e_2.j(recoverAudiosBinding2);
                            View view2 = recoverAudiosBinding2.progressBar;
                            v3.e_2.m(view2, "progressBar");
                            view2.setVisibility(8);
                        } else {
                            RecoverAudiosBinding recoverAudiosBinding3 = this_apply.binding;
                            v3.e_2.j(recoverAudiosBinding3);
                            View recyclerView = recoverAudiosBinding3.imagesRecyclerView;
                            v3.e_2.m(recyclerView, "imagesRecyclerView");
                            recyclerView.setVisibility(0);
                            RecoverAudiosBinding recoverAudiosBinding4 = this_apply.binding;
                            v3.e_2.j(recoverAudiosBinding4);
                            View view3 = recoverAudiosBinding4.progressBar;
                            v3.e_2.m(view3, "progressBar");
                            view3.setVisibility(8);
                        }
                    }
                }
                return unit;
            case 1:
                ArrayList images = (ArrayList) obj;
                v3.e_2.n(this_apply, "this$0");
                if (this_apply.isVisible() && !this_apply.isDetached()) {
                    // The fragment's own list is refilled in place rather than replaced; the
                    // argument must not be that same list, since clear would empty it before
                    // addAll.
                    this_apply.images.clear();
                    this_apply.images.addAll(images);
                    RecyclerView.Adapter adapter = this_apply.imageAdapter;
                    if (adapter == null) {
                        v3.e_2.m0("imageAdapter");
                        throw null;
                    }
                    // notifyDataSetChanged redraws every row, since the whole list may have
                    // changed.
                    adapter.notifyDataSetChanged();
                }
                return unit;
            default:
                String it = (String) obj;
                v3.e_2.n(this_apply, "this$0");
                v3.e_2.n(it, "it");
                // The new scope is not tied to the fragment's lifecycle, so leaving the screen
                // does not cancel the job; the String argument does not affect what runs.
                ProgressDialog dialog = new ProgressDialog(this_apply.getContext(), R.style.MyAlertDialogStyle);
                // Launches RecoverSelectedImagesJob in a new scope built on Dispatchers.IO.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoverSelectedImagesJob(dialog, this_apply, null));
                return unit;
        }
    }
}
