/*
 * Coroutine body that returns the foundImages of RecoverImagesViewModel as a new sorted list,
 * leaving the original untouched; unlike the other bodies here, g returns whatever o produces, so
 * callers get the list itself.
 */
package recover.images.scan;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

import t9.v;
import x8.s_2;
import app.comparators.FileComparator;

public final class SortFilesCoroutine extends c9.f_2 implements j9.p_2 {

    public final RecoverImagesViewModel repository;

    public SortFilesCoroutine(RecoverImagesViewModel images, a9.d_2 continuation) {
        super(2, continuation);
        this.repository = images;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 obj2) {
        return new SortFilesCoroutine(repository, obj2);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SortFilesCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        RecoverImagesViewModel images = repository;
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);

        List sortedList;
        try {
            // Sorts a copy of foundImages, newest first.
            sortedList = CollectionsKt.sortedWith(images.foundImages, new FileComparator(8));
        } catch (Exception e) {
            Log.e("RecoverImagesViewModel", "Error sorting files", e);
            sortedList = CollectionsKt.toMutableList(images.foundImages);
        }

        return sortedList;
    }
}
