/*
 * Wraps an already inflated home layout. bind finds the settings button, the pager and the tab bar
 * under the given root and keeps them, with the root, in a final instance. Callers then use the
 * public fields and getRoot, and never look the views up again.
 */
package solvatro.recoverdata.datarecoveryapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import solvatro.recoverdata.datarecoveryapp.R;

/** View binding of fragment_home: the settings button, the page pager and its tabs. */
public final class FragmentHomeBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnSettings;
    public final ViewPager myViewPager;
    public final TabLayout myTablayout;

    private FragmentHomeBinding(ConstraintLayout rootView, ImageView btnSettings, ViewPager myViewPager, TabLayout myTablayout) {
        this.rootView = rootView;
        this.btnSettings = btnSettings;
        this.myViewPager = myViewPager;
        this.myTablayout = myTablayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the three children up in a fixed order and stops at the first one not found. id always
     * holds the last id tried, so the message names the missing view. For example, if the settings
     * button is found but the pager is not, id is R.id.my_view_pager when the throw is reached.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id = R.id.btn_settings;
        ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnSettings != null) {
            id = R.id.my_view_pager;
            ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
            if (myViewPager != null) {
                id = R.id.my_tablayout;
                TabLayout myTablayout = ViewBindings.findChildViewById(rootView, id);
                if (myTablayout != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentHomeBinding((ConstraintLayout) rootView, btnSettings, myViewPager, myTablayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
