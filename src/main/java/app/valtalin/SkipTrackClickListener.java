/*
 * Moves the recover-audios screen to the next or previous file in files, as mode selects, and
 * plays it from its beginning. Each click cancels audioTimeUpdate, zeroes the bar, releases the
 * current player and sets currentPosition to 0. It then picks a neighbouring index, skipping one
 * adjacent "null" entry. If one is found, it stores that path in currentPath, updates
 * pendingIndex, loads and starts a new player, shows the file name in titleView and posts the
 * runnable again; otherwise only the play icon is left. pendingIndex is the index
 * PlayPauseClickListener reads in mode 0, so a later pause and resume stays on the skipped-to
 * file.
 */
package app.valtalin;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.model.FileDataModel;
import playback.AudioTimeUpdateTask;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SkipTrackClickListener implements View.OnClickListener {

    // 0: skip to the next track, otherwise to the previous one
    public final int mode;
    public final Handler handler;
    public final Runnable audioTimeUpdate;
    public final RecoverAudiosFragment fragment;
    public final SeekBar progressBar;
    public final ImageFilterView playButton;
    /**
     * A raw list of FileDataModel entries, walked by moving the fragment's pendingIndex by one or
     * two steps.
     */
    public final List files;
    public final TextView titleView;

    public SkipTrackClickListener(Handler handler, AudioTimeUpdateTask audioTimeUpdate, SeekBar progressBar, RecoverAudiosFragment fragment, ImageFilterView playButton, ArrayList files, TextView titleView, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.audioTimeUpdate = audioTimeUpdate;
        this.progressBar = progressBar;
        this.fragment = fragment;
        this.playButton = playButton;
        this.files = files;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 steps forward; every other value steps backward with the mirror-image bounds.
        switch (mode){
            case 0:
                v3.e_2.n(handler, "$handler");
        v3.e_2.n(audioTimeUpdate, "$audioTimeUpdate");
        v3.e_2.n(fragment, "this$0");
        v3.e_2.n(files, "$files");


        // The old track is torn down first, so a click on the last file still stops playback even
        // when no next file exists.
        handler.removeCallbacks(audioTimeUpdate);
        progressBar.setProgress(0);
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.stop();
        }
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.reset();
        }
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
        }
        // A fresh idle player and currentPosition 0 are set before the neighbour check, so when no
        // neighbour exists, the next play click restarts the current file from the start.
        fragment.mediaPlayer = new MediaPlayer();
        fragment.currentPosition = 0;
        playButton.setImageResource(R.drawable.ic_play);
        // entries whose path is the string "null" are skipped
        if (fragment.pendingIndex + 1 < files.size() - 1 || (fragment.pendingIndex + 1 < files.size() && !v3.e_2.e(((FileDataModel) files.get(fragment.pendingIndex + 1)).filePath, "null"))) {
            // A two-step jump: with pendingIndex 1, entry 2 testing as "null" and 5 files, the
            // index 3 is in range and becomes the new pendingIndex; if index + 2 is out of range,
            // the single step is taken instead.
            if (v3.e_2.e(((FileDataModel) files.get(fragment.pendingIndex + 1)).filePath, "null") && fragment.pendingIndex + 2 < files.size() && fragment.pendingIndex + 2 >= 0) {
                fragment.currentPath = ((FileDataModel) files.get(fragment.pendingIndex + 2)).filePath;
                fragment.pendingIndex += 2;
            } else {
                fragment.currentPath = ((FileDataModel) files.get(fragment.pendingIndex + 1)).filePath;
                fragment.pendingIndex++;
            }
            // The empty player made above is released before the new track's player replaces it.
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = new MediaPlayer();
            playButton.setImageResource(R.drawable.ic_pause);

            try {
                try {
                    if (fragment.mediaPlayer != null) {
                        fragment.mediaPlayer.setDataSource(fragment.currentPath);
                    }

                    // The title is set only after setDataSource succeeds; an IOException there
                    // leaves the old title shown.
                    titleView.setText(((FileDataModel) files.get(fragment.pendingIndex)).fileName);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                try {

                    if (fragment.mediaPlayer != null) {
                        // prepare has to finish before start, and start begins at 0 with no
                        // seekTo, matching currentPosition.
                        fragment.mediaPlayer.prepare();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.start();
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

            // Posts audioTimeUpdate again after 1 ms, undoing the removeCallbacks done at the top.
            handler.postDelayed(audioTimeUpdate, 1);

        } else {
            playButton.setImageResource(R.drawable.ic_play);
        }
        return;
            // Backward step: the same teardown, then the mirror-image search toward index 0.
            default:
                v3.e_2.n(handler, "$handler");
                v3.e_2.n(audioTimeUpdate, "$audioTimeUpdate");
                v3.e_2.n(fragment, "this$0");
                v3.e_2.n(files, "$files");


                handler.removeCallbacks(audioTimeUpdate);
                progressBar.setProgress(0);
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.stop();
                }
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.reset();
                }
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.release();
                }
                fragment.mediaPlayer = new MediaPlayer();
                fragment.currentPosition = 0;
                playButton.setImageResource(R.drawable.ic_play);
                // pendingIndex 3 moves because 2 > 0; pendingIndex 1 moves to 0 only if the
                // v3.e_2.e test against "null" fails for entry 0; pendingIndex 0 gives −1, which
                // satisfies neither part, so nothing loads.
                if (fragment.pendingIndex - 1 > 0 || (fragment.pendingIndex - 1 == 0 && !v3.e_2.e(((FileDataModel) files.get(fragment.pendingIndex - 1)).filePath, "null"))) {
                    // With pendingIndex 3 and entry 2 testing as "null", the index 1 passes both
                    // bounds and is taken; if index − 2 would drop below 0, the single step is
                    // taken instead.
                    if (v3.e_2.e(((FileDataModel) files.get(fragment.pendingIndex - 1)).filePath, "null") && fragment.pendingIndex - 2 < files.size() && fragment.pendingIndex - 2 >= 0) {
                        fragment.currentPath = ((FileDataModel) files.get(fragment.pendingIndex - 2)).filePath;
                        fragment.pendingIndex -= 2;
                    } else {
                        fragment.currentPath = ((FileDataModel) files.get(fragment.pendingIndex - 1)).filePath;
                        fragment.pendingIndex--;
                    }
                    fragment.mediaPlayer.release();
                    fragment.mediaPlayer = new MediaPlayer();
                    playButton.setImageResource(R.drawable.ic_pause);

                    try {
                        try {
                            if (fragment.mediaPlayer != null) {
                                fragment.mediaPlayer.setDataSource(fragment.currentPath);
                            }

                            titleView.setText(((FileDataModel) files.get(fragment.pendingIndex)).fileName);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        try {

                            if (fragment.mediaPlayer != null) {
                                fragment.mediaPlayer.prepare();
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        if (fragment.mediaPlayer != null) {
                            fragment.mediaPlayer.start();
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    } catch (SecurityException ex) {
                        ex.printStackTrace();
                    }


                    handler.postDelayed(audioTimeUpdate, 1);

                } else {
                    // At the first file, only the play icon is shown, and the player stays idle
                    // with currentPosition 0.
                    playButton.setImageResource(R.drawable.ic_play);
                }
                return;
        }


    }
}
