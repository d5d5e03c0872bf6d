package pager;

import androidx.viewpager.widget.ViewPager;

/** A page-change listener that does nothing (the full image view's first pager listener). */
public final class PageListener extends ViewPager.SimpleOnPageChangeListener {
}
