/*
 * A click handler shared by the audio and video adapters. The mode chosen at construction picks
 * which adapter and holder types the stored references are cast to. Each click asks the adapter's
 * listener to toggle the stored position, then updates the row's selection visuals from the
 * listener's answer. The position is fixed when the listener is created.
 */
package app.gallery;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Modes 0 and 1 expect an AudioAdapter with a FileViewHolder; any other value expects a
     * VideoGridAdapter with a VideoViewHolder, and a mismatch fails with ClassCastException.
     */
    public final int mode;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (mode) {
            case 0: {
                AudioAdapter audioAdapter = (AudioAdapter) adapter;
                FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
                Checks.checkNotNullParameter(audioAdapter, "this$0");
                Checks.checkNotNullParameter(fileViewHolder, "$holder");
                // The listener decides the new state and returns true when the item at this
                // position is now selected.
                boolean selected = audioAdapter.listener.onItemClick(position);
                CompoundButton checkBox = fileViewHolder.checkBox;
                if (selected) {
                    checkBox.setChecked(true);
                    // allSelected is set as soon as at least one item is selected, not only when
                    // every item is.
                    if (audioAdapter.countSelected() > 0) {
                        audioAdapter.allSelected = true;
                    }
                } else {
                    checkBox.setChecked(false);
                    // allSelected is cleared only when deselection leaves zero selected items; if
                    // others remain selected, it keeps its previous value.
                    if (audioAdapter.countSelected() == 0) {
                        audioAdapter.allSelected = false;
                    }
                }
                return;
            }
            // Mode 1 runs the same steps as mode 0 on the same types.
            case 1: {
                AudioAdapter audioAdapter2 = (AudioAdapter) adapter;
                FileViewHolder fileViewHolder2 = (FileViewHolder) viewHolder;
                Checks.checkNotNullParameter(audioAdapter2, "this$0");
                Checks.checkNotNullParameter(fileViewHolder2, "$holder");
                boolean selected2 = audioAdapter2.listener.onItemClick(position);
                CompoundButton checkBox2 = fileViewHolder2.checkBox;
                if (selected2) {
                    checkBox2.setChecked(true);
                    if (audioAdapter2.countSelected() > 0) {
                        audioAdapter2.allSelected = true;
                    }
                } else {
                    checkBox2.setChecked(false);
                    if (audioAdapter2.countSelected() == 0) {
                        audioAdapter2.allSelected = false;
                    }
                }
                return;
            }
            default: {
                VideoGridAdapter videoGridAdapter = (VideoGridAdapter) adapter;
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                Checks.checkNotNullParameter(videoGridAdapter, "this$0");
                Checks.checkNotNullParameter(videoViewHolder, "$holder");
                // In the video grid, selection is shown by swapping views, not by checking a box.
                boolean selected3 = videoGridAdapter.listener.onItemClick(position);
                View playButton = videoViewHolder.playButton;
                View checkBox3 = videoViewHolder.checkBox;
                if (selected3) {
                    // A selected video shows its check mark and hides the play button; deselecting
                    // reverses this.
                    checkBox3.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                } else {
                    checkBox3.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
