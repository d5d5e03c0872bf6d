/*
 * Handles seek-bar events for audio playback in two fragments, reading and writing each fragment's
 * public mediaPlayer and currentPosition fields directly. While the user drags, the update task is
 * removed from the handler so it cannot move the bar. On release the player seeks to the bar's
 * progress and the task is posted again after 1 ms. A progress change that reaches the end of the
 * track pauses, stops and resets the player, shows the play icon and returns the bar to zero.
 */
package app.valtalin;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;

import checks.Checks;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {

    // Shared by RecoverAudiosFragment and ElsaLiaFragment; `fragment` holds the host
    // fragment, `mode` 0 selects RecoverAudiosFragment and any other value ElsaLiaFragment.
    public final Fragment fragment;
    /**
     * Its image is switched to ic_play when playback reaches the end.
     */
    public final ImageFilterView playButton;
    public final Handler handler;
    /**
     * This listener only removes this Runnable from handler when a drag starts and posts it again
     * when the drag ends; the fragment that builds it decides what it does.
     */
    public final Runnable updateTask;
    /**
     * On release the seek target is read from this field, not from the seekBar argument, so the
     * two must be the same bar for the seek to match the drag.
     */
    public final SeekBar progressBar;
    public final int mode;

    /**
     * The fragment must match mode. A mode of 0 paired with a fragment other than
     * RecoverAudiosFragment, or any other mode paired with one other than ElsaLiaFragment, throws
     * ClassCastException in the first callback that casts it.
     */
    public PlaybackSeekListener(
            Fragment fragment,
            ImageFilterView playButton,
            Handler handler,
            Runnable updateTask,
            SeekBar progressBar,
            int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.playButton = playButton;
        this.handler = handler;
        this.updateTask = updateTask;
        this.progressBar = progressBar;
    }

    /**
     * Runs for every progress change, user or programmatic. Without a player nothing happens;
     * with one, resetting happens only when progress equals the player's duration, when duration
     * equals the current position, or when progress hits the bar's max; any other change returns
     * early.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mediaPlayer;
        MediaPlayer mediaPlayer2;
        MediaPlayer mediaPlayer3;
        MediaPlayer mediaPlayer4;
        MediaPlayer mediaPlayer5;
        MediaPlayer mediaPlayer6;
        MediaPlayer mediaPlayer7;
        Integer position = null;
        switch (mode) {
            case 0: {
                RecoverAudiosFragment recoverFragment = (RecoverAudiosFragment) fragment;
                mediaPlayer = recoverFragment.mediaPlayer;
                // With no player yet there is nothing to reset, so the change is left alone.
                if (mediaPlayer == null) {
                    return;
                }
                // Example: with a 180000 ms track, progress 180000 resets at once; progress 90000
                // falls through to the next two tests.
                if (progress != mediaPlayer.getDuration()) {
                    mediaPlayer = recoverFragment.mediaPlayer;
                    mediaPlayer2 = recoverFragment.mediaPlayer;
                    // Both values come from the same player, already checked non-null, so this
                    // compares duration with current position: a player that has played to its end
                    // resets even when the bar's progress lags behind.
                    if (!Checks.areEqual(mediaPlayer != null ? Integer.valueOf(mediaPlayer.getDuration()) : null, mediaPlayer2 != null ? Integer.valueOf(mediaPlayer2.getCurrentPosition()) : null)) {
                        // Last trigger: progress at the bar's max, which still covers the case
                        // where the max differs from the player's duration.
                        if (progress != seekBar.getMax()) {
                            return;
                        }
                    }
                }
                // Pause and seek to 0 come before stop and reset. After reset the player is in its
                // idle state and must be given a data source and prepared again before it can
                // play.
                mediaPlayer3 = recoverFragment.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.pause();
                }
                // The icon goes back to play, so the next tap reads as starting playback.
                playButton.setImageResource(R.drawable.ic_play);
                mediaPlayer4 = recoverFragment.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.seekTo(0);
                }
                mediaPlayer5 = recoverFragment.mediaPlayer;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.stop();
                }
                mediaPlayer6 = recoverFragment.mediaPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.reset();
                }
                // Cleared so the next play starts the track from the beginning.
                recoverFragment.currentPosition = 0;
                mediaPlayer7 = recoverFragment.mediaPlayer;
                if (mediaPlayer7 != null) {
                    position = mediaPlayer7.getCurrentPosition();
                }
                // The position read right after reset should be 0, which puts the bar back at the
                // start.
                Checks.checkNotNull(position);
                // setProgress runs onProgressChanged again if the bar was not already at that
                // value, so this listener is entered a second time.
                seekBar.setProgress(position.intValue());
                return;
            }
            default: {
                // Same steps as mode 0, applied to ElsaLiaFragment's player and position field.
                ElsaLiaFragment savedFragment = (ElsaLiaFragment) fragment;
                mediaPlayer = savedFragment.mediaPlayer;
                if (mediaPlayer == null) {
                    return;
                }
                if (progress != mediaPlayer.getDuration()) {
                    mediaPlayer = savedFragment.mediaPlayer;
                    mediaPlayer2 = savedFragment.mediaPlayer;
                    if (!Checks.areEqual(mediaPlayer != null ? Integer.valueOf(mediaPlayer.getDuration()) : null, mediaPlayer2 != null ? Integer.valueOf(mediaPlayer2.getCurrentPosition()) : null)) {
                        if (progress != seekBar.getMax()) {
                            return;
                        }
                    }
                }
                mediaPlayer3 = savedFragment.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.pause();
                }
                playButton.setImageResource(R.drawable.ic_play);
                mediaPlayer4 = savedFragment.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.seekTo(0);
                }
                mediaPlayer5 = savedFragment.mediaPlayer;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.stop();
                }
                mediaPlayer6 = savedFragment.mediaPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.reset();
                }
                // The same reset as in the other fragment: playback state goes back to the
                // start.
                savedFragment.currentPosition = 0;
                mediaPlayer7 = savedFragment.mediaPlayer;
                if (mediaPlayer7 != null) {
                    position = mediaPlayer7.getCurrentPosition();
                }
                Checks.checkNotNull(position);
                seekBar.setProgress(position.intValue());
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Both branches do the same thing. Stopping the update task keeps it from overwriting the
        // bar while the thumb is held.
        switch (mode) {
            case 0: {
                handler.removeCallbacks(updateTask);
                return;
            }
            default: {
                handler.removeCallbacks(updateTask);
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                // Removing the task again before posting it keeps at most one pending copy queued,
                // even if it was posted during the drag.
                handler.removeCallbacks(updateTask);
                MediaPlayer mediaPlayer = ((RecoverAudiosFragment)fragment).mediaPlayer;
                if (mediaPlayer != null) {
                    // The bar's progress is passed straight to seekTo as milliseconds, so the
                    // bar's scale must match the player's time.
                    mediaPlayer.seekTo(progressBar.getProgress());
                }
                // A 1 ms delay restarts the updates almost at once from the new position.
                handler.postDelayed(updateTask, 1L);
                return;
            }
            default: {
                handler.removeCallbacks(updateTask);
                MediaPlayer mediaPlayer = ((ElsaLiaFragment)fragment).mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(progressBar.getProgress());
                }
                handler.postDelayed(updateTask, 1L);
                return;
            }
        }
    }
}
