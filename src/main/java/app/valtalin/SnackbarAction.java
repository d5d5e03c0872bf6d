package app.valtalin;

import android.view.View;

/**
 * The "OK" action of the result snackbars. Material dismisses a snackbar by itself when its action
 * is tapped, so there is nothing more to do here; kind only tells the call sites apart.
 */
public class SnackbarAction implements View.OnClickListener {
    public final int kind;

    public SnackbarAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
