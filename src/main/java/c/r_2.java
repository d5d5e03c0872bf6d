package c;

import androidx.activity.OnBackPressedCallback;

/**
 * androidx.activity.OnBackPressedCallback under the R8 name the app uses: d = setEnabled,
 * c = remove. The app's own back callbacks (androidx.fragment.app.x0_2, ...) extend it.
 */
public abstract class r_2 extends OnBackPressedCallback {
    public r_2(boolean enabled) {
        super(enabled);
    }

    /** setEnabled */
    public void d(boolean enabled) {
        setEnabled(enabled);
    }

    /** remove */
    public void c() {
        remove();
    }
}
