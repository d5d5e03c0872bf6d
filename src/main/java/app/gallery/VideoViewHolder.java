/*
 * Holds one video grid cell's thumbnail, selection mark and play button, looked up once per
 * inflated view. Click listeners toggle the visibility of the mark and the play button, and the
 * image loader targets the thumbnail.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

import solvatro.recoverdata.datarecoveryapp.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkBox;
    public final ImageView playButton;
    public final ImageFilterView thumbnail;

    public VideoViewHolder(View view) {
        // The lookups below assume item_parent-style ids exist in this row's layout; a view of a
        // different type fails its cast with ClassCastException.
        super(view);
        View findViewById = view.findViewById(R.id.image_recover);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageFilterView) findViewById;
        View findViewById2 = view.findViewById(R.id.file_selected_checkbox);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The selection mark is a plain ImageView here; the audio row's holder uses a CheckBox
        // instead.
        this.checkBox = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.btn_play);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.playButton = (ImageView) findViewById3;
    }
}
