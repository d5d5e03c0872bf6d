/*
 * Handles taps on the video player's controls; the index chosen when VideoPlayerRunnable wires the
 * listeners decides the action: 0 and 1 toggle play and pause, 2 and 3 seek forward and back five
 * seconds, and 4 or any other value toggles the controls menu. Every branch works on the
 * fragment's shared binding, controlsHandler and controlsRunnable. Each branch cancels a pending
 * controlsRunnable, and whenever the menu ends up shown it then calls scheduleHideControls, so
 * every tap that shows the menu starts its hiding again from that moment. When a tap hides the
 * menu, nothing is scheduled.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import app.databinding.VideoPlayerBinding;
import app.support.RuntimeHelpers;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

public final class VideoControlClickListener implements View.OnClickListener {
    /**
     * Identifies which control this listener serves, as set up in VideoPlayerRunnable: 0 center
     * play icon, 1 play button, 2 seek forward, 3 seek back, 4 the video view, 5 its container.
     */
    public final int index;
    public final VideoPlayerFragment fragment;

    public VideoControlClickListener(VideoPlayerFragment videoPlayerFragment, int index) {
        this.index = index;
        this.fragment = videoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentIndex = this.index;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (currentIndex) {
            // The center icon is made visible and then plays a one-time ZoomOut animation lasting
            // 2000 ms; the change of playback state itself is left to togglePlayPause.
            case 0: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.play.setVisibility(View.VISIBLE);
                YoYo.AnimationComposer duration = YoYo.with(Techniques.ZoomOut).repeat(0).duration(2000L);
                VideoPlayerBinding animationBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(animationBinding);
                duration.playOn(animationBinding.play);
                videoPlayerFragment.togglePlayPause();
                Handler handler = videoPlayerFragment.controlsHandler;
                if (handler != null) {
                    // Removing any controlsRunnable still queued on controlsHandler keeps an
                    // earlier pending task from running after this tap; hiding is then left to
                    // scheduleHideControls below.
                    handler.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(controlsBinding);
                controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            // Runs the same steps as case 0, for the separate play button.
            case 1: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                binding.play.setVisibility(View.VISIBLE);
                YoYo.AnimationComposer duration2 = YoYo.with(Techniques.ZoomOut).repeat(0).duration(2000L);
                VideoPlayerBinding animationBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(animationBinding);
                duration2.playOn(animationBinding.play);
                videoPlayerFragment.togglePlayPause();
                Handler handler2 = videoPlayerFragment.controlsHandler;
                if (handler2 != null) {
                    handler2.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(controlsBinding);
                controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            case 2: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                VideoPlayerBinding positionBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(positionBinding);
                // Positions are in milliseconds, so this seeks five seconds ahead: at 12000 ms,
                // playback jumps to 17000 ms.
                binding.videoView.seekTo(positionBinding.videoView.getCurrentPosition() + 5000);
                Handler handler3 = videoPlayerFragment.controlsHandler;
                if (handler3 != null) {
                    handler3.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(controlsBinding);
                controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            case 3: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                VideoPlayerBinding positionBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(positionBinding);
                // Seeks five seconds back from the current position: from 12000 ms, playback goes
                // to 7000 ms.
                binding.videoView.seekTo(positionBinding.videoView.getCurrentPosition() - 5000);
                Handler handler4 = videoPlayerFragment.controlsHandler;
                if (handler4 != null) {
                    handler4.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(controlsBinding);
                controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            // A tap on the video toggles the menu: a visible menu becomes gone with no new hide
            // scheduled, and a hidden menu becomes visible with a new scheduleHideControls.
            case 4: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                // The pending runnable is cancelled for both outcomes, so after a tap that hides
                // the menu no earlier controlsRunnable is left queued.
                Handler handler5 = videoPlayerFragment.controlsHandler;
                if (handler5 != null) {
                    handler5.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                if (binding.playPauseMenu.getVisibility() == View.VISIBLE) {
                    VideoPlayerBinding hideBinding = videoPlayerFragment.binding;
                    RuntimeHelpers.checkNotNull(hideBinding);
                    hideBinding.playPauseMenu.setVisibility(View.GONE);
                    return;
                }
                VideoPlayerBinding showBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(showBinding);
                showBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
            // The container, index 5, and any other unmatched index share the video view's toggle.
            default: {
                int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(videoPlayerFragment, "this$0");
                Handler handler6 = videoPlayerFragment.controlsHandler;
                if (handler6 != null) {
                    handler6.removeCallbacks(videoPlayerFragment.controlsRunnable);
                }
                VideoPlayerBinding binding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(binding);
                if (binding.playPauseMenu.getVisibility() == View.VISIBLE) {
                    VideoPlayerBinding hideBinding = videoPlayerFragment.binding;
                    RuntimeHelpers.checkNotNull(hideBinding);
                    hideBinding.playPauseMenu.setVisibility(View.GONE);
                    return;
                }
                VideoPlayerBinding showBinding = videoPlayerFragment.binding;
                RuntimeHelpers.checkNotNull(showBinding);
                showBinding.playPauseMenu.setVisibility(View.VISIBLE);
                videoPlayerFragment.scheduleHideControls();
                return;
            }
        }
    }
}
