package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not on the class
 * path): findChildViewById is the library's search, kept in com.bumptech.glide.e_2.f.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return com.bumptech.glide.e_2.f(rootView, id);
    }
}
