/*
 * Copies a MediaPlayer's buffering progress into the video fragment's progress bar;
 * VideoPreparedListener attaches it once the player is prepared.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import app.databinding.VideoPlayerBinding;
import app.support.RuntimeHelpers;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final VideoPlayerFragment fragment;

    public VideoBufferingListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
        VideoPlayerBinding binding = videoPlayerFragment.binding;
        // checkNotNull throws if the fragment's binding is null when a buffering update arrives.
        RuntimeHelpers.checkNotNull(binding);
        ProgressBar progressBar = binding.progressBar;
        if (progressBar != null) {
            // percent is the MediaPlayer's 0 to 100 buffering figure, passed through unscaled, so
            // it fills the bar only when the bar's max is 100.
            progressBar.setProgress(percent);
        }
    }
}
