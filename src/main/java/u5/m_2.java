package u5;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import solvatro.recoverdata.datarecoveryapp.R;

/**
 * Material Snackbar under the R8 name the app uses (R8 dropped the constant arguments):
 * f = make(view, text, LENGTH_LONG), g = setAction, h = setAction with the "OK" text,
 * i() = show(), field i = getView().
 */
public class m_2 {
    public final Snackbar snackbar;
    /** The snackbar's view. */
    public final View i;

    protected m_2(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i = snackbar.getView();
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static m_2 f(View view, CharSequence text) {
        return new m_2(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    /** Snackbar.setAction(text, listener) */
    public m_2 g(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    /** Snackbar.setAction with the app's "OK" text. */
    public m_2 h(View.OnClickListener listener) {
        snackbar.setAction(snackbar.getContext().getString(R.string.ok), listener);
        return this;
    }

    /** Snackbar.show() */
    public void i() {
        snackbar.show();
    }
}
