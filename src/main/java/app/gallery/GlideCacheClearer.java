/*
 * Coroutine body that clears Glide's in-memory cache for the adapter's context and finishes
 * without suspending. create builds a fresh copy bound to a new continuation, and invoke runs that
 * copy's body at once.
 */
package app.gallery;

import com.bumptech.glide.Glide;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import support.KotlinSupport;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears Glide's memory cache for the adapter's context.
 */
public final class GlideCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageGridAdapter adapter;

    public GlideCacheClearer(ImageGridAdapter imageGridAdapter, Continuation continuation) {
        // Arity 2 matches Function2: the body is invoked with a scope and a continuation.
        super(2, continuation);
        this.adapter = imageGridAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideCacheClearer(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invoke keeps each run's continuation separate; the body's result is
        // dropped and Unit returned.
        GlideCacheClearer glideCacheClearer = (GlideCacheClearer) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        glideCacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        // Only the memory cache is cleared here; Glide's disk cache is left as it is.
        Glide.get(this.adapter.context).clearMemory();
        return Unit.INSTANCE;
    }
}
