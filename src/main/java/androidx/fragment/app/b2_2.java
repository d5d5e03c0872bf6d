package androidx.fragment.app;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a screen's viewModels() (`ownerProducer = { this }`): returns the fragment
 * it was made with. The kind only tells the screens apart (2 full image view, 3 recover audios,
 * 4 recover documents, 6 recover videos), except 2: the full image view reads the images of the
 * screen it was opened from (the recover-images screen under it on the back stack), so its owner
 * is that screen's fragment, found by the back stack entry's id (the navigator's fragment tag).
 */
public final class b2_2 implements Function0<Fragment> {
    public final Fragment fragment;
    public final int kind;

    public b2_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        if (kind == 2) {
            NavBackStackEntry opener = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
            Fragment openerFragment = opener == null ? null
                    : fragment.getParentFragmentManager().findFragmentByTag(opener.getId());
            if (openerFragment != null) {
                return openerFragment;
            }
        }
        return fragment;
    }
}
