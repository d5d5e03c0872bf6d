/*
 * Prepares for a new scan as the body of a Kotlin suspend lambda: it empties the view model's
 * found-audio list and sets the loading flag back to true.
 */
package app.valtalin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResetScanState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecoverViewModel viewModel;

    public ResetScanState(RecoverViewModel recoverViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = recoverViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetScanState(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetScanState)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Clearing the list here means a repeated scan starts from an empty list, not on top of
        // the earlier matches.
        viewModel.foundAudios.clear();
        // setValue requires the main thread, so this coroutine must run on the main dispatcher.
        viewModel.loadingLiveData.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
