/*
 * A long-press handler that mirrors ItemClickListener. It calls the adapter listener's
 * onItemLongClick for the stored position, then updates the row's check state and the adapter's
 * allSelected flag, or swaps the video check mark and play button. It always returns true, which
 * tells Android the long press was consumed.
 */
package app.gallery;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Mode 0 expects an AudioAdapter with a FileViewHolder, mode 1 an AudioAdapter with an
     * DocumentViewHolder, and any other value a VideoGridAdapter with a VideoViewHolder.
     */
    public final int mode;
    public final int position;

    public ItemLongClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (mode) {
            case 0: {
                AudioAdapter audioAdapter = (AudioAdapter) adapter;
                FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
                Checks.checkNotNullParameter(audioAdapter, "this$0");
                Checks.checkNotNullParameter(fileViewHolder, "$holder");
                // allSelected is set directly from the listener's answer, not from a count of
                // selected items as in the click handler.
                boolean selected = audioAdapter.listener.onItemLongClick(position);
                CompoundButton checkBox = fileViewHolder.checkBox;
                if (selected) {
                    checkBox.setChecked(true);
                    audioAdapter.allSelected = true;
                } else {
                    checkBox.setChecked(false);
                    audioAdapter.allSelected = false;
                }
                return true;
            }
            case 1: {
                AudioAdapter audioAdapter2 = (AudioAdapter) adapter;
                // Mode 1 differs from mode 0 only in taking the checkbox from a
                // DocumentViewHolder.
                DocumentViewHolder documentHolder = (DocumentViewHolder) viewHolder;
                Checks.checkNotNullParameter(audioAdapter2, "this$0");
                Checks.checkNotNullParameter(documentHolder, "$holder");
                boolean selected2 = audioAdapter2.listener.onItemLongClick(position);
                CompoundButton checkBox2 = documentHolder.checkBox;
                if (selected2) {
                    checkBox2.setChecked(true);
                    audioAdapter2.allSelected = true;
                } else {
                    checkBox2.setChecked(false);
                    audioAdapter2.allSelected = false;
                }
                return true;
            }
            default: {
                VideoGridAdapter videoGridAdapter = (VideoGridAdapter) adapter;
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                Checks.checkNotNullParameter(videoGridAdapter, "this$0");
                Checks.checkNotNullParameter(videoViewHolder, "$holder");
                // For video the answer only chooses which overlay is visible; no adapter flag is
                // changed.
                boolean selected3 = videoGridAdapter.listener.onItemLongClick(position);
                View playButton = videoViewHolder.playButton;
                View checkBox3 = videoViewHolder.checkBox;
                if (selected3) {
                    checkBox3.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                } else {
                    checkBox3.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                // Returning true stops the long press from also being reported as a normal click.
                return true;
            }
        }
    }
}
