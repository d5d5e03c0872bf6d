package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

/**
 * System back on the saved-documents screen (kind 11): goes back one screen while that screen is
 * shown, as {@link x0_2} does for the other screens.
 */
public final class BackCallbackHandler extends OnBackPressedCallback {
    public final x0_2 callback;

    public BackCallbackHandler(Fragment fragment, int kind) {
        super(true);
        this.callback = new x0_2(fragment, kind);
    }

    @Override
    public void handleOnBackPressed() {
        callback.popIfCurrent();
    }
}
