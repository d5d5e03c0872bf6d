/*
 * Coroutine body that hands the imagesLiveData of RecoverImagesViewModel a snapshot of
 * foundImages; g builds an instance through a and runs it at once.
 */
package recover.images.scan;

import java.util.ArrayList;

import t9.v;
import x8.s_2;

public final class UpdateListCoroutine extends c9.f_2 implements j9.p_2 {

    public final RecoverImagesViewModel repository;

    public UpdateListCoroutine(RecoverImagesViewModel repository, a9.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new UpdateListCoroutine(repository, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        UpdateListCoroutine step2 = (UpdateListCoroutine) a((v) obj, (a9.d_2) obj2);
        Object result = s_2.a;
        step2.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        RecoverImagesViewModel images = repository;
        // A copy is taken so that later additions to foundImages do not change the list already
        // handed over; that list holds only the items present at this moment.
        ArrayList arrayList = new ArrayList(images.foundImages);
        images.imagesLiveData.e(arrayList);
        return s_2.a;
    }
}
