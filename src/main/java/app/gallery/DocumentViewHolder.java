/*
 * Caches a list row's views once, when the holder is created, so binding can reuse them without
 * repeated findViewById calls. Each field is looked up by id in the item view, and an id missing
 * from the inflated layout leaves that field null.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.R;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final CardView itemParent;
    public final ImageView iconView;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final TextView sizeText;

    public DocumentViewHolder(View itemView) {
        super(itemView);

        itemParent = itemView.findViewById(R.id.item_parent);

        // The icon is found under the icon_photos id, so the row layout must contain that view.
        iconView = itemView.findViewById(R.id.icon_photos);
        checkBox = itemView.findViewById(R.id.file_selected_checkbox);
        nameText= itemView.findViewById(R.id.file_name);
        sizeText = itemView.findViewById(R.id.file_size);
    }
}
