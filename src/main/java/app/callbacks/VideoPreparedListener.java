/*
 * Starts playback once a VideoView's media is prepared: it attaches the buffering listener to the
 * fragment's progress bar, marks the fragment as playing, starts the view and hides the progress
 * bar.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import app.databinding.VideoPlayerBinding;
import app.support.RuntimeHelpers;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerFragment fragment;
    public final VideoView videoView;

    public VideoPreparedListener(VideoPlayerFragment videoPlayerFragment, VideoView videoView) {
        this.fragment = videoPlayerFragment;
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
        VideoView videoView = this.videoView;
        RuntimeHelpers.checkParameterNotNull(videoView, "$this_apply");
        // The buffering listener goes on the prepared MediaPlayer passed in, because VideoView
        // offers no buffering callback of its own.
        mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(videoPlayerFragment));
        // Set to TRUE before start(); VideoSeekBarListener sets it back to FALSE when playback
        // reaches the end.
        videoPlayerFragment.isPlaying = Boolean.TRUE;
        videoView.start();
        VideoPlayerBinding binding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(binding);
        View view = binding.progressBar;
        if (view != null) {
            // The loading indicator is hidden only after start() is called, and a null progressBar
            // in the binding is skipped.
            view.setVisibility(View.GONE);
        }
    }
}
