/*
 * Coroutine body that shows a short toast with the no-free-space message, using the stored
 * activity as both the Context and the string source. a() rebuilds it with the same activity and
 * fragment, and g() builds one and runs o(), which returns s_2.a after the toast.
 */
package app.recovery.saved;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

import j9.p_2;

import t9.v;

import x8.s_2;

public final class NoFreeSpaceToastCoroutine extends c9.f_2 implements p_2 {
    public final FragmentActivity activity;
    public final SavedImagesFragment fragment;

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new NoFreeSpaceToastCoroutine(this.activity, this.fragment, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((NoFreeSpaceToastCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        // Duration 0 equals Toast.LENGTH_SHORT. Toast.show() needs a thread with a Looper,
        // normally the main thread.
        Toast.makeText(this.activity, this.activity.getString(R.string.no_free_space), 0).show();
        return s_2.a;
    }

    public NoFreeSpaceToastCoroutine(FragmentActivity fragmentActivity, SavedImagesFragment savedImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = savedImagesFragment;
    }
}
