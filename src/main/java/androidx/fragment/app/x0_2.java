package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The app's system-back callback, one class for every screen; the kind passed with the fragment
 * names the screen (2 languages, 3 settings, 4 video player, 5 full image view, 6 recover audios,
 * 7 recover documents, 9 recover videos, 11 saved documents, 13 saved videos). Every kind goes back
 * one screen, and only while its fragment is the screen shown, so a callback left behind by a
 * fragment on the back stack never pops another screen. d(boolean) enables or disables it, c()
 * removes it.
 */
public final class x0_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public x0_2(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void d(boolean enabled) {
        setEnabled(enabled);
    }

    public final void c() {
        remove();
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            default:
                popIfCurrent();
        }
    }

    /** Pops the navigation back stack while the fragment is the current destination. */
    public final void popIfCurrent() {
        if (!fragment.isAdded() || fragment.getParentFragmentManager().getPrimaryNavigationFragment() != fragment) {
            return;
        }
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
