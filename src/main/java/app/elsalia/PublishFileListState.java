/*
 * Coroutine block that publishes visibleItems through the items LiveData and then sets loading to
 * false. All of its work happens directly inside invokeSuspend, without suspending.
 */
package app.elsalia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.continuations.SuspendContinuation;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.kotlin.KotlinUtils;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;

/** Publishes the file list and ends the loading state. */
public final class PublishFileListState extends SuspendBlock implements TwoArgFunction {

    public PublishFileListState(final ElsaLiaViewModel viewModel, final SuspendContinuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PublishFileListState) this.create((TaskScope) p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @NonNull
    @Override
    public final SuspendContinuation create(@Nullable final Object value, @NonNull final SuspendContinuation continuation) {
        return new PublishFileListState(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        final SuspendState $result = SuspendState.COROUTINE_SUSPENDED;

        KotlinUtils.throwOnFailure(result);
      final ElsaLiaViewModel vm = this.viewModel;
      // items receives visibleItems, not allItems, so only that list reaches observers here.
      vm.items.setValue(vm.visibleItems);
      // setValue dispatches to observers synchronously, so by the time loading becomes false the
      // new list has already been delivered; both calls need the main thread.
      vm.loading.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }

    public final ElsaLiaViewModel viewModel;
}
