/*
 * Serves a fixed list of fragments as pager pages, one per element, with position indexing the
 * list directly, so the pager and the list must agree on order and count.
 */
package gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pager adapter of the home screen: one page per fragment, in tab order. */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> pages;

    public HomePagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> pages) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed, while the other
        // pages are held at most in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is kept by reference, so adding to or removing from it later changes
        // what getCount and getItem report.
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
