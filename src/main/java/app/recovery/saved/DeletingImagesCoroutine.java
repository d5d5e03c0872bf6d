/*
 * Coroutine body that prepares and shows the progress dialog for deleting images on the
 * saved-images fragment. a() rebuilds it with the same dialog and fragment, and g() builds one and
 * runs o(). o() makes the dialog non-cancelable, sets the deleting-images message, shows the
 * dialog only while the fragment is visible and attached, then paints its window white.
 */
package app.recovery.saved;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

import j9.p_2;

import t9.v;

import x8.s_2;
import androidx.core.content.ContextCompat;

public final class DeletingImagesCoroutine extends c9.f_2 implements p_2 {
    public final ProgressDialog dialog;
    public final SavedImagesFragment fragment;

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new DeletingImagesCoroutine(dialog, fragment, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DeletingImagesCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        ProgressDialog progressDialog = dialog;
        // Set before show() so the dialog cannot be dismissed by a back press or an outside touch.
        progressDialog.setCancelable(false);
        Fragment fragment = this.fragment;
        progressDialog.setMessage(fragment.getString(R.string.deleting_images));
        if (fragment.isVisible() && !fragment.isDetached()) {
            progressDialog.show();
        }
        // The background step runs whether or not the dialog was shown, and requireContext() needs
        // the fragment to still hold a context.
        if (progressDialog.getWindow() != null) {
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)));
            }
            return s_2.a;
        }
        return s_2.a;
    }

    public DeletingImagesCoroutine(ProgressDialog progressDialog, SavedImagesFragment savedImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.fragment = savedImagesFragment;
    }
}
