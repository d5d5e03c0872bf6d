package app.valtalin;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import continuation.Completion;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import unit.UnitValue;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

/**
 * Coroutine block that posts a short toast saying there is no free space.
 */
public final class NoFreeSpaceToast extends SuspendBlock implements TwoArgFunction {

    public final FragmentActivity context;

    public final RecoverAudiosFragment fragment;

    public NoFreeSpaceToast(FragmentActivity activity, RecoverAudiosFragment recoverAudiosFragment, Completion completion) {
        super(2, completion);
        this.context = activity;
        this.fragment = recoverAudiosFragment;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new NoFreeSpaceToast(context, fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoFreeSpaceToast)create(obj, (Completion)obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The message is read through the fragment, so the fragment must still be attached.
        Toast.makeText(context, fragment.getString(R.string.no_free_space), Toast.LENGTH_SHORT).show();
        return UnitValue.INSTANCE;
    }
}
