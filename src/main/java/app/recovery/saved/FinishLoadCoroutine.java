/*
 * Coroutine body that ends an image load in SavedImagesViewModel. o() passes the model's imageList
 * to imagesData, then passes Boolean.FALSE to loadingState, and returns s_2.a.
 */
package app.recovery.saved;

import j9.p_2;

import t9.v;

import x8.s_2;

public final class FinishLoadCoroutine extends c9.f_2 implements p_2 {
    public final SavedImagesViewModel viewModel;

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new FinishLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FinishLoadCoroutine) a((v) obj, (a9.d_2) obj2)).o(s_2.a);
    }

    @Override
    public final Object o(Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        v3.e_2.l0(obj);
        SavedImagesViewModel model = this.viewModel;
        // imagesData is given the final list before loadingState is given false, so the loading
        // flag is cleared only after the list has gone out.
        model.imagesData.e(model.imageList);
        model.loadingState.e(Boolean.FALSE);
        return s_2.a;
    }

    public FinishLoadCoroutine(SavedImagesViewModel savedImagesViewModel, a9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = savedImagesViewModel;
    }
}
