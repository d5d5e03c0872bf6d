package cyrolia;

import checks.NullChecks;

import concurrent.TaskScope;

import continuations.SuspendContinuation;

import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import runtime.UnitValue;

import suspension.SuspendState;

/**
 * Coroutine body run when a scan ends.
 */
public final class FinishLoadCoroutine extends SuspendBlock implements TwoArgFunction {
    public final CyroLiaViewModel viewModel;

    public FinishLoadCoroutine(CyroLiaViewModel cyroLiaViewModel, SuspendContinuation completion) {
        super(2, completion);
        this.viewModel = cyroLiaViewModel;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation completion) {
        return new FinishLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((FinishLoadCoroutine) create((TaskScope) obj, (SuspendContinuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        CyroLiaViewModel cyroLiaViewModel = this.viewModel;
        // Publishes scannedVideos, a separate list from the videoList that scanDirectory fills.
        cyroLiaViewModel.videosLiveData.e(cyroLiaViewModel.scannedVideos);
        // Loading is cleared after the list is published, so observers hold the final list when
        // they see the finished state.
        cyroLiaViewModel.loadingState.e(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
