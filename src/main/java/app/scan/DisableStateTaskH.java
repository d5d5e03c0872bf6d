/*
 * Runs a stored one-argument callback with false as a coroutine body, so a value can be switched
 * off from inside a launched coroutine; it never suspends and finishes with Unit once the callback
 * returns.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import j9.OneArgFunction;
import j9.TwoArgFunction;
import kotlin.Unit;

public final class DisableStateTaskH extends SuspendLambda implements TwoArgFunction {

    public final OneArgFunction stateSetter;

    public DisableStateTaskH(final OneArgFunction stateSetter, final Continuation continuation) {
        super(2, continuation);
        this.stateSetter = stateSetter;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DisableStateTaskH(this.stateSetter, continuation);
    }

    /**
     * Casts the first argument to CoroutineScope without keeping it, makes a copy bound to the
     * given continuation and runs its body right away.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DisableStateTaskH disableStateTaskH = (DisableStateTaskH)this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        disableStateTaskH.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        v3.KotlinUtils.throwOnFailure(o);
        // The callback receives the boxed value false; what that changes depends on whoever built
        // this task.
        final Boolean b = false;
        this.stateSetter.invoke(b);
        final Unit unit = Unit.INSTANCE;
        return unit;
    }
}
