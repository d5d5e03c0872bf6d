/*
 * Looks up a grid cell's image view and selection icon once, when the holder is created, so
 * binding code can reach them without repeated searches.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageFilterView imageView;
    public final ImageView selectIcon;

    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.image_recover);
        imageView = (ImageFilterView) findViewById;
        // Both casts throw if the layout's views have other types.
        View findViewById2 = itemView.findViewById(R.id.file_selected_checkbox);
        selectIcon = (ImageView) findViewById2;
    }
}
