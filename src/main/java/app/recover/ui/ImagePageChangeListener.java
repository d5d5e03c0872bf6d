/*
 * Keeps the full image pager off entries whose filePath is the string "null". On each selection it
 * stores the selected image and index in the shared Refs. It then compares the index with
 * previousPosition to tell the swipe direction, and steps one further in that direction when the
 * entry has that path. Finally it sends the pager to the resulting index and records that index as
 * previousPosition. Only onPageSelected changes state; onPageScrolled just logs.
 */
package app.recover.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import solvatro.recoverdata.datarecoveryapp.ui.recover.FullImageViewFragment;

import databinding.FullImageViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.FileDataModel;

public final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final FullImageViewFragment fragment;

    /**
     * Index the pager is sent to. It starts as the selected position and may move one step past a
     * "null"-path entry.
     */
    public final Ref.IntRef currentPosition;

    /**
     * Last index this listener sent the pager to, compared with each new position to tell the
     * direction. When the two are equal, only the image and current index are updated.
     */
    public final Ref.IntRef previousPosition;

    public final Ref.ObjectRef image;

    public ImagePageChangeListener(Ref.ObjectRef imageHolder, FullImageViewFragment fullImageViewFragment, Ref.IntRef intHolder, Ref.IntRef intHolder2) {
        this.image = imageHolder;
        this.fragment = fullImageViewFragment;
        this.currentPosition = intHolder;
        this.previousPosition = intHolder2;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        FullImageViewFragment fullImageViewFragment = this.fragment;
        Ref.ObjectRef imageHolder = this.image;
        // The image is read at the selected position before any skip, so within this call it still
        // holds the "null"-path entry after a skip.
        imageHolder.element = fullImageViewFragment.images.get(position);
        Ref.IntRef intHolder = this.currentPosition;
        intHolder.element = position;
        Ref.IntRef intHolder2 = this.previousPosition;
        // Placeholder entries (path "null") are skipped in the swipe direction
        if (intHolder2.element > position) {
            // On a backward swipe, the step back is taken only while current is above 1, so a skip
            // never lands on 0. For example, position 3 with a "null" entry becomes 2, while
            // position 1 stays 1.
            if (position > 0) {
                String str = ((FileDataModel) imageHolder.element) != null ? ((FileDataModel) imageHolder.element).filePath : null;
                if (Intrinsics.areEqual(str, "null")) {
                    int previous = intHolder.element;
                    if (previous > 1) {
                        intHolder.element = previous - 1;
                    }
                }
                FullImageViewBinding fullImageViewBinding = fullImageViewFragment.binding;
                Intrinsics.checkNotNull(fullImageViewBinding);
                ((ViewPager) fullImageViewBinding.viewPager).setCurrentItem(intHolder.element);
                intHolder2.element = intHolder.element;
            } else {
                // At the first page, a "null" entry at 0 sends the pager to 1; otherwise it stays
                // at 0.
                String str2 = ((FileDataModel) imageHolder.element) != null ? ((FileDataModel) imageHolder.element).filePath : null;
                intHolder.element = Intrinsics.areEqual(str2, "null") ? 1 : 0;
                FullImageViewBinding fullImageViewBinding2 = fullImageViewFragment.binding;
                Intrinsics.checkNotNull(fullImageViewBinding2);
                ((ViewPager) fullImageViewBinding2.viewPager).setCurrentItem(intHolder.element);
                intHolder2.element = intHolder.element;
            }
        } else if (intHolder2.element < position) {
            // On a forward swipe before the last page, the step is taken only while current is
            // below size - 2. With 6 images, position 2 with a "null" entry becomes 3, but
            // position 4 stays 4.
            if (position < fullImageViewFragment.images.size() - 1) {
                String str3 = ((FileDataModel) imageHolder.element) != null ? ((FileDataModel) imageHolder.element).filePath : null;
                if (Intrinsics.areEqual(str3, "null") && intHolder.element < fullImageViewFragment.images.size() - 2) {
                    intHolder.element = intHolder.element + 1;
                }
                FullImageViewBinding fullImageViewBinding3 = fullImageViewFragment.binding;
                Intrinsics.checkNotNull(fullImageViewBinding3);
                ((ViewPager) fullImageViewBinding3.viewPager).setCurrentItem(intHolder.element);
                intHolder2.element = intHolder.element;
            } else {
                // At the last page, a "null" entry sends the pager back to size - 2; with 5
                // images, index 4 goes to 3.
                String str4 = ((FileDataModel) imageHolder.element) != null ? ((FileDataModel) imageHolder.element).filePath : null;
                intHolder.element = !Intrinsics.areEqual(str4, "null") ? fullImageViewFragment.images.size() - 1 : fullImageViewFragment.images.size() - 2;
                FullImageViewBinding fullImageViewBinding4 = fullImageViewFragment.binding;
                Intrinsics.checkNotNull(fullImageViewBinding4);
                ((ViewPager) fullImageViewBinding4.viewPager).setCurrentItem(intHolder.element);
                intHolder2.element = intHolder.element;
            }
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs every scroll callback under the tag imageviewertag; scroll state changes are
        // ignored.
        Log.d("imageviewertag", "onPageScrolled: ");
    }
}
