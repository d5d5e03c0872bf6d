/*
 * Dialog click listener that starts a stored intent from the main activity. The button index is
 * ignored, so any button it is attached to launches the intent.
 */
package app.scan;

import android.content.DialogInterface;
import android.content.Intent;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

import util.Checks;

public final class StartIntentListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Intent settingsIntent;

    public StartIntentListener(MainActivity activity, Intent settingsIntent) {
        this.activity = activity;
        this.settingsIntent = settingsIntent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = this.settingsIntent;
        boolean z = MainActivity.firstLaunch;
        Checks.checkParameter(this.activity, "this$0");
        Checks.checkParameter(intent, "$settingsIntent");
        // startActivity throws ActivityNotFoundException when nothing handles the intent.
        this.activity.startActivity(intent);
    }
}
