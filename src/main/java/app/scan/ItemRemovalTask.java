/*
 * Removes the image at a shared position from a pager adapter in two stages, chosen by mode. A
 * mode 0 task hides the progress bar and posts a mode 1 copy of itself to the main looper. That
 * copy removes the item, refreshes the pager, reports to the callback and may step the position.
 * It then records a new selection in the shared holder.
 */
package app.scan;

import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import app.gallery.ImagePagerAdapter;
import app.model.FileDataModel;
import functions.TwoArgFunction;
import refs.ImageHolder;
import refs.IntHolder;
import common.PagerBinding;

import java.util.ArrayList;

public final class ItemRemovalTask implements Runnable {

    /**
     * 0 for the hide-and-schedule stage and 1 for the removal; only the choice of constructor sets
     * it.
     */
    public final int mode;
    public final IntHolder positionHolder;
    public final ArrayList items;
    public final ImagePagerAdapter adapter;
    public final TwoArgFunction callback;
    public final FileDataModel item;
    public final int index;
    public final PagerBinding viewHolder;
    public final ImageHolder selectedHolder;

    // Removes the current item from the adapter and reports it to the callback
    public ItemRemovalTask(IntHolder intHolder, ArrayList arrayList, ImagePagerAdapter imagePagerAdapter, TwoArgFunction callbackFunction, FileDataModel fileDataModel, int index, PagerBinding viewHolder, ImageHolder imageHolder) {
        this.mode = 1;
        positionHolder = intHolder;
        items = arrayList;
        adapter = imagePagerAdapter;
        callback = callbackFunction;
        item = fileDataModel;
        this.index = index;
        this.viewHolder = viewHolder;
        selectedHolder = imageHolder;
    }

    // Hides the progress bar and schedules the removal
    public ItemRemovalTask(PagerBinding viewHolder, IntHolder intHolder, ArrayList arrayList, ImagePagerAdapter imagePagerAdapter, TwoArgFunction callbackFunction, FileDataModel fileDataModel, int index, ImageHolder imageHolder) {
        this.mode = 0;
        this.viewHolder = viewHolder;
        positionHolder = intHolder;
        items = arrayList;
        adapter = imagePagerAdapter;
        callback = callbackFunction;
        item = fileDataModel;
        this.index = index;
        selectedHolder = imageHolder;
    }

    @Override
    public final void run() {
        // Any mode other than 0 falls through to the removal below.
        int i = this.mode;
        PagerBinding viewHolder = this.viewHolder;
        switch(i) {
            case 0:
                final IntHolder positionHolder = this.positionHolder;
                final ArrayList itemList = this.items;
                final ImagePagerAdapter imagePagerAdapter = this.adapter;
                final TwoArgFunction callback = this.callback;
                final FileDataModel item = this.item;
                final int index = this.index;
                final ImageHolder selectedHolder = this.selectedHolder;
                ((ProgressBar)viewHolder.progressBar).setVisibility(View.GONE);
                // Posting through the main looper keeps the adapter and ViewPager changes on the
                // UI thread; the removal happens 1500 ms after the bar is hidden.
                new Handler(Looper.getMainLooper()).postDelayed(new ItemRemovalTask(positionHolder, itemList, imagePagerAdapter, callback, item, index, viewHolder, selectedHolder), 1500L);
                return;
            default:
        }
        IntHolder intHolder = this.positionHolder;
        final ArrayList arrayList = this.items;
        final ImagePagerAdapter adapter = this.adapter;
        try {
            // The bounds come from items, but the removal is from adapter.imageList. For example,
            // with three items, only positions 0 to 2 remove anything. Any exception here is
            // dropped, so the callback below still runs.
            if ((intHolder.value >= 0) && (intHolder.value < arrayList.size())) {
                adapter.imageList.remove(intHolder.value);
                // These are the same two steps that PagerAdapter.notifyDataSetChanged takes: the
                // ViewPager's observer under the adapter lock, then the registered observers.
                synchronized (adapter) {
                    final DataSetObserver observer = adapter.mViewPagerObserver;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                adapter.mObservable.notifyChanged();
            }
        } catch (Exception ee) {
        }
        final Boolean bool = true;
        // Called with true and the item even when nothing was removed above.
        this.callback.invoke(bool, this.item);
        // Notifies again after the callback has run, whether or not the first notification
        // happened.
        synchronized (adapter) {
            final DataSetObserver observer = adapter.mViewPagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.mObservable.notifyChanged();
        if (arrayList.size() > 0) {
            final int currentIndex = this.index;
            if ((currentIndex >= 0) && (currentIndex < arrayList.size())) {
                final String filePath = ((FileDataModel)arrayList.get(currentIndex)).filePath;
                // Example: with index 1, three items and items[1] having the path "null", the
                // position moves from 1 to 2 and the pager follows it. With index 2, the next
                // index 3 is out of range, so nothing moves.
                if (v3.KotlinUtils.areEqual(filePath, "null")) {
                    final int nextIndex = currentIndex + 1;
                    if (nextIndex < arrayList.size()) {
                        intHolder.value = intHolder.value + 1;
                        ((ViewPager)viewHolder.viewPager).setCurrentItem(intHolder.value);
                    }
                }
            }
            // This runs only when items is non-empty; the selection becomes whatever findValidItem
            // returns.
            final FileDataModel validItem = adapter.findValidItem();
            this.selectedHolder.value = validItem;
        }
    }
}
