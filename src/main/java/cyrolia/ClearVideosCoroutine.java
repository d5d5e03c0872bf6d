package cyrolia;

import checks.NullChecks;

import concurrent.TaskScope;

import continuations.SuspendContinuation;

import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import runtime.UnitValue;

import suspension.SuspendState;

/**
 * Coroutine body that resets the view model before a new scan.
 */
public final class ClearVideosCoroutine extends SuspendBlock implements TwoArgFunction {
    public final CyroLiaViewModel viewModel;

    public ClearVideosCoroutine(CyroLiaViewModel cyroLiaViewModel, SuspendContinuation completion) {
        super(2, completion);
        this.viewModel = cyroLiaViewModel;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation completion) {
        return new ClearVideosCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ClearVideosCoroutine) create((TaskScope) obj, (SuspendContinuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        CyroLiaViewModel cyroLiaViewModel = this.viewModel;
        // Clearing first keeps files from an earlier scan from being counted again.
        cyroLiaViewModel.videoList.clear();
        // Loading flag is set to true so observers show the in-progress state before scanning
        // starts.
        cyroLiaViewModel.loadingState.e(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
