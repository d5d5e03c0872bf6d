/*
 * Coroutine body that gives the image list held by RecoverImagesViewModel an empty list and sets
 * isScanning to true; g builds an instance bound to the given continuation through a and runs its
 * body at once, finishing without suspending.
 */
package recover.images.scan;

import java.util.ArrayList;

import t9.v;
import x8.s_2;

public final class ClearListCoroutine extends c9.f_2 implements j9.p_2 {

    public final RecoverImagesViewModel repository;

    public ClearListCoroutine(RecoverImagesViewModel repository, a9.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new ClearListCoroutine(repository, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ClearListCoroutine step2 = (ClearListCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        RecoverImagesViewModel viewModel = this.repository;
        // A fresh ArrayList is made on each run, so no two runs share one list object.
        viewModel.imagesLiveData.e(new ArrayList<>());
        viewModel.isScanning.e(Boolean.TRUE);
        return s_2.a;
    }
}
