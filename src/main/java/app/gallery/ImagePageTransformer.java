package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth effect for the image pager: the page to the left slides as usual, while the page to the
 * right stays behind it, faded and shrunk, and grows into place as it is swiped in.
 */
public final class ImagePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            page.setTranslationX(width * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
