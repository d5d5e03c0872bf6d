/*
 * No-argument action for a LanguagesFragment that is chosen by kind and always returns Unit.
 * Kind 0 pops the fragment's navigation back stack. Other kinds act
 * only while the fragment has an activity. They log "btn_done_lang_clicked" on it and hand it to
 * InterstitialAdManager.showAndLoadInterstitial with a NavigationCallback(fragment, 0).
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import v3.e_2;
import x8.s_2;

public final class LanguagesClickListener implements Function0<Object> {
    public final int kind;
    public final LanguagesFragment fragment;

    public LanguagesClickListener(LanguagesFragment languagesFragment, int i) {
        this.kind = i;
        this.fragment = languagesFragment;
    }

    @Override
    public final Object invoke() {
        Object unit = s_2.a;
        switch (this.kind) {
            case 0:
                int i = LanguagesFragment.DEFAULT_INDEX;
                e_2.n(this.fragment, "this$0");
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return unit;
            default:
                int i2 = LanguagesFragment.DEFAULT_INDEX;
                e_2.n(this.fragment, "this$0");
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ((MainActivity) activity).logEvent("btn_done_lang_clicked");
                    InterstitialAdManager.showAndLoadInterstitial(activity, new NavigationCallback(this.fragment, 0));
                }
                return unit;
        }
    }
}
