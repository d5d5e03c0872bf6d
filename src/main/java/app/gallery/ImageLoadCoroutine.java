/*
 * Coroutine body that loads one file's thumbnail into a grid view holder with Glide. The adapter
 * supplies the holder, a RequestManager, the item and itself. invokeSuspend first checks that the
 * holder is still bound. It then builds a request sized by the adapter's thumbnailSize, with
 * RGB_565 decoding and no disk caching, and hands the result to an ImageTarget wrapping the
 * holder. The body never suspends, so each run completes in one call.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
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

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageViewHolder holder;
    public final RequestManager requestManager;
    public final FileDataModel item;
    public final ImageGridAdapter adapter;

    /**
     * The captured values let create rebuild an identical coroutine for a fresh continuation.
     */
    public ImageLoadCoroutine(ImageViewHolder imageViewHolder, RequestManager requestManager, FileDataModel fileItem, ImageGridAdapter imageGridAdapter, Continuation continuation) {
        super(2, continuation);
        this.holder = imageViewHolder;
        this.requestManager = requestManager;
        this.item = fileItem;
        this.adapter = imageGridAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadCoroutine(this.holder, this.requestManager, this.item, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike GlideCacheClearer, this returns invokeSuspend's value directly, which is Unit on
        // every path.
        return ((ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        RecyclerView.ViewHolder viewHolder = this.holder;
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        try {
            // Skip loading when the holder is no longer bound to a position
            if (viewHolder.getAbsoluteAdapterPosition() == -1) {
                return unit;
            }
            RequestBuilder builder = this.requestManager.load(this.item.filePath);
            // The adapter's thumbnailSize sets both width and height, so every thumbnail is decoded
            // into the same square box.
            int size = this.adapter.thumbnailSize;
            // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4; with thumbnailSize 300, a
            // decoded thumbnail then takes at most 300 × 300 × 2 = 180,000 bytes.
            DecodeFormat format = DecodeFormat.PREFER_RGB_565;
            // DiskCacheStrategy.NONE stores neither source nor decoded data on disk, so every bind
            // rereads and decodes the file.
            RequestOptions options = new RequestOptions().override(size, size).format(format).diskCacheStrategy(DiskCacheStrategy.NONE);
            // fitCenter scales the image to fit inside that box, keeping its proportions.
            RequestBuilder request = builder.apply(options.fitCenter());
            // The target gets the holder itself; PagerImageLoadCoroutine passes a bare ImageView
            // with 1 instead.
            ImageTarget target = new ImageTarget(viewHolder, 0);
            request.into(target);
            return unit;
        } catch (Exception unused) {
            // Any exception from building or starting the request is logged and swallowed, so a
            // bad path leaves the cell without a thumbnail instead of failing the coroutine.
            Log.i("TAG", "onBindViewHolder: ");
            return unit;
        }
    }
}
