package app.widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material Snackbar under the name the app uses; make drops the duration (LENGTH_LONG). */
public class MessageBar extends u5.m_2 {
    protected MessageBar(Snackbar snackbar) {
        super(snackbar);
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    /** Snackbar.setAction(text, listener) */
    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        g(text, listener);
        return this;
    }

    /** Snackbar.show() */
    public void show() {
        i();
    }
}
