/*
 * Binds fragment_all_files by looking up ten required child views of the root and passing them,
 * with the root cast to NestedScrollView, to ScanLayoutBinding's constructor. The lookups run in a
 * fixed order, each nested inside the success of the one before, and the first missing view stops
 * the chain and is named in a NullPointerException. With a private constructor, bind is the only
 * way to get an instance.
 */
package solvatro.recoverdata.datarecoveryapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import databinding.ScanLayoutBinding;

import solvatro.recoverdata.datarecoveryapp.R;

/** View binding of fragment_all_files (the fields are in ScanLayoutBinding). */
public final class FragmentAllFilesBinding extends ScanLayoutBinding {
    /**
     * The parameter order must match ScanLayoutBinding's constructor, since each view is passed on
     * by position.
     */
    private FragmentAllFilesBinding(NestedScrollView rootView, ProgressBar circularProgressBar, TextView storagePercent,
            TextView btnPhotos, TextView photosSize, TextView btnVideos, TextView videosSize, TextView btnClean,
            ConstraintLayout nativeContainer, TextView loadingadtext, FrameLayout flAdplaceholder) {
        super(rootView, circularProgressBar, storagePercent, btnPhotos, photosSize, btnVideos, videosSize, btnClean,
                nativeContainer, loadingadtext, flAdplaceholder);
    }

    public static FragmentAllFilesBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so after a failed lookup it still
        // names the missing view for the error message.
        int id = R.id.circular_progress_bar;
        // findChildViewById searches below the root and returns null when no view has this ID.
        ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (circularProgressBar != null) {
            id = R.id.storage_percent;
            TextView storagePercent = ViewBindings.findChildViewById(rootView, id);
            if (storagePercent != null) {
                id = R.id.btn_photos;
                TextView btnPhotos = ViewBindings.findChildViewById(rootView, id);
                if (btnPhotos != null) {
                    id = R.id.photos_size;
                    TextView photosSize = ViewBindings.findChildViewById(rootView, id);
                    if (photosSize != null) {
                        id = R.id.btn_videos;
                        TextView btnVideos = ViewBindings.findChildViewById(rootView, id);
                        if (btnVideos != null) {
                            id = R.id.videos_size;
                            TextView videosSize = ViewBindings.findChildViewById(rootView, id);
                            if (videosSize != null) {
                                id = R.id.btn_clean;
                                TextView btnClean = ViewBindings.findChildViewById(rootView, id);
                                if (btnClean != null) {
                                    id = R.id.native_container;
                                    ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (nativeContainer != null) {
                                        id = R.id.loadingadtext;
                                        TextView loadingadtext = ViewBindings.findChildViewById(rootView, id);
                                        if (loadingadtext != null) {
                                            id = R.id.fl_adplaceholder;
                                            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
                                            if (flAdplaceholder != null) {
                                                // The root itself is never checked; if it is not a
                                                // NestedScrollView, this cast throws
                                                // ClassCastException, and only after all ten views
                                                // were found.
                                                return new FragmentAllFilesBinding((NestedScrollView) rootView,
                                                        circularProgressBar, storagePercent, btnPhotos, photosSize,
                                                        btnVideos, videosSize, btnClean, nativeContainer, loadingadtext,
                                                        flAdplaceholder);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_clean is missing, id stays R.id.btn_clean, every enclosing if falls
        // through, and getResourceName gives its full package:id/btn_clean name. It throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
