/*
 * Handles a button press in a HomeFragment dialog, with the action fixed by kind: kind 0 calls
 * requestAppUpdateInfo on the fragment. Any other kind calls finishAffinity on the fragment's
 * activity, which finishes it and the activities below it in its task that share its affinity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.ads.nativead.NativeAd;

import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;
import v3.e_2;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public UpdateDialogClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                NativeAd nativeAd = HomeFragment.nativeAd;
                e_2.n(fragment, "this$0");
                fragment.requestAppUpdateInfo();
                return;
            default:
                NativeAd nativeAd2 = HomeFragment.nativeAd;
                e_2.n(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached to an activity.
                Activity activity = fragment.requireActivity();
                activity.finishAffinity();
                return;
        }
    }
}
