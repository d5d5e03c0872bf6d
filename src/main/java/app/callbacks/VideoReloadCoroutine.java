package app.callbacks;

import app.base.UnitResult;
import app.concurrency.TaskScope;
import app.continuations.CoroutineContinuation;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.support.RuntimeHelpers;
import app.suspension.SuspendState;

import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment;

/**
 * Suspend block that loads the video path into the fragment; the arity 2 matches invoke's scope
 * and continuation.
 */
public final class VideoReloadCoroutine extends SuspendBlock implements TwoArgFunction {
    public final VideoPlayerFragment fragment;
    public final String videoPath;

    public VideoReloadCoroutine(VideoPlayerFragment videoPlayerFragment, String str, CoroutineContinuation continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment;
        this.videoPath = str;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // A fresh instance per launch keeps each run's continuation separate.
        return new VideoReloadCoroutine(this.fragment, this.videoPath, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoReloadCoroutine) create((TaskScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work starts.
        RuntimeHelpers.throwOnFailure(obj);
        int defaultIndex = VideoPlayerFragment.DEFAULT_INDEX;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // This runs on the dispatcher passed at launch, so reloadVideo must be fine to call off the
        // main thread.
        videoPlayerFragment.reloadVideo(this.videoPath);
        return UnitResult.INSTANCE;
    }
}
