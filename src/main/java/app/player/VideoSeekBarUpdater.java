package app.player;

import app.databinding.VideoPlayerBinding;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

/**
 * The video player's seek-bar updater (VideoPlayerFragment.updateSeekBarTime, kind 17): once the
 * video knows its length it moves the seek bar to the playing position, whose change listener
 * writes the time labels, and runs again half a second later on the fragment's seekBarHandler.
 */
public final class VideoSeekBarUpdater implements Runnable {
    public final Object owner;
    public final int kind;

    public VideoSeekBarUpdater(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                VideoPlayerFragment fragment = (VideoPlayerFragment) owner;
                VideoPlayerBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                int duration = binding.videoView.getDuration();
                if (duration > 0) {
                    binding.videoSeekBar.setMax(duration);
                    binding.videoSeekBar.setProgress(binding.videoView.getCurrentPosition());
                }
                if (fragment.seekBarHandler != null) {
                    fragment.seekBarHandler.postDelayed(this, 500L);
                }
            }
        }
    }
}
