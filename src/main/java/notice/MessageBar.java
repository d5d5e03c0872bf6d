package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material Snackbar under the name the app uses; the same as app.widget.MessageBar. */
public class MessageBar extends app.widget.MessageBar {
    protected MessageBar(Snackbar snackbar) {
        super(snackbar);
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }
}
