/*
 * Runs one of two dialog button actions, chosen by which constructor built the object. The
 * permission form dismisses the dialog and then asks for file access. From API 30 it opens the
 * all-files-access settings screen for this package through the activity held by the view model;
 * below that it launches the activity's permission launcher. The rate form opens the app's store
 * page through a market URI and falls back to the store's web page if that launch throws.
 */
package app.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.ui.SettingsFragment;

import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultLauncher;
import functions.NoArgFunction;
import util.Checks;
import storage.StorageAccess;
import base.Done;

public final class PermissionOrRateDialogAction implements NoArgFunction {
    /**
     * 0 from the permission constructor and 1 from the rate constructor. Any value other than 0
     * takes the rate branch.
     */
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public PermissionOrRateDialogAction(Dialog dialogPermission, MainActivity activity){
        kind=0;
        dialog=dialogPermission;
        owner=activity;

    }
    public PermissionOrRateDialogAction(SettingsFragment fragment, Dialog dialogRateUs){
        this.kind=1;
        this.owner=fragment;
        this.dialog=dialogRateUs;
    }
    @Override
    public final Object invoke() {
        Object unit = Done.VALUE;
        Object owner = this.owner;
        Dialog dialog=this.dialog;
        int i=this.kind;
        switch(i){
            case 0:
                boolean z = MainActivity.firstLaunch;
                Checks.checkParameter(dialog, "$dialogPermission");
                Checks.checkParameter(owner, "this$0");
                dialog.dismiss();
                ((MainActivity)owner).getViewModel().getClass();
                // From API 30 storage access goes through the all-files settings screen; older
                // versions use the permission launcher.
                if (Build.VERSION.SDK_INT >= 30) {
                    StorageAccess viewModel = ((MainActivity)owner).getViewModel();
                    viewModel.getClass();
                    // activity2 serves only as a null test for mActivity; the package name is
                    // still read from mActivity.
                    Activity activity2 = null;
                    Activity mActivity = viewModel.activity;
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        StringBuilder sb = new StringBuilder();
                        sb.append("package:");
                        if (mActivity != null) {
                            activity2 = mActivity;
                        }
                        // If the view model holds no activity, the data reads package:null and the
                        // launch below is skipped.
                        sb.append(activity2 != null ? mActivity.getPackageName() : null);
                        intent.setData(Uri.parse(sb.toString()));
                        if (mActivity != null) {
                            // 20 is the request code the result comes back with in the activity.
                            mActivity.startActivityForResult(intent, 20);
                        }
                    } else if (mActivity != null) {



                        ActivityCompat.requestPermissions(mActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 20);
                    }
                } else {
                    // A null launcher hands over to Checks.throwUninitialized, and the following
                    // throw keeps the branch from reaching the return.
                    ActivityResultLauncher launcher = ((MainActivity)owner).permissionLauncher;
                    if (launcher != null) {
                        // The activity's stored permissionRequest is the input the launcher
                        // receives.
                        launcher.launch(((MainActivity)owner).permissionRequest);
                    } else {
                        Checks.throwUninitialized("requestPermissionLauncher");
                        throw null;
                    }
                }
                return unit;
            default:
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                Checks.checkParameter(owner, "this$0");
                Checks.checkParameter(dialog, "$dialogRateUs");
                // startActivity throws ActivityNotFoundException when no app handles the market
                // URI, which moves control to the web fallback.
                try {
                    ((SettingsFragment)owner).requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((SettingsFragment)owner).requireContext().getPackageName())));
                    // The dialog is dismissed only after a launch succeeds. If the web fallback
                    // also throws, the exception leaves invoke with the dialog still open.
                    dialog.dismiss();
                } catch (Exception unused) {
                    ((SettingsFragment)owner).requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((SettingsFragment) owner).requireContext().getPackageName())));
                    dialog.dismiss();
                }

                return unit;
        }
    }
}
