package app.gallery;

import com.bumptech.glide.Glide;

import blocks.SuspendBlock;
import continuation.ContinuationHandle;
import functions.TwoArgFunction;
import results.UnitValue;
import support.KotlinSupport;
import suspension.SuspendMarker;
import tasks.TaskScope;

/**
 * Coroutine body that clears Glide's memory cache for the adapter's context.
 */
public final class GlideCacheClearer extends SuspendBlock implements TwoArgFunction {
    public final ImageGridAdapter adapter;

    public GlideCacheClearer(ImageGridAdapter imageGridAdapter, ContinuationHandle continuation) {
        super(2, continuation);
        this.adapter = imageGridAdapter;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new GlideCacheClearer(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is ignored and unit is returned, so a suspended marker never
        // reaches the caller.
        GlideCacheClearer glideCacheClearer = (GlideCacheClearer) create((TaskScope) obj, (ContinuationHandle) obj2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        glideCacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        // This uses the adapter's context, so the adapter must hold a non-null context before the
        // block runs.
        Glide.get(this.adapter.context).clearMemory();
        return UnitValue.INSTANCE;
    }
}
