package playback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

/**
 * Moves the player's seek bar along with playback. It reads the fragment's current player on every
 * run, because skipping to another track replaces it, and posts itself again every 100 ms while
 * that player plays.
 */
public class AudioTimeUpdateTask implements Runnable {
    public final Fragment fragment;
    public final Handler handler;
    public final SeekBar seekBar;

    public AudioTimeUpdateTask(Fragment fragment, Handler handler, SeekBar seekBar) {
        this.fragment = fragment;
        this.handler = handler;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        MediaPlayer player = fragment instanceof RecoverAudiosFragment
                ? ((RecoverAudiosFragment) fragment).mediaPlayer
                : ((ElsaLiaFragment) fragment).mediaPlayer;
        try {
            if (player != null && player.isPlaying()) {
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());
                handler.postDelayed(this, 100L);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
