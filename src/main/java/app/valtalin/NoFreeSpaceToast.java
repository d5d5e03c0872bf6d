/*
 * Shows a short no-free-space toast as the body of a Kotlin suspend lambda. The activity supplies
 * the toast's context and the recover-audios fragment supplies the message text. invoke builds a
 * fresh instance through create and runs it at once.
 */
package app.valtalin;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

public final class NoFreeSpaceToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity context;

    public final RecoverAudiosFragment fragment;

    public NoFreeSpaceToast(FragmentActivity activity, RecoverAudiosFragment recoverAudiosFragment, Continuation completion) {
        super(2, completion);
        this.context = activity;
        this.fragment = recoverAudiosFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NoFreeSpaceToast(context, fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation goes into the new instance, and
        // invokeSuspend receives Unit rather than an earlier result.
        return ((NoFreeSpaceToast)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The message is read through the fragment, so the fragment must still be attached.
        Toast.makeText(context, fragment.getString(R.string.no_free_space), Toast.LENGTH_SHORT).show();
        // The body has no suspension point, so the coroutine completes as soon as the toast has
        // been shown.
        return Unit.INSTANCE;
    }
}
