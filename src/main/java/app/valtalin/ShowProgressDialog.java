/*
 * Sets up a non-cancelable progress dialog showing the recover-in-process message, as the body of
 * a Kotlin suspend lambda, and gives its window a white background. The dialog is shown only while
 * the fragment is visible and not detached, but the message and background are set either way.
 */
package app.valtalin;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

public final class ShowProgressDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressDialog dialog;
    public final RecoverAudiosFragment fragment;

    public ShowProgressDialog(ProgressDialog progressDialog, RecoverAudiosFragment recoverAudiosFragment, Continuation completion) {
        super(2, completion);
        this.dialog = progressDialog;
        this.fragment = recoverAudiosFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowProgressDialog(dialog, fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressDialog)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Not cancelable, so back presses and outside taps leave it open until code dismisses it.
        dialog.setCancelable(false);
        // getString here and requireContext below need the fragment attached to a context;
        // otherwise they throw IllegalStateException.
        dialog.setMessage(fragment.getString(R.string.recover_in_process));
        if (fragment.isVisible() && !fragment.isDetached()) {
            dialog.show();
        }

        // The background is applied even when show was skipped, so a dialog shown later still has
        // the white window.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)));
            }
        }
        return Unit.INSTANCE;
    }
}
