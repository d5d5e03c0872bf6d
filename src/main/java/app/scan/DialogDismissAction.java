/*
 * Dismisses a stored dialog when invoked and returns Done.VALUE. The kind only changes which
 * parameter label is checked before the dismiss, so every branch ends with the same call on the
 * same dialog.
 */
package app.scan;

import android.app.Dialog;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;

import functions.NoArgFunction;
import util.Checks;
import base.Done;

public final class DialogDismissAction implements NoArgFunction {
    /**
     * 0, 1 or any other value. Only the checked label differs between the branches.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog,int kind) {
        this.kind=kind;
        this.dialog=dialog;
    }

    @Override
    public final Object invoke() {
        Object unit = Done.VALUE;
        Dialog dialog= this.dialog;
        int i=this.kind;
        switch (i){
            case 0:
                boolean z = MainActivity.firstLaunch;
                Checks.checkParameter(dialog, "$dialogPermission");
                // The dismiss happens right after the check; nothing else runs in this branch.
                dialog.dismiss();
                return unit;
            case 1:
                boolean z1 = MainActivity.firstLaunch;
                Checks.checkParameter(dialog, "$builder");
                dialog.dismiss();
                return unit;
            default:
                int defaultIndex = LanguagesFragment.DEFAULT_INDEX;
                Checks.checkParameter(dialog, "$dialogChangeLanguage");
                dialog.dismiss();
                return unit;
        }


    }
}
