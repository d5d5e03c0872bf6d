/*
 * Coroutine body that makes the saved-images fragment's image adapter redraw all rows. a() builds
 * a fresh instance bound to the same fragment, and g() builds one and runs o() at once with s_2.a.
 * o() calls notifyDataSetChanged and returns s_2.a.
 */
package app.recovery.saved;

import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

import j9.p_2;

import t9.v;

import x8.s_2;

public final class AdapterRefreshCoroutine extends c9.f_2 implements p_2 {
    public final SavedImagesFragment fragment;

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new AdapterRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((AdapterRefreshCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        RecyclerView.Adapter adapter = this.fragment.imageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return s_2.a;
        }
        // When imageAdapter is still unset, no refresh happens and the method ends by throwing
        // instead of returning.
        v3.e_2.m0("imageAdapter");
        throw null;
    }

    public AdapterRefreshCoroutine(SavedImagesFragment savedImagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.fragment = savedImagesFragment;
    }
}
