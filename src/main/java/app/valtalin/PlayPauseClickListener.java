/*
 * Starts or pauses playback of one audio file on one of two fragment screens, with mode choosing
 * which. If the fragment's mediaPlayer is playing, a click cancels the posted audioTimeUpdate
 * runnable and saves the position in the fragment's currentPosition. It then stops and resets the
 * player and installs a SeekBarChangeHandler on the bar. Otherwise the click swaps in a fresh
 * MediaPlayer for the file at the fragment's index, seeks to currentPosition, starts it and posts
 * the runnable again. PlaybackCompletionListener, SeekBarChangeHandler and SkipTrackClickListener
 * read and change the same mediaPlayer and currentPosition fields, so this click resumes wherever
 * they last left them.
 */
package app.valtalin;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;

import app.model.FileDataModel;
import playback.AudioTimeUpdateTask;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The mode must match the fragment's class, because onClick casts fragment to the class that mode
 * selects.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final Fragment fragment;
    // 0: fragment is a RecoverAudiosFragment, otherwise a ElsaLiaFragment
    public final int mode;
    /**
     * The Handler that posts and removes audioTimeUpdate; the same pair is passed on to
     * SeekBarChangeHandler, so both listeners act on the same posting.
     */
    public final Handler handler;
    public final Runnable audioTimeUpdate;
    public final SeekBar seekBar;
    public final ImageFilterView playButton;
    /**
     * A raw list whose elements are cast to FileDataModel and indexed by the fragment's
     * pendingIndex (mode 0) or playingIndex (other modes).
     */
    public final List files;

    /**
     * The typed files list and AudioTimeUpdateTask are kept under their wider List and Runnable
     * types; only references are stored.
     */
    public PlayPauseClickListener(Fragment fragment, Handler handler, AudioTimeUpdateTask audioTimeUpdate, SeekBar seekBar, ImageFilterView playButton, ArrayList files, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.handler = handler;
        this.audioTimeUpdate = audioTimeUpdate;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 takes the RecoverAudiosFragment path; every other value takes the ElsaLiaFragment
        // path below, which repeats the same steps.
        switch (mode){
            case 0:
        RecoverAudiosFragment recoverAudiosFragment = (RecoverAudiosFragment)fragment;
        v3.e_2.n(recoverAudiosFragment, "this$0");
        v3.e_2.n(handler, "$handler");
        v3.e_2.n(audioTimeUpdate, "$audioTimeUpdate");
        v3.e_2.n(files, "$files");


        // isPlaying is null when the fragment has no player yet.
        Boolean isPlaying = recoverAudiosFragment.mediaPlayer != null ? Boolean.valueOf(recoverAudiosFragment.mediaPlayer.isPlaying()) : null;
        v3.e_2.j(isPlaying);
        if (isPlaying) {
            // On pause, the pending audioTimeUpdate is cancelled so it does not run while the
            // player is stopped.
            handler.removeCallbacks(audioTimeUpdate);
            Integer currentPosition = recoverAudiosFragment.mediaPlayer != null ? Integer.valueOf(recoverAudiosFragment.mediaPlayer.getCurrentPosition()) : null;
            v3.e_2.j(currentPosition);
            // The paused position, in milliseconds, is kept in currentPosition on this screen. The
            // next play passes it to seekTo.
            recoverAudiosFragment.currentPosition = currentPosition;
            // Progress and max are both in milliseconds, so the bar's fill matches the track;
            // paused at 42000 of 180000 ms, the bar reads 42000 out of 180000.
            seekBar.setProgress(recoverAudiosFragment.currentPosition);
            Integer duration = recoverAudiosFragment.mediaPlayer != null ? Integer.valueOf(recoverAudiosFragment.mediaPlayer.getDuration()) : null;
            v3.e_2.j(duration);
            seekBar.setMax(duration);
            if (recoverAudiosFragment.mediaPlayer != null) {
                // stop followed by reset returns the player to the idle state with no source, so
                // resuming cannot simply call start; the play branch builds a new player instead.
                recoverAudiosFragment.mediaPlayer.stop();
            }
            if (recoverAudiosFragment.mediaPlayer != null) {
                recoverAudiosFragment.mediaPlayer.reset();
            }
            playButton.setImageResource(R.drawable.ic_play);
            // A new listener with mode 0 is installed on every pause, so dragging the bar before
            // resuming rewrites currentPosition and with it where the next play starts.
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(handler, audioTimeUpdate, recoverAudiosFragment, seekBar, 0));


        } else {
            // The paused (stopped and reset) player is released before a new one replaces it.
            if (recoverAudiosFragment.mediaPlayer != null) recoverAudiosFragment.mediaPlayer.release();
            recoverAudiosFragment.mediaPlayer = new MediaPlayer();
            playButton.setImageResource(R.drawable.ic_pause);

            try {
                // An index outside 0 to size − 1 leaves the new player without a source; the later
                // prepare, seekTo and start calls then throw, and the handlers below catch them.
                if (recoverAudiosFragment.pendingIndex >= 0 && recoverAudiosFragment.pendingIndex < files.size()) {
                    if (recoverAudiosFragment.mediaPlayer != null) {
                        recoverAudiosFragment.mediaPlayer.setDataSource(((FileDataModel) files.get(recoverAudiosFragment.pendingIndex)).filePath);
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ignored) {

            }

            try {
                if (recoverAudiosFragment.mediaPlayer != null) {
                    // prepare loads the file synchronously and has to come before seekTo and
                    // start.
                    recoverAudiosFragment.mediaPlayer.prepare();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ignored) {

            }

            try {
                if (recoverAudiosFragment.mediaPlayer != null) {
                    // Resumes at the saved offset in milliseconds: where the last pause stopped,
                    // where the bar was released, or 0 after a completion or a skip.
                    recoverAudiosFragment.mediaPlayer.seekTo(recoverAudiosFragment.currentPosition);
                }
                if (recoverAudiosFragment.mediaPlayer != null) {
                    recoverAudiosFragment.mediaPlayer.start();
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            // Posts audioTimeUpdate again after 1 ms, undoing the removeCallbacks done on pause.
            handler.postDelayed(audioTimeUpdate, 1);

        }
        return;
            // The same steps for an ElsaLiaFragment, except that the file is chosen by
            // playingIndex and the seek listener is built with mode 1.
            default:
                ElsaLiaFragment elsaLiaFragment = (ElsaLiaFragment) fragment;
                v3.e_2.n(elsaLiaFragment, "this$0");
                v3.e_2.n(handler, "$handler");
                v3.e_2.n(audioTimeUpdate, "$audioTimeUpdate");
                v3.e_2.n(files, "$files");
                Integer currentPosition;
                Integer duration;
                isPlaying = elsaLiaFragment.mediaPlayer != null ? elsaLiaFragment.mediaPlayer.isPlaying() :  null;
                v3.e_2.j(isPlaying);
                if (isPlaying) {
                    handler.removeCallbacks(audioTimeUpdate);
                    currentPosition = elsaLiaFragment.mediaPlayer != null ? elsaLiaFragment.mediaPlayer.getCurrentPosition() :  null;
                    v3.e_2.j(currentPosition);
                    elsaLiaFragment.currentPosition = currentPosition;
                    seekBar.setProgress(elsaLiaFragment.currentPosition);
                    duration = elsaLiaFragment.mediaPlayer != null ? elsaLiaFragment.mediaPlayer.getDuration() :  null;
                    v3.e_2.j(duration);
                    seekBar.setMax(duration);
                    if (elsaLiaFragment.mediaPlayer != null) {
                        elsaLiaFragment.mediaPlayer.stop();
                    }
                    if (elsaLiaFragment.mediaPlayer != null) {
                        elsaLiaFragment.mediaPlayer.reset();
                    }
                    playButton.setImageResource(R.drawable.ic_play);
                    seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(handler, audioTimeUpdate, elsaLiaFragment, seekBar, 1));

                } else {
                    if (elsaLiaFragment.mediaPlayer != null) elsaLiaFragment.mediaPlayer.release();
                    elsaLiaFragment.mediaPlayer = new MediaPlayer();
                    playButton.setImageResource(R.drawable.ic_pause);

                    try {
                        // The bounds check uses playingIndex, the index this screen plays from;
                        // out of range, the player gets no source.
                        if (elsaLiaFragment.playingIndex >= 0 && elsaLiaFragment.playingIndex < files.size()) {
                            if (elsaLiaFragment.mediaPlayer != null) {
                                elsaLiaFragment.mediaPlayer.setDataSource(((FileDataModel) files.get(elsaLiaFragment.playingIndex)).filePath);
                            }
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } catch (Exception ignored) {

                    }

                    try {
                        if (elsaLiaFragment.mediaPlayer != null) {
                            elsaLiaFragment.mediaPlayer.prepare();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } catch (Exception ignored) {

                    }

                    try {
                        if (elsaLiaFragment.mediaPlayer != null) {
                            elsaLiaFragment.mediaPlayer.seekTo(elsaLiaFragment.currentPosition);
                        }
                        if (elsaLiaFragment.mediaPlayer != null) {
                            elsaLiaFragment.mediaPlayer.start();
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    } catch (SecurityException ex) {
                        ex.printStackTrace();
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                    handler.postDelayed(audioTimeUpdate, 1);

                }
                return;
        }


    }
}
