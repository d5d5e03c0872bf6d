package clicks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import ads.InterstitialAdManager;
import app.callbacks.NavigationCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import solvatro.recoverdata.datarecoveryapp.R;

/**
 * Click actions of three screens, chosen by kind. Kind 6, onboarding continue: the interstitial
 * gate, then the onboarding router (NavigationCallback kind 2). Kind 7, full image view back: goes
 * back one screen while the full image view is the screen shown. Kind 8, documents recover: see
 * drarevo.RecoverDocsClick.
 */
public final class FragmentClickAction implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentClickAction(Fragment fragment, int kind) {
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
            case 7: {
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination current = navController.getCurrentDestination();
                if (current != null && current.getId() == R.id.fullImageViewFragment) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 8:
                return drarevo.RecoverDocsClick.run((solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment) fragment);
            default:
                return Unit.INSTANCE;
        }
    }
}
