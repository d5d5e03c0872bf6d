/*
 * Keeps the viewer's selected image and index in step with a ViewPager. It also steps over entries
 * whose path is the literal string "null". On each page selection it records the image and index,
 * then compares the position with the previous one to tell the scroll direction. If the landed
 * entry's path is "null", it moves one step further in that direction within bounds, calls
 * setCurrentItem and stores the settled index in previousIndex for the next comparison.
 */
package app.scan;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import model.RecoveredImage;
import pager.PageChangeListener;
import refs.ImageHolder;
import refs.IntHolder;
import common.ViewerBinding;
import util.Checks;

public final class ImagePagerListener implements PageChangeListener {
    public final ImageHolder images;
    public final ArrayList imageList;
    public final IntHolder currentIndex;
    /**
     * Last index the listener settled on. A selection equal to it updates the image and index but
     * moves nothing.
     */
    public final IntHolder previousIndex;
    public final ViewerBinding binding;
    public ImagePagerListener(ImageHolder images, ArrayList imageList, IntHolder currentIndex, IntHolder previousIndex, ViewerBinding binding){
        this.images=images;
        this.imageList=imageList;
        this.currentIndex=currentIndex;
        this.previousIndex=previousIndex;
        this.binding=binding;
    }


    @Override // pager.PageChangeListener
    public final void onPageScrolled(int i, float f6) {
        Log.d("imageviewertag", "onPageScrolled: ");
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
        // get throws IndexOutOfBoundsException for a position outside the list.
        this.images.value = this.imageList.get(position);
        this.currentIndex.value = position;
        // A lower position than before means a backward move.
        if (this.previousIndex.value > position) {
            // Example: with previous 5 and position 3 on a "null" entry, the index becomes 2. At
            // position 1 it stays 1, because only indexes above 1 are lowered.
            if (position > 0) {
                RecoveredImage image = (RecoveredImage) this.images.value;
                if (Checks.areEqual(image != null ? image.path : null, "null")) {
                    int index = this.currentIndex.value;
                    if (index > 1) {
                        this.currentIndex.value = index - 1;
                    }
                }
                ((ViewPager) this.binding.viewPager).setCurrentItem(this.currentIndex.value);
                this.previousIndex.value = this.currentIndex.value;
            } else {
                RecoveredImage image = (RecoveredImage) this.images.value;
                // At position 0, a "null" entry sends the pager to 1; any other entry stays at 0.
                this.currentIndex.value = Checks.areEqual(image != null ? image.path : null, "null") ? 1 : 0;
                ((ViewPager) this.binding.viewPager).setCurrentItem(this.currentIndex.value);
                this.previousIndex.value = this.currentIndex.value;
            }
        } else if (this.previousIndex.value < position) {
            // Example: with 10 items, landing on a "null" entry at position 4 moves the pager to
            // 5. The step is skipped once the index reaches 8, the size minus 2.
            if (position < this.imageList.size() - 1) {
                RecoveredImage image = (RecoveredImage) this.images.value;
                if (Checks.areEqual(image != null ? image.path : null, "null")) {
                    if (this.currentIndex.value < this.imageList.size() - 2) {
                        this.currentIndex.value++;
                    }
                }
                ((ViewPager) this.binding.viewPager).setCurrentItem(this.currentIndex.value);
                this.previousIndex.value = this.currentIndex.value;
            } else {
                RecoveredImage image = (RecoveredImage) this.images.value;
                // At the last position, index 9 of 10 items, a "null" entry sends the pager back
                // to 8; any other entry keeps 9.
                this.currentIndex.value = !Checks.areEqual(image != null ? image.path : null, "null") ? this.imageList.size() - 1 : this.imageList.size() - 2;
                ((ViewPager) this.binding.viewPager).setCurrentItem(this.currentIndex.value);
                this.previousIndex.value = this.currentIndex.value;
            }
        }

    }
}
