package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

/**
 * System back handlers (the app's own merged callback, chosen by kind). Kind 2, languages: back to
 * the previous screen. Other kinds: leave the screen.
 */
public final class x0_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public x0_2(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
