/*
 * Handles a click on the next or previous control of an audio list: actionId 0 moves forward and
 * any other value moves back. All playback state lives on the fragment: the player, playingIndex,
 * currentFilePath and currentPosition. Each click first stops the seek-bar updates and tears down
 * the current player. It then picks a target index, skipping at most one entry whose filePath is
 * the text "null", and prepares and starts a new player for that entry synchronously. At either
 * end of the list the click stops there, leaving a fresh idle player and the play icon.
 */
package app.elsalia;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.model.FileDataModel;
import playback.AudioTimeUpdateTask;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AudioNavigationClickListener implements View.OnClickListener {

    public AudioNavigationClickListener(@NonNull final Handler handler,
                                        @NonNull final AudioTimeUpdateTask audioTimeUpdate,
                                        @NonNull final SeekBar seekBar,
                                        @NonNull final ElsaLiaFragment fragment,
                                        @NonNull final ImageFilterView playButton,
                                        @NonNull final ArrayList<FileDataModel> files,
                                        @NonNull final TextView nameText,
                                        final int actionId) {
      this.actionId        = actionId;
      this.handler         = handler;
      this.audioTimeUpdate = audioTimeUpdate;
      this.seekBar         = seekBar;
      this.fragment        = fragment;
      this.playButton      = playButton;
      this.files           = files;
      this.titleView       = nameText;
    }


  @Override
  public void onClick(final View v) {
    // Removing the pending update first keeps it from running against the player released below.
    this.handler.removeCallbacks(this.audioTimeUpdate);
    this.seekBar.setProgress(0);
    // Stop playback
    if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.stop();
    if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.reset();
    if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.release();
    // A new player is assigned before the index checks, so fragment.mediaPlayer is not left
    // pointing at the released one when the click returns at a list end.
    this.fragment.mediaPlayer = new MediaPlayer();
    this.fragment.currentPosition = 0;
    this.playButton.setImageResource(R.drawable.ic_play);

    switch (this.actionId) {
      case 0:   /* next song */
        // With 5 files and playingIndex 4, 5 >= 4 and 5 >= 5, so playback stops at once. With
        // playingIndex 3, 4 >= 4 holds, and playback stops only if files[4] has the path "null".
        // With playingIndex 1 the first test fails and playback goes on. The size test runs before
        // files.get, so no index past the end is read.
        final int filesSizeLessOne = this.files.size() - 1;
        // No next item, or it is the last one and its path is "null": stop playback
        if ((this.fragment.playingIndex + 1 >= filesSizeLessOne)
         && (this.fragment.playingIndex + 1 >= this.files.size()
         ||  Objects.equals(this.files.get(this.fragment.playingIndex + 1).filePath, "null"))) {
          this.playButton.setImageResource(R.drawable.ic_play);
          return;
        }

        // The next item's path is "null" and the one after it exists: skip it
        if (Objects.equals(this.files.get(this.fragment.playingIndex + 1).filePath,"null")
          && this.fragment.playingIndex + 2 < this.files.size()
          && this.fragment.playingIndex + 2 >= 0) {
            final int nextIndex1 = this.fragment.playingIndex + 2;
            this.fragment.currentFilePath = this.files.get(nextIndex1).filePath;
            this.fragment.playingIndex += 2;
        // Otherwise play the next item
        } else {
          this.fragment.currentFilePath = this.files.get(this.fragment.playingIndex + 1).filePath;
          this.fragment.playingIndex++;
        }
        // The player made at the start of the click is released before it is replaced
        if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.release();
        this.fragment.mediaPlayer = new MediaPlayer();
        this.playButton.setImageResource(R.drawable.ic_pause);
        try {
            try {
                if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.setDataSource(this.fragment.currentFilePath);
                // The title changes only when setDataSource returns without an IOException, since
                // both calls share one try block.
                this.titleView.setText(this.files.get(this.fragment.playingIndex).fileName);
            } catch (final IOException e) {  e.printStackTrace();  }
            try {
                // prepare() blocks until the file is ready; its IOException is caught on its own,
                // so start() is still reached.
                if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.prepare();
            } catch (final IOException e) { e.printStackTrace();  }
            if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.start();
        } catch (final IllegalArgumentException e) {  e.printStackTrace();
        } catch (final SecurityException e) {  e.printStackTrace();
        } catch (final IllegalStateException e) {  e.printStackTrace();  }
            // The update task is reposted after 1 ms on every path that reaches here, including
            // paths where an exception was caught above.
            this.handler.postDelayed(this.audioTimeUpdate, 1);
        break;
      default:   /* previous song */
          final int previousIndex = this.fragment.playingIndex - 1;

          // No previous item, or it is the first one and its path is "null": stop playback
          if ((previousIndex <= 0 && (previousIndex != 0 || Objects.equals(this.files.get(previousIndex).filePath, "null")))) {
              this.playButton.setImageResource(R.drawable.ic_play);
              return;
          }

          // The previous item's path is "null" and the one before it exists: skip it
          if (Objects.equals(this.files.get(this.fragment.playingIndex - 1).filePath, "null")
          && this.fragment.playingIndex - 2 < this.files.size()
          && this.fragment.playingIndex - 2 >= 0) {
            int previousIndex1 = this.fragment.playingIndex - 2;
            this.fragment.currentFilePath = this.files.get(previousIndex1).filePath;
            this.fragment.playingIndex -= 2;
          }

          // Otherwise play the previous item
          else {
            this.fragment.currentFilePath = this.files.get(this.fragment.playingIndex - 1).filePath;
            this.fragment.playingIndex--;
          }
          // The player made at the start of the click is released before it is replaced
          if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.release();
          this.fragment.mediaPlayer = new MediaPlayer();
          this.playButton.setImageResource(R.drawable.ic_pause);
          try {
            try {
                if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.setDataSource(this.fragment.currentFilePath);
                this.titleView.setText(this.files.get(this.fragment.playingIndex).fileName);
            } catch (IOException e) {  e.printStackTrace();  }
            try {
                if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.prepare();
            } catch (IOException e) {  e.printStackTrace();  }
            if (this.fragment.mediaPlayer != null) this.fragment.mediaPlayer.start();
          } catch (final IllegalArgumentException e) {  e.printStackTrace();
          } catch (final IllegalStateException e) {  e.printStackTrace();
          } catch (final SecurityException e) {  e.printStackTrace();  }
            this.handler.postDelayed(this.audioTimeUpdate, 1);
        break;
    }
  }

  public final Handler handler;
  /**
   * Every click removes and reposts this same Runnable instance on handler.
   */
  public final Runnable audioTimeUpdate;
  public final SeekBar seekBar;
  public final ElsaLiaFragment fragment;
  public final ImageFilterView playButton;
  /**
   * 0 selects next; every other value selects previous.
   */
  public final int actionId;
  public final List<FileDataModel> files;
  public final TextView titleView;
}
