/*
 * A coroutine body that hands the size text currently stored in a holder to a one-argument
 * callback. The text is read when the body runs, not when it is created. It finishes in one step
 * and never suspends.
 */
package app.gallery;

import app.checks.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowAudioSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Object> collector;
    public final Ref.ObjectRef state;

    public ShowAudioSizeCoroutine(Function1<Object, Object> function1, Ref.ObjectRef imageHolder, Continuation resumeCallback) {
        super(2, resumeCallback);
        this.collector = function1;
        this.state = imageHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeCallback) {
        // A new instance is made per launch, sharing the same callback and holder.
        return new ShowAudioSizeCoroutine(this.collector, this.state, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only satisfies the two-argument signature; the new copy runs at once
        // with a Unit input.
        return ((ShowAudioSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // If the holder's image changes before this runs, the callback receives the newer value; a
        // null image is passed on as is.
        this.collector.invoke(this.state.element);
        return Unit.INSTANCE;
    }
}
