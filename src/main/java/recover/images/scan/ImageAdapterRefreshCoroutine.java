package recover.images.scan;

import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;

import t9.v;
import x8.s_2;

public final class ImageAdapterRefreshCoroutine extends c9.f_2 implements j9.p_2 {

    public final RecoverImagesFragment fragment;

    /**
     * Coroutine body that redraws the image grid after the list changes.
     */
    public ImageAdapterRefreshCoroutine(RecoverImagesFragment imagesFragment, a9.d_2 continuation) {
        super(2, continuation);
        this.fragment = imagesFragment;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        // Each start gets a fresh instance bound to the same fragment.
        return new ImageAdapterRefreshCoroutine(fragment, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ImageAdapterRefreshCoroutine step2 = (ImageAdapterRefreshCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work is done.
        v3.e_2.l0(obj);
        RecyclerView.Adapter adapter = fragment.imageAdapter;
        // A null adapter means the fragment view was never set up; it throws instead of skipping
        // the refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return s_2.a;
        } else {
            v3.e_2.m0("imageAdapter");
            throw null;
        }
    }
}
