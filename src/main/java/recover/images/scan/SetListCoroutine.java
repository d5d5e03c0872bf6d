/*
 * Coroutine body that hands RecoverImagesViewModel a copy of the given items, the current
 * imagesFound count and isScanning set to false, in that order; g builds an instance through a and
 * runs it at once.
 */
package recover.images.scan;

import androidx.lifecycle.g0_2;

import java.util.ArrayList;
import java.util.List;

import t9.v;
import x8.s_2;

public final class SetListCoroutine extends c9.f_2 implements j9.p_2 {

    public final RecoverImagesViewModel repository;
    public final List items;

    public SetListCoroutine(RecoverImagesViewModel repository, List items, a9.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.items = items;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new SetListCoroutine(repository, items, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        SetListCoroutine step2 = (SetListCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        RecoverImagesViewModel images = repository;
        // Copying means later changes to the caller's list do not reach the stored value.
        images.imagesLiveData.e(new ArrayList(items));
        g0_2 foundCountLiveData = images.imagesFoundLiveData;
        int size = images.imagesFound;
        // imagesFound is read when the body runs, not when the coroutine was created.
        foundCountLiveData.e(new Integer(size));
        images.isScanning.e(Boolean.FALSE);
        return s_2.a;
    }
}
