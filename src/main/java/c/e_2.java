package c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;
import app.callbacks.NavigationCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions (the app's own merged lambdas, chosen by kind). Kind 6, onboarding continue: the
 * interstitial gate, then the onboarding router (NavigationCallback kind 2).
 */
public final class e_2 implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public e_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    NavigationCallback router = new NavigationCallback(fragment, 2);
                    InterstitialAdManager.showAndLoadInterstitial(activity, it -> {
                        router.invoke(it);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }
            case 8:
                // documents screen: recover the selected documents
                return drarevo.RecoverDocsClick.run((solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment) fragment);
            default:
                return Unit.INSTANCE;
        }
    }
}
