package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener as the app/scan twin implements it: onPageScrolled without the
 * pixel offset.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
