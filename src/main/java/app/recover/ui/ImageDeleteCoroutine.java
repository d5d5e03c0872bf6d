/*
 * Background body of the delete action. launch binds it to a continuation through create, and its
 * single invokeSuspend run calls FullImageActions.delete with the fragment and the shared Ref,
 * then completes.
 */
package app.recover.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

import solvatro.recoverdata.datarecoveryapp.ui.recover.FullImageViewFragment;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda with no suspension points. Running it rethrows a failed result passed in, then
 * deletes the image in the shared Ref (FullImageActions.delete) and completes with Unit.
 */
public final class ImageDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullImageViewFragment fragment;
    public final Ref.ObjectRef image;

    public ImageDeleteCoroutine(FullImageViewFragment fragment, Ref.ObjectRef image, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.image = image;
    }

    /**
     * launch calls this to get an instance bound to its continuation. The value argument, normally
     * the scope, is ignored because the fragment and the Ref are the only captured state.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageDeleteCoroutine(fragment, image, continuation);
    }

    /**
     * This is the direct call path: it builds a fresh instance and runs it at once with Unit as a
     * successful input.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageDeleteCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any exception from FullImageActions.delete leaves this method and fails the launched
        // job.
        ResultKt.throwOnFailure(value);
        FullImageActions.delete(fragment, image);
        return Unit.INSTANCE;
    }
}
