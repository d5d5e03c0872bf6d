package app.valtalin;

import continuation.Completion;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import unit.UnitValue;

/**
 * Coroutine block that pushes the final results and count, then hides loading.
 */
public final class PublishScanResults extends SuspendBlock implements TwoArgFunction {

    public final RecoverViewModel viewModel;

    public PublishScanResults(RecoverViewModel recoverViewModel, Completion completion) {
        super(2, completion);
        this.viewModel = recoverViewModel;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new PublishScanResults(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishScanResults)create(obj, (Completion)obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This publishes audioResults, not foundAudios, which scanDirectory fills. Both lists are
        // separate fields.
        viewModel.audiosLiveData.setValue(viewModel.audioResults);
        viewModel.foundCountLiveData.setValue(viewModel.audiosFound);
        // Loading is cleared last, so observers already hold the results when the spinner goes
        // away.
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
