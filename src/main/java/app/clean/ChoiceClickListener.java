/*
 * Click listener for dialog buttons that branches on kind into three arms (0, 1, or any other
 * value) and leaves both the dialog and the pressed button index untouched in every arm.
 */
package app.clean;

import android.content.DialogInterface;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; all values other than 0 and 1 reach the default arm.
     */
    public final int kind;

    public ChoiceClickListener(int kind) {
        this.kind = kind;
    }

    // Only lets the dialog close; the reads below have no further effect.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int requestCode = AllFilesFragment.requestCode;
                return;
            case 1:
                int noSelection = SavedImagesFragment.NO_SELECTION;
                return;
            default:
                int initialIndex = CyroLiaFragment.initialIndex;
                return;
        }
    }
}
