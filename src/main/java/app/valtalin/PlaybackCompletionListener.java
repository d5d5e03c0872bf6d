/*
 * Resets the fragment's player to a stopped, start-of-track state when a track ends, for whichever
 * fragment type mode selects. It pauses, seeks to 0, stops and resets the fragment's mediaPlayer,
 * shows the play icon, zeroes currentPosition and moves the seek bar to the player's reported
 * position. Because the player is left idle and currentPosition is 0, the next
 * PlayPauseClickListener click builds a fresh player and starts the file from its beginning.
 */
package app.valtalin;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Fragment fragment;
    public final ImageFilterView playButton;
    public final SeekBar seekBar;
    // 0: fragment is a RecoverAudiosFragment, otherwise a ElsaLiaFragment
    public final int mode;

    /**
     * onCompletion works on the fragment's mediaPlayer field, not on the mp argument it is handed.
     */
    public PlaybackCompletionListener(Fragment fragment, ImageFilterView playButton, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.playButton = playButton;
        this.seekBar = seekBar;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode){
            case 0:
        RecoverAudiosFragment recoverAudiosFragment = (RecoverAudiosFragment) fragment;

        v3.e_2.n(recoverAudiosFragment, "this$0");
        if (recoverAudiosFragment.mediaPlayer != null) {
            // pause, seekTo(0), stop and reset run in that order, and each step is skipped when
            // the fragment has no player.
            recoverAudiosFragment.mediaPlayer.pause();
        }
        playButton.setImageResource(R.drawable.ic_play);
        if (recoverAudiosFragment.mediaPlayer != null) {
            recoverAudiosFragment.mediaPlayer.seekTo(0);
        }
        if (recoverAudiosFragment.mediaPlayer != null) {
            recoverAudiosFragment.mediaPlayer.stop();
        }
        if (recoverAudiosFragment.mediaPlayer != null) {
            recoverAudiosFragment.mediaPlayer.reset();
        }
        // Zeroing currentPosition makes the next play click seek to the start rather than to the
        // finished track's end offset.
        recoverAudiosFragment.currentPosition = 0;
        // The bar is set from the player's position as read after reset, not from currentPosition.
        Integer currentPosition = recoverAudiosFragment.mediaPlayer != null ? recoverAudiosFragment.mediaPlayer.getCurrentPosition() : null;
        v3.e_2.j(currentPosition);
        seekBar.setProgress(currentPosition);
        break;
            // The same sequence for an ElsaLiaFragment.
            default:
                ElsaLiaFragment elsaLiaFragment = (ElsaLiaFragment) fragment;
                v3.e_2.n(elsaLiaFragment, "this$0");
                if (elsaLiaFragment.mediaPlayer != null) {
                    elsaLiaFragment.mediaPlayer.pause();
                }
                playButton.setImageResource(R.drawable.ic_play);
                if (elsaLiaFragment.mediaPlayer != null) {
                    elsaLiaFragment.mediaPlayer.seekTo(0);
                }
                if (elsaLiaFragment.mediaPlayer != null) {
                    elsaLiaFragment.mediaPlayer.stop();
                }
                if (elsaLiaFragment.mediaPlayer != null) {
                    elsaLiaFragment.mediaPlayer.reset();
                }
                elsaLiaFragment.currentPosition = 0;
                Integer currentPosition1 = elsaLiaFragment.mediaPlayer != null ? elsaLiaFragment.mediaPlayer.getCurrentPosition() : null;
                v3.e_2.j(currentPosition1);
                seekBar.setProgress(currentPosition1);

        }




    }
}
