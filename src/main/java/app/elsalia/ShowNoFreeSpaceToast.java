/*
 * Coroutine block that shows a short toast with the no-free-space message. The activity is
 * captured when the block is built and is carried into every copy that create makes. Both the text
 * and the toast come from that activity.
 */
package app.elsalia;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.continuations.SuspendContinuation;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.kotlin.KotlinUtils;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

/** Shows the toast that there is not enough free storage. */
public final class ShowNoFreeSpaceToast extends SuspendBlock implements TwoArgFunction {

    public ShowNoFreeSpaceToast(final FragmentActivity activity, final ElsaLiaFragment fragment, final SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = activity; this.fragment = fragment; }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        // invoke builds a new block for the given continuation and runs it immediately with Unit
        // as the result.
        return ((ShowNoFreeSpaceToast) this.create((TaskScope) o1, (SuspendContinuation) o2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @NonNull
    @Override
    public final SuspendContinuation create(final Object value,
                                   @NonNull final SuspendContinuation completion) {
        return new ShowNoFreeSpaceToast(this.activity, this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        final SuspendState $result = SuspendState.COROUTINE_SUSPENDED;

            KotlinUtils.throwOnFailure(result);
        // getString and Toast.makeText both use the captured activity; showing a toast needs a
        // thread with a Looper, such as the main thread.
        final String message = this.activity.getString(R.string.no_free_space);

        // The toast and its text use the captured activity, so a detached fragment does not matter.
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        return UnitValue.INSTANCE;
    }

    public final FragmentActivity activity;
    public final ElsaLiaFragment fragment;
}
