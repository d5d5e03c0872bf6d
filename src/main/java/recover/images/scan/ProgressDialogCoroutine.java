/*
 * Coroutine body that prepares a ProgressDialog for image recovery: it makes the dialog
 * non-cancelable, sets the images_recovering message, shows it only while the fragment is visible
 * and attached, then paints its window white. a and g work as in the other coroutine bodies here,
 * running o once and returning without suspending.
 */
package recover.images.scan;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;

import t9.v;
import x8.s_2;
import androidx.core.content.ContextCompat;

public final class ProgressDialogCoroutine extends c9.f_2 implements j9.p_2 {

    public final ProgressDialog dialog;
    public final RecoverImagesFragment fragment;

    public ProgressDialogCoroutine(ProgressDialog progressDialog, RecoverImagesFragment recoverImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.fragment = recoverImagesFragment;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new ProgressDialogCoroutine(dialog, fragment, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ProgressDialogCoroutine step2 = (ProgressDialogCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        ProgressDialog progressDialog = dialog;
        // Non-cancelable means back presses and outside taps cannot dismiss the dialog; closing it
        // is left to whoever holds it.
        progressDialog.setCancelable(false);
        RecoverImagesFragment imagesFragment = fragment;
        progressDialog.setMessage(imagesFragment.getString(R.string.images_recovering));
        if (imagesFragment.isVisible() && !imagesFragment.isDetached()) {
            progressDialog.show();
        }
        if (progressDialog.getWindow() != null) {
            Window window = progressDialog.getWindow();
            if (window != null) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached to a context, even when the window exists.
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(imagesFragment.requireContext(), R.color.white)));
            }
        }
        return s_2.a;
    }
}
