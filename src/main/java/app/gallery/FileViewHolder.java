/*
 * Caches the four views of a file row in the audio list: the card container, the selection
 * checkbox, the name and the size. Click and long-click listeners set the checkbox through this
 * holder.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

import solvatro.recoverdata.datarecoveryapp.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final CardView itemParent;
    public final TextView nameView;
    public final TextView sizeView;
    // The names the adapter and size callback use for the two texts, and the row's icon
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView iconView;

    /**
     * Each lookup's result is checked and then cast; a layout whose views have other types fails
     * with ClassCastException.
     */
    public FileViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_parent);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemParent = (CardView) findViewById;
        View findViewById2 = view.findViewById(R.id.file_selected_checkbox);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // Unlike the video holder, this row uses a real CheckBox, so selection is shown with
        // setChecked.
        this.checkBox = (CheckBox) findViewById2;
        View findViewById3 = view.findViewById(R.id.file_name);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nameView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.file_size);
        Checks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // Name and size are only located here; their text is set by whichever adapter binds the
        // row.
        this.sizeView = (TextView) findViewById4;
        this.nameText = this.nameView;
        this.sizeText = this.sizeView;
        this.iconView = view.findViewById(R.id.icon_photos);
    }
}
