/*
 * Coroutine body that shows the no_free_space message as a short toast; a carries both the
 * activity and the fragment into each new instance, and g builds one that way and runs its body
 * straight away.
 */
package recover.images.scan;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;

import t9.v;
import x8.s_2;

public final class NoSpaceToastCoroutine extends c9.f_2 implements j9.p_2 {

    public final FragmentActivity activity;
    public final RecoverImagesFragment fragment;

    public NoSpaceToastCoroutine(FragmentActivity fragmentActivity, RecoverImagesFragment recoverImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = recoverImagesFragment;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new NoSpaceToastCoroutine(activity, fragment, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        NoSpaceToastCoroutine step2 = (NoSpaceToastCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        // The message comes from the kept activity, so it is shown even once the fragment has
        // detached.
        String string = activity.getString(R.string.no_free_space);
        // The 0 duration is Toast.LENGTH_SHORT; Toast.makeText throws on a thread without a
        // Looper, so this body has to be dispatched to the main thread.
        Toast.makeText(activity, (CharSequence) string, 0).show();
        return s_2.a;
    }
}
