/*
 * Colors from the theme of a view (Material's MaterialColors).
 */
package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }
}
