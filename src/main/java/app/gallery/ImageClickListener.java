/*
 * Handles a tap on an image grid cell: for an item whose path does not match "null" under
 * Checks.same, it asks the adapter's listener to toggle the selection at position, then shows or
 * hides the cell's select icon to match the returned state.
 */
package app.gallery;

import android.view.View;

import app.model.FileDataModel;

import v3.Checks;

public final class ImageClickListener implements View.OnClickListener {
    public final FileDataModel item;
    public final ImageGridAdapter adapter;
    public final int position;
    public final ImageViewHolder holder;

    public ImageClickListener(FileDataModel fileDataModel, ImageGridAdapter imageGridAdapter, int i, ImageViewHolder imageViewHolder) {
        this.item = fileDataModel;
        this.adapter = imageGridAdapter;
        this.position = i;
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Cells with a "null" path ignore taps and leave the icon unchanged.
        if (!Checks.same(item.filePath, "null")) {
            boolean isSelected = adapter.listener.toggle(position);
            if (isSelected) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
        }

    }
}
