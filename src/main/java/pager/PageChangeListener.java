package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener for listeners whose onPageScrolled needs no pixel offset.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
