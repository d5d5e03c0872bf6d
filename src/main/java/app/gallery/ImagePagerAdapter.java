/*
 * PagerAdapter that shows one full image per page from a list of FileDataModel items.
 * instantiateItem inflates a page and launches a main-dispatcher coroutine that loads the file
 * with Glide. It returns the inflated view as the page key. destroyItem removes that view and
 * clears both of Glide's caches. getItemPosition reports POSITION_NONE for every page, so each
 * notifyDataSetChanged rebuilds all pages. findValidItem maps the starting position to a
 * displayable item, stepping past one entry whose path is the string "null".
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import app.model.FileDataModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import support.KotlinSupport;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so later changes to it show after
     * notifyDataSetChanged.
     */
    public final List imageList;
    /**
     * The starting position is fixed at construction; findValidItem reads it, and nothing updates
     * it as the user swipes.
     */
    public final int position;
    // PagerAdapter's own observers are private; the image pop-up's Java steps (app/scan) read these
    // fields, and notifying them is notifyDataSetChanged (which tells the pager and every registered observer).
    public final android.database.DataSetObserver mViewPagerObserver = null;
    public final android.database.DataSetObservable mObservable = new android.database.DataSetObservable() {
        @Override
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    };

    public ImagePagerAdapter(int i, Context context, ArrayList arrayList) {
        KotlinSupport.checkParameter(arrayList, "imageList");
        this.imageList = arrayList;
        this.position = i;
        LayoutInflater from = LayoutInflater.from(context);
        KotlinSupport.checkResult(from, "from(...)");
        this.inflater = from;
        this.context = context;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        KotlinSupport.checkParameter(viewGroup, "container");
        KotlinSupport.checkParameter(object, "object");
        // The cast expects the object returned by instantiateItem, whose items_view_pager root
        // must be a ConstraintLayout.
        viewGroup.removeView((ConstraintLayout) object);
        // Both caches are cleared on every page removal, and any exception from either call is
        // ignored so removing a page still completes.
        try {
            Glide.get(this.context).clearMemory();
            Glide.get(this.context).clearDiskCache();
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getCount() {
        return this.imageList.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        KotlinSupport.checkParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE, so on each data change every existing page is treated
        // as gone and recreated.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        KotlinSupport.checkParameter(viewGroup, "container");
        // attachToRoot is false because the page is attached with addView further down.
        View inflate = this.inflater.inflate(R.layout.items_view_pager, viewGroup, false);
        FileDataModel item = (FileDataModel) this.imageList.get(i);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        try {
            String str = item.filePath;
            // A null path or the literal "null" leaves the page without an image load.
            if (str != null && !KotlinSupport.areEqual(str, "null")) {
                RequestManager requestManager = Glide.with(inflate.getContext());
                KotlinSupport.checkResult(requestManager, "with(...)");
                // The coroutine starts on the main dispatcher, which is the thread Glide's into
                // requires.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerImageLoadCoroutine(requestManager, item, imageView, null));
            }
            viewGroup.addView(inflate);
        } catch (Exception unused) {
            Log.d("TAG", "instantiateItem: ");
        }
        // The inflated view is the page's key object, which isViewFromObject compares against the
        // view.
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        KotlinSupport.checkParameter(view, "view");
        KotlinSupport.checkParameter(object, "object");
        return KotlinSupport.areEqual(view, object);
    }

    // Picks the item at the current position, falling back to a neighbour when its path is the "null" placeholder
    public final FileDataModel findValidItem() {
        int i = this.position;
        FileDataModel item = null;
        // An empty list or a negative position gives null.
        if (i >= 0 && this.imageList.size() > 0) {
            if (i < this.imageList.size()) {
                if (!KotlinSupport.areEqual(((FileDataModel) this.imageList.get(i)).filePath, "null")) {
                    item = (FileDataModel) this.imageList.get(i);
                } else if (KotlinSupport.areEqual(((FileDataModel) this.imageList.get(i)).filePath, "null") && i < this.imageList.size() - 1) {
                    item = (FileDataModel) this.imageList.get(i + 1);
                }
            } else if (!KotlinSupport.areEqual(((FileDataModel) this.imageList.get(this.imageList.size() - 1)).filePath, "null")) {
                item = (FileDataModel) this.imageList.get(this.imageList.size() - 1);
            } else if (KotlinSupport.areEqual(((FileDataModel) this.imageList.get(this.imageList.size() - 1)).filePath, "null") && this.imageList.size() - 2 >= 0) {
                item = (FileDataModel) this.imageList.get(this.imageList.size() - 2);
            }
        }
        return item;
    }

    /** The item findValidItem picks: the page the pager opens on (MainActivity's pop-up). */
    public final FileDataModel getCurrentFile() {
        return findValidItem();
    }

    /** The item findValidItem picks: the page the pager opens on (FullImageViewFragment). */
    public final FileDataModel getSelectedFile() {
        return findValidItem();
    }
}
