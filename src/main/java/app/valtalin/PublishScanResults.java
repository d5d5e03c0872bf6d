/*
 * Publishes a finished scan as the body of a Kotlin suspend lambda, pushing the view model's audio
 * result list, its found count and a false loading flag into their LiveData.
 */
package app.valtalin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PublishScanResults extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecoverViewModel viewModel;

    public PublishScanResults(RecoverViewModel recoverViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = recoverViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PublishScanResults(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishScanResults)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // setValue must run on the main thread, so this coroutine has to run on the main
        // dispatcher. The list published is audioResults, not the foundAudios list that
        // scanDirectory fills.
        viewModel.audiosLiveData.setValue(viewModel.audioResults);
        viewModel.foundCountLiveData.setValue(viewModel.audiosFound);
        // Loading is cleared last, so observers see the list and the count before the flag drops.
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
