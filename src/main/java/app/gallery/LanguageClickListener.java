/*
 * Click handler for one language row. It looks up the tapped language in the shared
 * Languages.languages list and logs "language_clicked" through MainActivity. When the fragment's
 * isActive flag is set, it clears that flag and posts a delayed action to the fragment after 700
 * ms. It then shows a restart-app dialog: its allow button runs LanguageSaveAction with the
 * position and language, and its cancel button runs DialogDismissAction on the dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;

import app.callbacks.LanguageSaveAction;
import app.model.LanguageData;
import app.model.Languages;
import app.scan.DialogDismissAction;

import clicks.ClickUtils;
import runnables.DelayedAction;
import support.KotlinSupport;

import java.util.List;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter owner;
    public final int position;

    public LanguageClickListener(LanguageAdapter owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.owner;
        KotlinSupport.checkParameter(languageAdapter, "this$0");
        LanguageSelectListener languageSelectListener = languageAdapter.listener;
        // The cast requires the adapter's listener to be a LanguagesFragment; any other
        // implementation throws ClassCastException here.
        LanguagesFragment languagesFragment = (LanguagesFragment) languageSelectListener;
        List languages = Languages.languages;
        // The position indexes Languages.languages, not the adapter's own list, so both lists must
        // share the same order.
        LanguageData languageData = (LanguageData) languages.get(this.position);
        FragmentActivity activity = languagesFragment.getActivity();
        // When the fragment is attached, its activity must be a MainActivity for the event call.
        if (activity != null) {
            ((MainActivity) activity).logEvent("language_clicked");
        }
        if (languagesFragment.isActive) {
            // isActive is cleared before the dialog opens, so further taps do nothing until
            // something sets it again.
            languagesFragment.isActive = false;
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(languagesFragment, 27), 700);
            Dialog dialog = new Dialog(languagesFragment.requireContext());
            // Feature 1 is Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the dialog layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setContentView(R.layout.dialog_restart_app);
            dialog.create();
            dialog.show();
            View findViewById = dialog.findViewById(R.id.btnAllow);
            KotlinSupport.checkResult(findViewById, "findViewById(...)");
            final int position2 = this.position;
            // The save action receives the row position together with the looked-up language.
            ClickUtils.setClickAction(findViewById, new LanguageSaveAction(languagesFragment, position2, languageData));
            View findViewById2 = dialog.findViewById(R.id.btnCancel);
            KotlinSupport.checkResult(findViewById2, "findViewById(...)");
            ClickUtils.setClickAction(findViewById2, new DialogDismissAction(dialog, 2));
        }
    }
}
