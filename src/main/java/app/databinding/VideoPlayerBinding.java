/*
 * Holds direct references to the video player screen's views so callers can reach them without
 * looking them up. The constructor stores the twelve views it is given and does no inflation,
 * lookup or null check, so each field is exactly what the caller passed.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_video_player; the fields carry the layout's id names.
 */
public final class VideoPlayerBinding {
    public final ConstraintLayout root;
    public final ImageFilterView btnPlay;
    public final ImageFilterView btnSeekBack;
    /**
     * The seek buttons differ in type: back is an ImageFilterView and forward a plain ImageView,
     * so code that treats both alike can use only ImageView members.
     */
    public final ImageView btnSeekForward;
    public final ImageView play;
    public final ConstraintLayout playPauseMenu;
    public final ProgressBar progressBar;
    public final TextView seekText;
    public final TextView seekTextTotal;
    public final SeekBar videoSeekBar;
    public final VideoView videoView;
    public final RelativeLayout videoViewContainer;

    /**
     * Arguments follow the field order; swapping two views of the same type, such as the two
     * TextViews or the two ConstraintLayouts, still compiles but binds the wrong view.
     */
    public VideoPlayerBinding(ConstraintLayout root, ImageFilterView btnPlay, ImageFilterView btnSeekBack, ImageView btnSeekForward, ImageView play, ConstraintLayout playPauseMenu, ProgressBar progressBar, TextView seekText, TextView seekTextTotal, SeekBar videoSeekBar, VideoView videoView, RelativeLayout videoViewContainer) {
        this.root = root;
        this.btnPlay = btnPlay;
        this.btnSeekBack = btnSeekBack;
        this.btnSeekForward = btnSeekForward;
        this.play = play;
        this.playPauseMenu = playPauseMenu;
        this.progressBar = progressBar;
        this.seekText = seekText;
        this.seekTextTotal = seekTextTotal;
        this.videoSeekBar = videoSeekBar;
        this.videoView = videoView;
        this.videoViewContainer = videoViewContainer;
    }
}
