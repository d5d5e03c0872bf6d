/*
 * Coroutine body that reloads a video path in the fragment; it has no suspension points, so a
 * single invokeSuspend call runs reloadVideo and finishes with Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.support.RuntimeHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

public final class VideoReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment fragment;
    public final String videoPath;

    public VideoReloadCoroutine(VideoPlayerFragment videoPlayerFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment;
        this.videoPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoReloadCoroutine(this.fragment, this.videoPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, builds a new instance from them and
        // runs its body at once, with Unit as the resume value.
        return ((VideoReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        RuntimeHelpers.throwOnFailure(obj);
        int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // This runs on the dispatcher passed at launch, so reloadVideo must be fine to call off the
        // main thread.
        videoPlayerFragment.reloadVideo(this.videoPath);
        return Unit.INSTANCE;
    }
}
