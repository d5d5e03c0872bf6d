package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the all-files screen (fragment_all_files). The fields under the view-id names
 * are read by AllFilesFragment; StorageStatsUpdater reads the same views under its own names:
 * progressView and percentText are the storage circle, the GB and "MB used" texts are the photos
 * and videos sizes.
 */
public class ScanLayoutBinding {
    private final NestedScrollView rootView;
    public final ProgressBar circularProgressBar;
    public final TextView storagePercent;
    public final TextView btnPhotos;
    public final TextView photosSize;
    public final TextView btnVideos;
    public final TextView videosSize;
    public final TextView btnClean;
    public final ConstraintLayout nativeContainer;
    public final TextView loadingadtext;
    public final FrameLayout flAdplaceholder;

    public final ProgressView progressView;
    public final TextView percentText;
    public final TextView primaryGbText;
    public final TextView secondaryGbText;
    public final TextView primaryMbUsedText;
    public final TextView secondaryMbUsedText;

    protected ScanLayoutBinding(NestedScrollView rootView, ProgressBar circularProgressBar, TextView storagePercent,
            TextView btnPhotos, TextView photosSize, TextView btnVideos, TextView videosSize, TextView btnClean,
            ConstraintLayout nativeContainer, TextView loadingadtext, FrameLayout flAdplaceholder) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.storagePercent = storagePercent;
        this.btnPhotos = btnPhotos;
        this.photosSize = photosSize;
        this.btnVideos = btnVideos;
        this.videosSize = videosSize;
        this.btnClean = btnClean;
        this.nativeContainer = nativeContainer;
        this.loadingadtext = loadingadtext;
        this.flAdplaceholder = flAdplaceholder;
        this.progressView = new ProgressView(circularProgressBar);
        this.percentText = storagePercent;
        this.primaryGbText = photosSize;
        this.secondaryGbText = videosSize;
        this.primaryMbUsedText = photosSize;
        this.secondaryMbUsedText = videosSize;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /** The storage circle as StorageStatsUpdater sets it: a float percentage. */
    public static final class ProgressView {
        public final ProgressBar progressBar;

        public ProgressView(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setProgress(float progress) {
            progressBar.setProgress((int) progress);
        }
    }
}
