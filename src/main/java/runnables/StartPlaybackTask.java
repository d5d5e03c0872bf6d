/*
 * Opens an audio player dialog for one item of the recover-audios fragment and starts the
 * fragment's MediaPlayer. It records the item as the fragment's current track, then wires the
 * play/pause, next, previous, seek bar and completion listeners to one shared main-thread Handler
 * and one AudioTimeUpdateTask. Closing the dialog cancels those updates and stops the player the
 * fragment holds at that moment.
 */
package runnables;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.model.FileDataModel;
import app.valtalin.PlayPauseClickListener;
import app.valtalin.PlaybackCompletionListener;
import app.valtalin.PlaybackSeekListener;
import app.valtalin.SkipTrackClickListener;
import playback.AudioTimeUpdateTask;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

/**
 * Posted once a tapped audio has been prepared: opens the player (title, seek bar, play/pause,
 * next and previous) for the item at position and starts it. Closing the player stops playback.
 * kind 2 is the recover-audios screen, the only one that posts it.
 */
public final class StartPlaybackTask implements Runnable {
    public final int position;
    public final int kind;
    public final RecoverAudiosFragment fragment;

    public StartPlaybackTask(int position, int kind, RecoverAudiosFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MediaPlayer player = fragment.mediaPlayer;
        // The task gives up if there is no player, if the fragment is detached (requireContext
        // below would throw), or if position falls outside audioItems, such as -1 or size().
        if (player == null || !fragment.isAdded() || position < 0 || position >= fragment.audioItems.size()) {
            return;
        }
        FileDataModel item = (FileDataModel) fragment.audioItems.get(position);
        // The track the player controls step from, and the resume position (ms) of play/pause
        fragment.pendingIndex = position;
        fragment.currentPath = item.filePath;
        fragment.currentPosition = 0;

        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setContentView(R.layout.dialog_audio_player);
        TextView title = dialog.findViewById(R.id.txt_audio_name);
        SeekBar seekBar = dialog.findViewById(R.id.audio_seek_bar);
        ImageFilterView playButton = dialog.findViewById(R.id.btn_play_pause);
        View nextButton = dialog.findViewById(R.id.btn_next);
        View previousButton = dialog.findViewById(R.id.btn_previous);
        // A single Handler on the main looper is handed to every listener, so the removeCallbacks
        // call on dismiss clears any pending timeUpdate run, whoever posted it.
        Handler handler = new Handler(Looper.getMainLooper());
        AudioTimeUpdateTask timeUpdate = new AudioTimeUpdateTask(fragment, handler, seekBar);

        title.setText(item.fileName);
        playButton.setOnClickListener(new PlayPauseClickListener(fragment, handler, timeUpdate, seekBar, playButton, fragment.audioItems, 0));
        nextButton.setOnClickListener(new SkipTrackClickListener(handler, timeUpdate, seekBar, fragment, playButton, fragment.audioItems, title, 0));
        // Both skip buttons share SkipTrackClickListener; the trailing 0 and 1 tell the next and
        // previous buttons apart.
        previousButton.setOnClickListener(new SkipTrackClickListener(handler, timeUpdate, seekBar, fragment, playButton, fragment.audioItems, title, 1));
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(fragment, playButton, handler, timeUpdate, seekBar, 0));
        player.setOnCompletionListener(new PlaybackCompletionListener(fragment, playButton, seekBar, 0));
        // The listener reads fragment.mediaPlayer again instead of using player, because a skip
        // may have replaced it. stop and reset throw IllegalStateException in some player states,
        // so that exception is caught.
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(timeUpdate);
            MediaPlayer current = fragment.mediaPlayer;
            try {
                if (current != null) {
                    current.stop();
                    current.reset();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });

        try {
            // If start throws, the button shows play instead of pause, and the dialog still opens.
            player.start();
            seekBar.setMax(player.getDuration());
            playButton.setImageResource(R.drawable.ic_pause);
        } catch (IllegalStateException e) {
            // a file that could not be prepared does not play
            e.printStackTrace();
            playButton.setImageResource(R.drawable.ic_play);
        }
        // The first seek-bar update runs after 1 ms. AudioTimeUpdateTask reposts itself only while
        // the player is playing, so after a failed start it runs once and then stops.
        handler.postDelayed(timeUpdate, 1L);
        dialog.show();
    }
}
