/*
 * Coroutine block that, when run, empties the view model's allItems and sets its loading LiveData
 * to true. It does this work directly inside invokeSuspend and returns Unit without suspending.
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

/** Empties the file list and marks it as loading. */
public final class ClearFileListState extends SuspendBlock implements TwoArgFunction {

  public ClearFileListState(final ElsaLiaViewModel viewModel, final SuspendContinuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override public final Object invoke(final Object p1, final Object p2) {
    // invoke uses create to build a fresh block bound to the given continuation, then runs it at
    // once with Unit as the result.
    return ((ClearFileListState) this.create((TaskScope) p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
  }
  @NonNull@Override public final SuspendContinuation create(@Nullable final Object value, @NonNull final SuspendContinuation completion) {
    return new ClearFileListState(this.viewModel, completion);
  }
  @Override public final Object invokeSuspend(@NonNull final Object result) {
    final SuspendState $result = SuspendState.COROUTINE_SUSPENDED;
      KotlinUtils.throwOnFailure(result);
      final ElsaLiaViewModel bind = this.viewModel;
      bind.allItems.clear();
      // setValue is the main-thread LiveData setter, so this block has to run on the main thread.
      bind.loading.setValue(Boolean.TRUE);
    return UnitValue.INSTANCE;
  }

  public final ElsaLiaViewModel viewModel;
}
