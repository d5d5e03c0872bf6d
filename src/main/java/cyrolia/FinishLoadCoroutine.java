/*
 * Publishes a finished scan by passing scannedVideos to videosLiveData.e and then Boolean.FALSE to
 * loadingState.e. It runs as a suspend lambda that never suspends. invoke creates a new instance
 * for the given completion and runs invokeSuspend with Unit immediately.
 */
package cyrolia;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FinishLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CyroLiaViewModel viewModel;

    public FinishLoadCoroutine(CyroLiaViewModel cyroLiaViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = cyroLiaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FinishLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((FinishLoadCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        CyroLiaViewModel cyroLiaViewModel = this.viewModel;
        // The list published here is scannedVideos, not the videoList that scanDirectory fills,
        // though both belong to the same view model.
        cyroLiaViewModel.videosLiveData.e(cyroLiaViewModel.scannedVideos);
        // Loading is cleared after the list is published, so observers hold the final list when
        // they see the finished state.
        cyroLiaViewModel.loadingState.e(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
