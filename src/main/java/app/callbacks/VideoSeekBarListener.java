/*
 * Keeps the player's time labels in step with the seek bar and lets the user drag to a new
 * position. Each progress change rewrites the elapsed and remaining labels; near the end of the
 * video it also pauses, rewinds to the start and stops the updates. Dragging pauses the fragment's
 * updateSeekBarTime task on seekBarHandler, then seeks on release and posts the task again. The
 * seek bar's max and progress are used as milliseconds, the same unit as VideoView positions.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import app.databinding.VideoPlayerBinding;
import app.support.RuntimeHelpers;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerFragment fragment;

    public VideoSeekBarListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for calls to setProgress alike; fromUser is never read.
        RuntimeHelpers.checkParameterNotNull(seekBar, "seekBar");
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        VideoPlayerBinding currentTimeBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(currentTimeBinding);
        long position = progress;
        currentTimeBinding.seekText.setText(VideoPlayerFragment.formatDuration(position));
        VideoPlayerBinding remainingTimeBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(remainingTimeBinding);
        // Remaining time is max minus progress: with max 60000 and progress 15000, the labels show
        // formatDuration of 15000 and of 45000.
        remainingTimeBinding.seekTextTotal.setText(VideoPlayerFragment.formatDuration(seekBar.getMax() - position));
        VideoPlayerBinding durationBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(durationBinding);
        // With a 60000 ms video, progress 59850 is 150 ms short of the end and triggers the reset,
        // while 59700 is 300 ms short and returns early.
        if (progress != durationBinding.videoView.getDuration()) {
            VideoPlayerBinding remainingBinding = videoPlayerFragment.binding;
            RuntimeHelpers.checkNotNull(remainingBinding);
            // Only treat it as finished once playback is within 200 ms of the end
            if (remainingBinding.videoView.getDuration() - progress >= 200) {
                return;
            }
        }
        VideoPlayerBinding pauseBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(pauseBinding);
        // From here the video is stopped and rewound: paused, isPlaying cleared, both icons set,
        // then a seek to 0.
        pauseBinding.videoView.pause();
        videoPlayerFragment.isPlaying = Boolean.FALSE;
        VideoPlayerBinding centerIconBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(centerIconBinding);
        centerIconBinding.play.setImageResource(R.drawable.ic_pause);
        VideoPlayerBinding playIconBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(playIconBinding);
        playIconBinding.btnPlay.setImageResource(R.drawable.ic_play);
        VideoPlayerBinding rewindBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(rewindBinding);
        rewindBinding.videoView.seekTo(0);
        VideoPlayerBinding centerHideBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(centerHideBinding);
        centerHideBinding.play.setVisibility(View.GONE);
        VideoPlayerBinding positionBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(positionBinding);
        // setProgress with the rewound position calls back into this listener, which refreshes the
        // labels for that position.
        seekBar.setProgress(positionBinding.videoView.getCurrentPosition());
        VideoPlayerBinding controlsBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(controlsBinding);
        controlsBinding.playPauseMenu.setVisibility(View.VISIBLE);
        // A new main-looper Handler posts action 3 to run after 4000 ms, hiding the menu then if
        // the fragment is still visible and attached; because this handler is separate, clearing
        // controlsHandler below does not cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoPlayerRunnable(videoPlayerFragment, 3), 4000L);
        Handler handler = videoPlayerFragment.seekBarHandler;
        if (handler != null) {
            Runnable runnable = videoPlayerFragment.updateSeekBarTime;
            if (runnable == null) {
                RuntimeHelpers.throwUninitializedProperty("updateSeekBarTime");
                throw null;
            }
            // Stops the updater posted on seekBarHandler; onStopTrackingTouch or another setup run
            // through VideoPlayerRunnable posts it again.
            handler.removeCallbacks(runnable);
        }
        Handler handler2 = videoPlayerFragment.controlsHandler;
        if (handler2 != null) {
            // Passing null removes every callback and message queued on controlsHandler, so the
            // menu stays up until the separately posted action 3 runs.
            handler2.removeCallbacksAndMessages(null);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        RuntimeHelpers.checkParameterNotNull(seekBar, "seekBar");
        // Removes the queued updateSeekBarTime run for the length of the drag; onStopTrackingTouch
        // posts it again.
        Handler handler = this.fragment.seekBarHandler;
        if (handler != null) {
            Runnable runnable = this.fragment.updateSeekBarTime;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            } else {
                RuntimeHelpers.throwUninitializedProperty("updateSeekBarTime");
                throw null;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        RuntimeHelpers.checkParameterNotNull(seekBar, "seekBar");
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        Handler handler = videoPlayerFragment.seekBarHandler;
        if (handler != null) {
            Runnable runnable = videoPlayerFragment.updateSeekBarTime;
            if (runnable == null) {
                RuntimeHelpers.throwUninitializedProperty("updateSeekBarTime");
                throw null;
            }
            // The updater is removed first, so the post below leaves only one run queued rather
            // than two.
            handler.removeCallbacks(runnable);
        }
        VideoPlayerBinding binding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(binding);
        VideoPlayerBinding seekBarBinding = videoPlayerFragment.binding;
        RuntimeHelpers.checkNotNull(seekBarBinding);
        // Seeks to the final thumb position, read from the videoSeekBar in the binding rather than
        // from the seekBar parameter.
        binding.videoView.seekTo(seekBarBinding.videoSeekBar.getProgress());
        Handler handler2 = videoPlayerFragment.seekBarHandler;
        if (handler2 != null) {
            Runnable runnable2 = videoPlayerFragment.updateSeekBarTime;
            if (runnable2 != null) {
                handler2.postDelayed(runnable2, 1L);
            } else {
                RuntimeHelpers.throwUninitializedProperty("updateSeekBarTime");
                throw null;
            }
        }
    }
}
