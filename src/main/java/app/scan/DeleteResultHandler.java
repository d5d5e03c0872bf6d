/*
 * Handles the Boolean outcome of an image deletion and records it in the shared flag. On success
 * it posts an ItemRemovalTask to the main looper after 800 ms, passing it the viewer state, list,
 * adapter, image, position and holder. On failure it hides the progress bar right away and posts
 * an IndexedRunnable with the image list and holder after 1500 ms. The failure branch changes the
 * progress bar directly, so that path must run on the main thread.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import app.gallery.ImagePagerAdapter;
import model.RecoveredImage;
import callbacks.IndexedRunnable;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import refs.BooleanHolder;
import refs.ImageHolder;
import refs.IntHolder;
import common.ViewerBinding;
import base.Done;

public final class DeleteResultHandler implements OneArgFunction {
    public final BooleanHolder flag;
        public final ViewerBinding binding;
        public final IntHolder index;
        public final ArrayList list;
        public final ImagePagerAdapter adapter;
        public final TwoArgFunction notify;
        public final RecoveredImage image;
        public final int position;
        public final ImageHolder holder;
        public final ArrayList images;
        public DeleteResultHandler(BooleanHolder flag, ViewerBinding binding, IntHolder index, ArrayList list, ImagePagerAdapter adapter, TwoArgFunction notify, RecoveredImage image, int position, ImageHolder holder, ArrayList images){
            this.flag=flag;
            this.binding=binding;
            this.index=index;
            this.list=list;
            this.adapter=adapter;
            this.notify=notify;
            this.image=image;
            this.position=position;
            this.holder=holder;
            this.images=images;
        }
        @Override
        public final Object invoke(Object success) {
            // Unboxing throws NullPointerException for a null argument and ClassCastException for
            // a non-Boolean one.
            boolean deleted = (boolean) success;
            flag.value = deleted;
            if (deleted) {
                // The success path does not touch the progress bar here; only the delayed task
                // runs, 800 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new ItemRemovalTask(binding, index, list, adapter, notify, image, position, holder), 800L);
            } else {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                // The failure path waits longer, 1500 ms, before running the follow-up on the main
                // looper.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(23,this.images,this.holder), 1500L);

            }
            return Done.VALUE;
        }
}
