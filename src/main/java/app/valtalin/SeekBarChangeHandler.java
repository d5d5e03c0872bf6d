/*
 * Handles user drags on a paused track's seek bar for one of two fragment types, chosen by mode.
 * Touch start removes the handler's pending posting of task. Touch end copies the bar's progress
 * into the fragment's currentPosition, which the next PlayPauseClickListener play passes to
 * seekTo. onProgressChanged does nothing beyond the v3.e_2.n call.
 */
package app.valtalin;

import android.os.Handler;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {


    /**
     * The same runnable that PlayPauseClickListener posts; it is removed here so it cannot move
     * the bar during a drag.
     */
    public final Runnable task;
    public final Handler handler;
    public final Fragment fragment;
    // 0: fragment is a RecoverAudiosFragment, otherwise a ElsaLiaFragment
    public final int mode;
    public final SeekBar seekBar;

    public SeekBarChangeHandler(Handler handler, Runnable task, Fragment fragment, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.task = task;
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode){
            case 0:
        v3.e_2.n(seekBar, "seekBar");
                return;

            default:
                v3.e_2.n(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode){
            case 0:
                v3.e_2.n(seekBar, "seekBar");
                // Cancels any pending posting of task as soon as the thumb is touched.
                handler.removeCallbacks(task);
                return;

            default:
                v3.e_2.n(seekBar, "seekBar");
                handler.removeCallbacks(task);
                return;
    }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the stored seekBar field, not the parameter; PlayPauseClickListener installs this
        // listener on that same bar, so the two match. The progress is in milliseconds because the
        // bar's max was set to the duration.
        switch (mode){
            case 0:
                v3.e_2.n(seekBar, "seekBar");
                ((RecoverAudiosFragment) fragment).currentPosition = this.seekBar.getProgress();
                return;
            default:
                v3.e_2.n(seekBar, "seekBar");
                ((ElsaLiaFragment) fragment).currentPosition = this.seekBar.getProgress();
                return;
        }



    }


}
