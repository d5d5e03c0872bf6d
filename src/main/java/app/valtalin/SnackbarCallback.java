package app.valtalin;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Callback added to the result snackbars. Showing and dismissing need no extra work; kind only
 * tells the call sites apart.
 */
public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final int kind;

    public SnackbarCallback(int kind) {
        this.kind = kind;
    }
}
