package app.valtalin;

import continuation.Completion;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import unit.UnitValue;

/**
 * Coroutine block run before a scan starts: it empties the found list and shows loading.
 */
public final class ResetScanState extends SuspendBlock implements TwoArgFunction {

    public final RecoverViewModel viewModel;

    public ResetScanState(RecoverViewModel recoverViewModel, Completion completion) {
        super(2, completion);
        this.viewModel = recoverViewModel;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new ResetScanState(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetScanState)create(obj, (Completion)obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        viewModel.foundAudios.clear();
        // setValue must run on the main thread. postValue is not used here, so the flag changes at
        // once.
        viewModel.loadingLiveData.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
