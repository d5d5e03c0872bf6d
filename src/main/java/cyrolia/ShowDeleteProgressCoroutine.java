/*
 * Sets up a caller-supplied progress dialog for a fragment: it makes it non-cancelable, gives it
 * the deleting_videos message, shows it, then gives its window a white background. It runs as a
 * single-step suspend lambda. invoke builds a new instance around the same dialog and fragment and
 * calls invokeSuspend with Unit. Nothing here dismisses the dialog.
 */
package cyrolia;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowDeleteProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final CyroLiaFragment fragment;

    public ShowDeleteProgressCoroutine(ProgressDialog progressDialog, CyroLiaFragment cyroLiaFragment, Continuation completion) {
        super(2, completion);
        this.dialog = progressDialog;
        this.fragment = cyroLiaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowDeleteProgressCoroutine(this.dialog, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ShowDeleteProgressCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        ProgressDialog progressDialog = this.dialog;
        // With cancel turned off, back presses and outside taps cannot close the dialog, so it
        // stays open until code dismisses it.
        progressDialog.setCancelable(false);
        CyroLiaFragment cyroLiaFragment = this.fragment;
        progressDialog.setMessage(cyroLiaFragment.getString(R.string.deleting_videos));
        // The dialog is shown only while the fragment is visible and attached. Otherwise it is
        // configured but stays hidden.
        if (cyroLiaFragment.isVisible() && !cyroLiaFragment.isDetached()) {
            progressDialog.show();
        }
        // The window background is set whether or not show ran. requireContext throws
        // IllegalStateException if the fragment has no context.
        if (progressDialog.getWindow() != null) {
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(cyroLiaFragment.requireContext(), R.color.white)));
            }
        }
        return Unit.INSTANCE;
    }
}
