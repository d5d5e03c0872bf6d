/*
 * Shows which tab is selected by recolouring each tab's custom view. Both the select and unselect
 * callbacks go through tint, which resolves a colour resource through the fragment's context and
 * applies it to the tab's icon and label. A reselect does nothing, so the tab keeps the colour it
 * already has.
 */
package tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import solvatro.recoverdata.datarecoveryapp.R;

/**
 * Tab listener of the home screen: the selected tab's custom view (tab_custom_layout) is
 * tinted with the primary colour, an unselected one goes back to black.
 */
public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Fragment fragment;
    public final int kind;

    public HomeTabSelectedListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tint(tab, R.color.primary_color);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tint(tab, R.color.black);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void tint(TabLayout.Tab tab, int colorRes) {
        View view = tab.getCustomView();
        // Tabs without a custom view are left alone. A fragment with no context also returns here,
        // since requireContext below would otherwise throw.
        if (view == null || fragment.getContext() == null) {
            return;
        }
        int color = ContextCompat.getColor(fragment.requireContext(), colorRes);
        // Either child may be missing from the custom view; each one is tinted only when it is
        // found.
        ImageView icon = view.findViewById(R.id.tab_icon);
        if (icon != null) {
            icon.setColorFilter(color);
        }
        TextView text = view.findViewById(R.id.tab_text);
        if (text != null) {
            text.setTextColor(color);
        }
    }
}
