/*
 * Coroutine body that prepares and shows the recovery progress dialog on the saved-images
 * fragment, like the deletion variant but with the images-recovering message. o() makes the dialog
 * non-cancelable, sets the message, shows the dialog only when the fragment is visible and
 * attached, then whitens its window. a() and g() rebuild and run it with the same dialog and
 * fragment.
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

public final class ProgressDialogCoroutine extends c9.f_2 implements p_2 {
    public final ProgressDialog dialog;
    public final SavedImagesFragment fragment;

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new ProgressDialogCoroutine(dialog, fragment, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ProgressDialogCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        ProgressDialog progressDialog = dialog;
        progressDialog.setCancelable(false);
        Fragment fragment = this.fragment;
        progressDialog.setMessage(fragment.getString(R.string.images_recovering));
        // A hidden or detached fragment skips show(), yet the window step below still runs.
        if (fragment.isVisible() && !fragment.isDetached()) {
            progressDialog.show();
        }
        Window window = progressDialog.getWindow();
        Object s2;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)));
            s2 = s_2.a;
        } else {
            // Without a window, o() returns null instead of s_2.a, so the result differs by path.
            s2 = null;
        }
        return s2;
    }

    public ProgressDialogCoroutine(ProgressDialog progressDialog, SavedImagesFragment savedImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.fragment = savedImagesFragment;
    }
}
