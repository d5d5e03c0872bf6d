package app.callbacks;

import android.media.MediaPlayer;
import android.util.Log;

import app.support.RuntimeHelpers;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

/**
 * On a playback error, logs the codes and hands the path to the fragment's reloadVideo: the first
 * error reloads the same path once, a further one offers the file to an external player.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerFragment fragment;
    public final String videoPath;

    public VideoErrorListener(VideoPlayerFragment videoPlayerFragment, String str) {
        this.fragment = videoPlayerFragment;
        this.videoPath = str;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
        String str = this.videoPath;
        RuntimeHelpers.checkParameterNotNull(str, "$videoPath");
        Log.e("VideoPlayer", "Error playing video: what=" + what + ", extra=" + extra);
        videoPlayerFragment.reloadVideo(str);
        // Returning true marks the error handled, so VideoView shows no error dialog and no
        // completion callback follows; a path that always fails is reloaded only once.
        return true;
    }
}
