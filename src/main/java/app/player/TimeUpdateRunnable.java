package app.player;

import android.os.Handler;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import playback.AudioTimeUpdateTask;

/** The seek-bar updater of the audio player; see {@link AudioTimeUpdateTask}. */
public final class TimeUpdateRunnable extends AudioTimeUpdateTask {
    public TimeUpdateRunnable(Fragment fragment, Handler handler, SeekBar seekBar) {
        super(fragment, handler, seekBar);
    }
}
