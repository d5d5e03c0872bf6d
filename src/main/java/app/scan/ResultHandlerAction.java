/*
 * One OneArgFunction class with four behaviours picked by kind. Each kind casts the two stored
 * objects and the argument to the types it needs. Kind 0 dismisses an AlertDialog and then runs a
 * follow-up action. Kinds 1 and 2 write a size label into a view holder from an audio adapter's
 * context. Any other kind reads an UpdateInfo, and when its availability equals 2 it starts that
 * info's pending intent from the home fragment's activity, at most once per info object.
 */
package app.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;

import app.gallery.AudioAdapter;
import app.gallery.FileViewHolder;
import app.gallery.DocumentViewHolder;
import functions.NoArgFunction;
import functions.OneArgFunction;
import util.Checks;
import base.Done;
import update.UpdateManager;
import update.UpdateInfo;
import update.UpdateOptions;
import androidx.fragment.app.FragmentActivity;

public final class ResultHandlerAction implements OneArgFunction {
    public final int kind;
    /**
     * The dialog for kind 0, the AudioAdapter for kinds 1 and 2, and the UpdateManager otherwise.
     */
    public final Object first;
    /**
     * The follow-up action for kind 0, a view holder for kinds 1 and 2, and the HomeFragment
     * otherwise.
     */
    public final Object second;

    public ResultHandlerAction(int i, Object onApply, Object onDismiss) {
        this.kind=i;
        this.first=onApply;
        this.second=onDismiss;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object arg) {
        Object unit = Done.VALUE;
        Object dismiss=this.second;
        Object onApply=this.first;
        int i = this.kind;
        switch(i){
            case 0:
                Dialog dialog2 = (AlertDialog)onApply;
                NoArgFunction noArgFunction = (NoArgFunction) dismiss;
                String text = (String) arg;
                boolean firstLaunch = MainActivity.firstLaunch;
                Checks.checkParameter(noArgFunction, "$dismissed");
                Checks.checkParameter(text, "it");
                // The dismiss runs before the follow-up action, so the action runs with the dialog
                // already closed. The string argument is only checked.
                dialog2.dismiss();
                noArgFunction.invoke();
                return unit;
            case 1:
                AudioAdapter audioAdapter = (AudioAdapter) onApply;
                FileViewHolder itemHolder = (FileViewHolder)dismiss;
                String size = (String)arg;
                Checks.checkParameter(audioAdapter, "this$0");
                Checks.checkParameter(itemHolder, "$holder");
                Checks.checkParameter(size, "size");
                // The text is the size string resource, a colon and a space, then the argument.
                itemHolder.sizeText.setText(audioAdapter.context.getString(R.string.size) + ": " + size);
                return unit;
            case 2:
                AudioAdapter audioAdapter1 = (AudioAdapter) onApply;
                DocumentViewHolder detailHolder = (DocumentViewHolder)dismiss;
                String str = (String) arg;
                Checks.checkParameter(audioAdapter1, "this$0");
                Checks.checkParameter(detailHolder, "$holder");
                Checks.checkParameter(str, "size");
                // Same text as kind 1, written into a DocumentViewHolder instead of a
                // FileViewHolder.
                detailHolder.sizeText.setText(audioAdapter1.context.getString(R.string.size) + ": " + str);
                return unit;
            default:
                UpdateManager updateManager = (UpdateManager) onApply;
                HomeFragment homeFragment = (HomeFragment)dismiss;
                UpdateInfo it = (UpdateInfo) arg;
                NativeAd nativeAd = HomeFragment.nativeAd;
                Checks.checkParameter(updateManager, "$appUpdateManager");
                Checks.checkParameter(homeFragment, "this$0");
                Checks.checkParameter(it, "appUpdateInfo");
                // Any other availability value returns without doing anything.
                if (it.availability == 2) {
                    PendingIntent intent = it.intentFor(UpdateOptions.defaults());
                    if (intent != null) {
                        try {
                            FragmentActivity hostActivity = homeFragment.requireActivity();
                            UpdateOptions options = UpdateOptions.defaults();
                            // flowStarted is set before the launch, so a later result carrying the
                            // same info object does not start a second flow.
                            if (hostActivity != null && it.intentFor(options) != null && !it.flowStarted) {
                                it.flowStarted = true;
                                // Request code 1000 comes back to the host activity; no fill-in
                                // intent and zero flags are passed.
                                hostActivity.startIntentSenderForResult(it.intentFor(options).getIntentSender(), 1000, null, 0, 0, 0, null);
                            }
                        } catch (Exception e) {
                            Log.d("TAG", "forceUpdate: ");
                        }
                    }
                }
                return unit;
        }
    }
}
