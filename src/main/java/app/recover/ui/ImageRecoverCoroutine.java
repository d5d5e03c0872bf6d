/*
 * Background body of the recover action. launch binds it through create and runs invokeSuspend
 * once, which calls FullImageActions.recover with the fragment and the shared Ref.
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
 * Suspend lambda with no suspension points. It behaves the same way: a failed incoming result is
 * rethrown, otherwise it recovers the image in the shared Ref (FullImageActions.recover).
 */
public final class ImageRecoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullImageViewFragment fragment;
    public final Ref.ObjectRef image;

    public ImageRecoverCoroutine(FullImageViewFragment fragment, Ref.ObjectRef image, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.image = image;
    }

    /**
     * Returns a new instance with the same fragment and Ref, bound to the given continuation; the
     * value argument is ignored.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageRecoverCoroutine(fragment, image, continuation);
    }

    /**
     * Builds a fresh instance and runs it straight away with Unit as its successful input.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageRecoverCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // With no suspension points, the recovery finishes within this call on the dispatcher's
        // thread. An exception from it fails the launched job.
        ResultKt.throwOnFailure(value);
        FullImageActions.recover(fragment, image);
        return Unit.INSTANCE;
    }
}
