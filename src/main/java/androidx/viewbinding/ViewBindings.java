package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * androidx.viewbinding.ViewBindings, written out here because the viewbinding library is not on
 * the class path.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with the id among the root's children's trees (the root itself is not checked). */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
