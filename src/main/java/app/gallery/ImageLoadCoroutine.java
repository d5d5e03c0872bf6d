package app.gallery;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.model.FileItem;
import blocks.SuspendBlock;
import caching.CachePolicy;
import continuation.ContinuationHandle;
import decoders.DecoderOptions;
import formats.BitmapFormat;
import functions.TwoArgFunction;
import options.BaseOptions;
import options.ImageOptions;
import results.UnitValue;
import support.KotlinSupport;
import suspension.SuspendMarker;
import tasks.TaskScope;
import transforms.DownsampleOptions;
import transforms.ScaleStrategy;
import transforms.ScaleTransform;

/**
 * Coroutine body that loads one grid thumbnail into a recycled holder; create copies the captured
 * holder, request manager, item and adapter for each new continuation.
 */
public final class ImageLoadCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ImageViewHolder holder;
    public final RequestManager requestManager;
    public final FileItem item;
    public final ImageGridAdapter adapter;

    public ImageLoadCoroutine(ImageViewHolder imageViewHolder, RequestManager requestManager, FileItem fileItem, ImageGridAdapter imageGridAdapter, ContinuationHandle continuation) {
        super(2, continuation);
        this.holder = imageViewHolder;
        this.requestManager = requestManager;
        this.item = fileItem;
        this.adapter = imageGridAdapter;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ImageLoadCoroutine(this.holder, this.requestManager, this.item, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        RecyclerView.ViewHolder viewHolder = this.holder;
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        try {
            RecyclerView recyclerView = viewHolder.r;
            // Skip loading when the holder is no longer bound to a position
            if ((recyclerView == null ? -1 : recyclerView.G(viewHolder)) == -1) {
                return unit;
            }
            RequestBuilder builder = new RequestBuilder(this.requestManager.o, this.requestManager, Drawable.class, this.requestManager.p).load(this.item.filePath);
            // The adapter's maxCount sets both width and height, so every thumbnail is decoded
            // into the same square box.
            int size = this.adapter.maxCount;
            // The same format goes to both the downsampler and the decoder options, so the two
            // decode paths agree.
            BitmapFormat format = BitmapFormat.PREFER_RGB_565;
            BaseOptions options = (ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().resize(size, size)).set(DownsampleOptions.format, format).set(DecoderOptions.format, format)).cacheStrategy(CachePolicy.policy);
            // The final true marks the scale transform as required for this request.
            RequestBuilder request = builder.s(options.transform(ScaleStrategy.strategy, new ScaleTransform(), true));
            LoadTarget target = new LoadTarget(viewHolder, 0);
            request.v(target, request);
            return unit;
        } catch (Exception unused) {
            Log.i("TAG", "onBindViewHolder: ");
            return unit;
        }
    }
}
