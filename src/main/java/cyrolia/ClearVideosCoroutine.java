/*
 * Clears the view model's collected video list and passes Boolean.TRUE to its loadingState through
 * e, as a suspend lambda that finishes in one step without suspending. create copies the captured
 * view model into a new instance bound to the given completion. invoke builds that instance and
 * runs invokeSuspend with Unit at once, so one call does all the work.
 */
package cyrolia;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CyroLiaViewModel viewModel;

    public ClearVideosCoroutine(CyroLiaViewModel cyroLiaViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = cyroLiaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ClearVideosCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ClearVideosCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any view model state is
        // touched.
        NullChecks.throwOnFailure(obj);
        CyroLiaViewModel cyroLiaViewModel = this.viewModel;
        // videoList is the same list scanDirectory appends to, so this drops every entry collected
        // so far, while scannedCount keeps its old value.
        cyroLiaViewModel.videoList.clear();
        cyroLiaViewModel.loadingState.e(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
