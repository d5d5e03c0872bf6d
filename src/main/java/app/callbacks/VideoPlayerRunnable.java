/*
 * Runs one of the video player's setup or timed tasks, picked by an int: 0 hides the controls
 * menu, 1 sets the player up, 2 shows the menu again and schedules its hiding, and any other value
 * hides the menu only while the fragment is visible and attached. Action 1 creates controlsHandler
 * and seekBarHandler, starts loading the path from the fragment's arguments, wires each control to
 * a VideoControlClickListener and posts the seek bar updater, so the click listeners and the seek
 * bar code depend on it having run. Action 2 is posted by action 1 itself, and action 3 is posted
 * by VideoSeekBarListener at the end of playback.
 */
package app.callbacks;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.databinding.VideoPlayerBinding;
import app.support.RuntimeHelpers;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;
import androidx.lifecycle.LifecycleOwnerKt;

public final class VideoPlayerRunnable implements Runnable {
    public final int action;
    public final VideoPlayerFragment fragment;

    public VideoPlayerRunnable(VideoPlayerFragment videoPlayerFragment, int action) {
        this.action = action;
        this.fragment = videoPlayerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentAction = this.action;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (currentAction) {
            // Hides the menu directly; the binding must still be set, or checkNotNull throws.
            case 0: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.playPauseMenu.setVisibility(View.GONE);
                return;
            }
            case 1: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                // Both handlers use the main looper, so the runnables later posted to them run on
                // the UI thread, where views may be changed.
                videoPlayerFragment.controlsHandler = new Handler(Looper.getMainLooper());
                videoPlayerFragment.seekBarHandler = new Handler(Looper.getMainLooper());
                BaseBundle arguments = videoPlayerFragment.getArguments();
                String string;
                // Playback is set up only when a videoPath string argument exists; without it the
                // controls are still wired, but nothing is loaded and no error listener is set.
                if (arguments != null && (string = arguments.getString("videoPath")) != null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // VideoStartCoroutine is launched in the fragment's lifecycleScope on the IO
                    // dispatcher, so it is cancelled when that lifecycle is destroyed.
                    RuntimeHelpers.launch(LifecycleOwnerKt.getLifecycleScope(videoPlayerFragment), dispatcher, null, new VideoStartCoroutine(videoPlayerFragment, string, null), 2);
                    VideoPlayerBinding videoBinding = videoPlayerFragment.binding;
                    RuntimeHelpers.checkNotNull(videoBinding);
                    // The error listener holds the same path, so a failed load can be retried with
                    // it.
                    videoBinding.videoView.setOnErrorListener(new VideoErrorListener(videoPlayerFragment, string));
                }
                VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(controlsBinding);
                controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
                // Posts action 2 on mainHandler to run after 3000 ms; at that point it shows the
                // menu and calls scheduleHideControls.
                videoPlayerFragment.mainHandler.postDelayed(new VideoPlayerRunnable(videoPlayerFragment, 2), 3000L);
                VideoPlayerBinding centerPlayBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(centerPlayBinding);
                // The indices 0 to 5 given here are what VideoControlClickListener switches on;
                // the center icon and the play button share one behaviour, and so do the video
                // view and its container.
                centerPlayBinding.play.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 0));
                VideoPlayerBinding playBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(playBinding);
                playBinding.btnPlay.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 1));
                VideoPlayerBinding forwardBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(forwardBinding);
                forwardBinding.btnSeekForward.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 2));
                VideoPlayerBinding rewindBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(rewindBinding);
                rewindBinding.btnSeekBack.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 3));
                VideoPlayerBinding videoClickBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(videoClickBinding);
                videoClickBinding.videoView.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 4));
                VideoPlayerBinding overlayBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(overlayBinding);
                overlayBinding.videoViewContainer.setOnClickListener(new VideoControlClickListener(videoPlayerFragment, 5));
                Handler handler = videoPlayerFragment.seekBarHandler;
                if (handler != null) {
                    Runnable runnable = videoPlayerFragment.updateSeekBarTime;
                    if (runnable != null) {
                        // Posts the seek bar updater to run after 1 ms. If it was never assigned,
                        // throwUninitializedProperty throws, so the throw null after it is never
                        // reached.
                        handler.postDelayed(runnable, 1L);
                        return;
                    } else {
                        RuntimeHelpers.throwUninitializedProperty("updateSeekBarTime");
                        throw null;
                    }
                }
                return;
            }
            // Hides the menu and shows it again in the same pass, so the result is an open menu
            // whose hiding starts again through scheduleHideControls.
            case 2: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding hideBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(hideBinding);
                hideBinding.playPauseMenu.setVisibility(View.GONE);
                Handler handler2 = videoPlayerFragment.controlsHandler;
                if (handler2 != null) {
                    handler2.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding showBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(showBinding);
                showBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            // Reached for action 3 and any other value; the check skips the hide when the fragment
            // is no longer visible or is detached, which can happen during the 4000 ms delay
            // before this runs.
            default:
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                if (videoPlayerFragment.isVisible() && !videoPlayerFragment.isDetached()) {
                    VideoPlayerBinding binding = videoPlayerFragment.binding;
                    RuntimeHelpers.checkNotNull(binding);
                    binding.playPauseMenu.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
