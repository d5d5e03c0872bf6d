/*
 * Coroutine body that loads one file into a full-page pager ImageView with Glide.
 * ImagePagerAdapter.instantiateItem launches it on the main dispatcher. It requests a 1200 × 1200
 * target, skips the disk cache, and hands the request to an ImageTarget wrapping the view. Errors
 * are logged and dropped, and the body never suspends.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.model.FileDataModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import support.KotlinSupport;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class PagerImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestManager requestManager;
    public final FileDataModel item;
    public final ImageView view;

    public PagerImageLoadCoroutine(RequestManager requestManager, FileDataModel fileItem, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.requestManager = requestManager;
        this.item = fileItem;
        this.view = imageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagerImageLoadCoroutine(this.requestManager, this.item, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PagerImageLoadCoroutine pagerImageLoadCoroutine = (PagerImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is ignored; invoke yields Unit in every case.
        pagerImageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        try {
            RequestBuilder builder = this.requestManager.load(this.item.filePath);
            // A fixed 1200 × 1200 target replaces the view's measured size, and no transformation
            // is set, unlike the fitCenter used for grid thumbnails.
            builder = builder.apply(new RequestOptions().override(1200, 1200).diskCacheStrategy(DiskCacheStrategy.NONE));
            // The target gets the ImageView with 1, where the grid coroutine passes its holder
            // with 0.
            ImageTarget target = new ImageTarget(this.view, 1);
            builder.into(target);
        } catch (Exception unused) {
            // Any exception while building or starting the request is logged and dropped, leaving
            // that page without an image.
            Log.i("TAG", "onBindViewHolder: ");
        }
        return Unit.INSTANCE;
    }
}
