/*
 * Coroutine body that reports false to a callback and finishes without suspending. invoke builds a
 * new copy bound to the given continuation through create, then calls invokeSuspend directly with
 * the unit value. invokeSuspend passes its input through Checks.throwOnFailure and then calls the
 * callback with Boolean.FALSE. Every copy shares the same callback.
 */
package app.scan;

import suspendlambda.SuspendBlock;
import functions.TwoArgFunction;
import functions.OneArgFunction;
import intrinsics.SuspendMarker;
import continuation.Completion;
import kotlinx.coroutines.CoroutineScope;
import base.Done;

import util.Checks;

public final class HideBusyCoroutine extends SuspendBlock implements TwoArgFunction {
    public final OneArgFunction callback;

    public HideBusyCoroutine(OneArgFunction onHide, Completion completion) {
        // The 2 matches the two arguments invoke receives: a scope and a continuation.
        super(2, completion);
        this.callback = onHide;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new HideBusyCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a kotlin Continuation; otherwise the casts throw
        // ClassCastException.
        HideBusyCoroutine coroutine = (HideBusyCoroutine) create((CoroutineScope) obj, Completion.of((kotlin.coroutines.Continuation<?>) obj2));
        kotlin.Unit unit = Done.VALUE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The callback only ever receives false from this class.
        this.callback.invoke(Boolean.FALSE);
        return Done.VALUE;
    }
}
