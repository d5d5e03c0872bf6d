package i2;

import androidx.viewpager.widget.ViewPager;

/**
 * androidx ViewPager.OnPageChangeListener under the R8 name the app uses: a is
 * onPageScrollStateChanged, b onPageSelected, c onPageScrolled (R8 dropped its pixel offset).
 */
public interface f_2 extends ViewPager.OnPageChangeListener {
    void a(int state);

    void b(int position);

    void c(int position, float positionOffset);

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        c(position, positionOffset);
    }
}
