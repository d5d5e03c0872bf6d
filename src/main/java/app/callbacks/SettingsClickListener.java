/*
 * Runs one of the settings screen's actions, picked by an int given at construction: closing the
 * screen, sharing the app, showing a rate dialog, opening the developer's store page or the
 * privacy policy, and navigating to onboarding or to language selection. Every action except
 * closing first reports a named event through the host activity, which must be a MainActivity for
 * the cast to succeed. Share and the two external pages start their intents inside try blocks, so
 * a failure there does not propagate; the rate dialog and the navigation steps are not wrapped.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scan.PermissionOrRateDialogAction;
import app.support.RuntimeHelpers;
import utils.SafeClick;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.SettingsFragment;

public final class SettingsClickListener implements Function0<Object> {
    /**
     * Chooses the branch in invoke: 0 back, 1 share, 2 rate, 3 more apps, 4 privacy policy, 5
     * onboarding, and any other value the language screen.
     */
    public final int action;
    /**
     * The fragment every action works on; each branch checks that it is non-null before using it.
     */
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        int currentAction = this.action;
        Object unit = Unit.INSTANCE;
        String trimmedPackageName = null;
        SettingsFragment settingsFragment = this.fragment;
        // Every branch returns the shared Unit instance, so callers get no per-action
        // result.
        switch (currentAction) {
            // Closing is left to the fragment's popBackIfOnSettings, and this is the only action
            // that logs no event.
            case 0: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                settingsFragment.popBackIfOnSettings();
                return unit;
            }
            case 1: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity = settingsFragment.getActivity();
                // A fragment that has no activity skips the event, but the share intent is still
                // built and started.
                if (activity != null) {
                    ((MainActivity) activity).logEvent("btn_share_app_clicked");
                }
                try {
                    // Builds a plain-text SEND intent whose text is the check_app string, then the
                    // store details link, then this app's package name; for a package "com.x" the
                    // text ends with the link followed by com.x.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", settingsFragment.getString(R.string.app_name));
                    String string = settingsFragment.getString(R.string.check_app);
                    RuntimeHelpers.checkExpressionNotNull(string, "getString(...)");
                    StringBuilder sb = new StringBuilder(string);
                    sb.append(" https://play.google.com/store/apps/details?id=");
                    // The package name is read from the fragment's context and trimmed; when there
                    // is no context it stays null.
                    Context context = settingsFragment.getContext();
                    if (context != null) {
                        String packageName = context.getPackageName();
                        if (packageName != null) {
                            trimmedPackageName = packageName.trim();
                        }
                    }
                    sb.append(trimmedPackageName);
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // The chooser lets the user pick the target app; any exception thrown while
                    // building or starting it is dropped without logging.
                    settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(R.string.choose_one)));
                } catch (Exception unused) {
                }
                return unit;
            }
            case 2: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity2 = settingsFragment.getActivity();
                if (activity2 != null) {
                    ((MainActivity) activity2).logEvent("btn_rate_us_clicked");
                }
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the getActivity checks before it.
                Dialog dialog = new Dialog(settingsFragment.requireContext());
                // Must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With a transparent window background, only the layout's own drawn content is
                // visible rather than the default dialog background.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.dialog_rate_us);
                dialog.create();
                dialog.show();
                // The lookup must come after setContentView, since before that the layout is not
                // in the dialog; checkExpressionNotNull throws if the layout has no stars view.
                View findViewById = dialog.findViewById(R.id.stars);
                RuntimeHelpers.checkExpressionNotNull(findViewById, "findViewById(...)");
                // Taps on the stars view go through SafeClick to a PermissionOrRateDialogAction
                // that is given both this fragment and the open dialog.
                SafeClick.setOnClickAction(findViewById, new PermissionOrRateDialogAction(settingsFragment, dialog));
                return unit;
            }
            case 3: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity3 = settingsFragment.getActivity();
                if (activity3 != null) {
                    ((MainActivity) activity3).logEvent("btn_more_apps_clicked");
                }
                try {
                    // Starting a VIEW intent throws ActivityNotFoundException when no app can
                    // handle the URI; the catch logs the exception message under the TLogs tag and
                    // leaves the screen as it is.
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.i("TLogs", message);
                    }
                }
                return unit;
            }
            case 4: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity4 = settingsFragment.getActivity();
                if (activity4 != null) {
                    ((MainActivity) activity4).logEvent("btn_privacy_policy_clicked");
                }
                // Failures are handled the same way as the more-apps action: the message is logged
                // under TLogs, and a null message logs nothing.
                try {
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio-blog.example/2023/08/data-recovery-privacy-policy.html")));
                } catch (Exception e) {
                    String message2 = e.getMessage();
                    if (message2 != null) {
                        Log.i("TLogs", message2);
                    }
                }
                return unit;
            }
            case 5: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity5 = settingsFragment.getActivity();
                if (activity5 != null) {
                    ((MainActivity) activity5).logEvent("btn_how_to_clicked");
                }
                // Navigation uses a fixed action id with no arguments and no options; the
                // NavController throws if the current destination has no such action.
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_settingsFragment_to_onBoardingFragment, null, null);
                return unit;
            }
            // Reached for action 6 and for any value not matched above, including negative ones.
            default: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                RuntimeHelpers.checkParameterNotNull(settingsFragment, "this$0");
                FragmentActivity activity6 = settingsFragment.getActivity();
                if (activity6 != null) {
                    ((MainActivity) activity6).logEvent("btn_language_clicked");
                }
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_settingsFragment_to_languagesFragment, null, null);
                return unit;
            }
        }
    }
}
