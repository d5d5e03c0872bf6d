package c;

import androidx.activity.OnBackPressedCallback;

/**
 * androidx.activity.OnBackPressedCallback under the R8 name the app uses: d is setEnabled, c is
 * remove.
 */
public abstract class r_2 extends OnBackPressedCallback {
    public r_2(boolean enabled) {
        super(enabled);
    }

    public void d(boolean enabled) {
        setEnabled(enabled);
    }

    public void c() {
        remove();
    }
}
