/*
 * A coroutine body that starts a Glide load into a video cell's thumbnail. It chooses scaling
 * options from the view's scale type and wraps the view in a target that matches the requested
 * resource class. It then hands both to the request builder and returns without suspending. It
 * must run on the main thread, which it asserts before touching the view.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.checks.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.gallery.ImageTarget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.util.Util;

public final class LoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestBuilder requestBuilder;
    public final VideoViewHolder holder;

    public LoadImageCoroutine(RequestBuilder requestBuilder, VideoViewHolder videoViewHolder, Continuation resumeCallback) {
        super(2, resumeCallback);
        this.requestBuilder = requestBuilder;
        this.holder = videoViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeCallback) {
        // Each launch gets a fresh copy bound to the new continuation, reusing the same builder
        // and holder.
        return new LoadImageCoroutine(this.requestBuilder, this.holder, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the scope argument's contents and runs the new copy's body directly.
        return ((LoadImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ImageFilterView imageFilterView = this.holder.thumbnail;
        RequestBuilder builder = this.requestBuilder;
        builder.getClass();
        // The view is read and a load is started on it, so a call from another thread fails here.
        Util.assertMainThread();
        Checks.requireNotNull(imageFilterView);
        // pick a scaling transformation matching the view's scale type, unless one is already set
        RequestBuilder options;
        if (!((BaseRequestOptions<?>) builder).isTransformationSet() && builder.isTransformationAllowed() && imageFilterView.getScaleType() != null) {
            switch (imageFilterView.getScaleType()) {
                case CENTER_CROP:
                    // Working on a clone leaves the shared builder's own options untouched; only
                    // this load's copy gets the transformation.
                    options = (RequestBuilder) builder.clone().downsample(DownsampleStrategy.CENTER_OUTSIDE).optionalTransform(new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    options = (RequestBuilder) builder.clone().downsample(DownsampleStrategy.CENTER_INSIDE).optionalTransform(new CenterInside());
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    // FIT_START and FIT_END are treated like FIT_CENTER, so all three scale to fit
                    // and center.
                    options = (RequestBuilder) builder.clone().downsample(DownsampleStrategy.FIT_CENTER).optionalTransform(new FitCenter());
                    break;
                case FIT_XY:
                    // FIT_XY uses the same center-inside scaling as CENTER_INSIDE.
                    options = (RequestBuilder) builder.clone().downsample(DownsampleStrategy.CENTER_INSIDE).optionalTransform(new CenterInside());
                    break;
                default:
                    // Other scale types such as CENTER and MATRIX load with the builder's options
                    // unchanged.
                    options = builder;
                    break;
            }
        } else {
            options = builder;
        }
        // The thumbnail requests are built with asDrawable (LoadThumbnailCoroutine).
        Class cls = Drawable.class;
        ImageTarget imageTarget;
        // A Bitmap request gets target kind 0, any Drawable subtype gets kind 1, and any other
        // transcode class is rejected.
        if (Bitmap.class.equals(cls)) {
            imageTarget = new ImageTarget(imageFilterView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageTarget = new ImageTarget(imageFilterView, 1);
        }
        // The chosen options, whether the builder itself or a modified clone, drive this request
        // into the target.
        options.into(imageTarget);
        return Unit.INSTANCE;
    }
}
