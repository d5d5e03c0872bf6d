/*
 * Tints the two action buttons of a dialog after it is shown: the positive button gets the app's
 * primary color and the negative button gets black. One listener class serves four screens. The
 * kind field picks which dialog type and which owner type to cast to, and the owner only supplies
 * the Context for the color lookup. The listener has to be registered as the show listener of the
 * same dialog it stores, because the buttons are looked up on that stored dialog when onShow
 * fires.
 */
package app.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import app.clean.AllFilesFragment;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import androidx.core.content.ContextCompat;
import compat.DialogController;
import compat.CompatAlertDialog;
import util.Checks;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    /**
     * Fixed at construction. 0 selects the MainActivity dialog; 1, 2 and every other value select
     * one of the three fragment dialogs.
     */
    public final int kind;
    public final Dialog dialog;
    /**
     * Activity or fragment used only to resolve colors. Its runtime type must match the kind.
     */
    public final Object owner;
    public ButtonColorListener(Dialog dialog, Object owner,int kind){
        this.kind=kind;
        this.dialog = dialog;
        this.owner= owner;
    }

    /**
     * The dialogInterface argument is ignored and the stored dialog is used instead, so the button
     * lookups only find buttons once that stored dialog is the one being shown.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object owner=this.owner;
        Dialog dialog= this.dialog;
        // Kind 0 needs a CompatAlertDialog with a MainActivity owner; 1, 2 and other values need
        // an AlertDialog with an AllFilesFragment, SavedImagesFragment or CyroLiaFragment
        // owner. A mismatch throws ClassCastException.
        switch (kind){
            case 0:
                boolean firstLaunch = MainActivity.firstLaunch;
                Checks.checkParameter(dialog, "$dialog");
                Checks.checkParameter(owner, "this$0");
                // The compat dialog exposes its buttons as controller fields rather than through
                // getButton, so this branch reads those fields directly.
                DialogController controller = ((CompatAlertDialog) dialog).controller;
                TextView textView = controller.positiveButton;
                // A button field is null when the dialog was built without that button, and the
                // tint is then skipped for it.
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor((MainActivity) owner, R.color.primary_color));
                }
                TextView textView2 = controller.negativeButton;
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor((MainActivity) owner, R.color.black));
                    return;
                }
                return;
            case 1:
                AlertDialog alertDialog = (AlertDialog) dialog;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameter(alertDialog, "$dialog");
                Checks.checkParameter(owner, "this$0");
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. getButton
                // returns null for a button the dialog does not have.
                TextView button = alertDialog.getButton(-1);
                if (button != null) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the dialog shows.
                    button.setTextColor(ContextCompat.getColor(((AllFilesFragment) owner).requireContext(), R.color.primary_color));
                }
                TextView button2 = alertDialog.getButton(-2);
                if (button2 != null) {
                    button2.setTextColor(ContextCompat.getColor(((AllFilesFragment) owner).requireContext(), R.color.black));
                    return;
                }
                return;
            case 2:
                int noSelection = SavedImagesFragment.NO_SELECTION;
                Checks.checkParameter(dialog, "$dialog");
                Checks.checkParameter(owner, "this$0");
                AlertDialog alertDialog2 = (AlertDialog) dialog;
                TextView button3 = alertDialog2.getButton(-1);
                if (button3 != null) {
                    button3.setTextColor(ContextCompat.getColor(((SavedImagesFragment) owner).requireContext(), R.color.primary_color));
                }
                TextView button4 = alertDialog2.getButton(-2);
                if (button4 != null) {
                    button4.setTextColor(ContextCompat.getColor(((SavedImagesFragment) owner).requireContext(), R.color.black));
                    return;
                }
                return;
            default:
                // Same steps as kinds 1 and 2, with the color context taken from CyroLiaFragment.
                int initialIndex = CyroLiaFragment.initialIndex;
                Checks.checkParameter(dialog, "$dialog");
                Checks.checkParameter(owner, "this$0");
                AlertDialog alertDialog3 = (AlertDialog) dialog;
                TextView button5 = alertDialog3.getButton(-1);
                if (button5 != null) {
                    button5.setTextColor(ContextCompat.getColor(((CyroLiaFragment) owner).requireContext(), R.color.primary_color));
                }
                TextView button6 = alertDialog3.getButton(-2);
                if (button6 != null) {
                    button6.setTextColor(ContextCompat.getColor(((CyroLiaFragment) owner).requireContext(), R.color.black));
                    return;
                }
                return;
        }
    }

}
