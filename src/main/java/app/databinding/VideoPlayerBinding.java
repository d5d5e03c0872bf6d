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
 * View binding of fragment_video_player. The fields carry the layout's id names; the playback
 * helpers in app.callbacks read the same views under their own names, kept here as aliases.
 */
public final class VideoPlayerBinding {
    public final ConstraintLayout root;
    public final ImageFilterView btnPlay;
    public final ImageFilterView btnSeekBack;
    public final ImageView btnSeekForward;
    public final ImageView play;
    public final ConstraintLayout playPauseMenu;
    public final ProgressBar progressBar;
    public final TextView seekText;
    public final TextView seekTextTotal;
    public final SeekBar videoSeekBar;
    public final VideoView videoView;
    public final RelativeLayout videoViewContainer;

    // Names used by the playback helpers.
    public final ImageView imgCenterPlay;
    public final ConstraintLayout relControls;
    public final ImageView btnForward;
    public final ImageFilterView btnRewind;
    public final TextView tvCurrentTime;
    public final TextView tvRemainingTime;
    public final SeekBar seekBar;
    public final RelativeLayout touchOverlay;
    public final ProgressBar loadingView;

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
        this.imgCenterPlay = play;
        this.relControls = playPauseMenu;
        this.btnForward = btnSeekForward;
        this.btnRewind = btnSeekBack;
        this.tvCurrentTime = seekText;
        this.tvRemainingTime = seekTextTotal;
        this.seekBar = videoSeekBar;
        this.touchOverlay = videoViewContainer;
        this.loadingView = progressBar;
    }
}
