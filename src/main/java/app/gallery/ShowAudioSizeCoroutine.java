/*
 * A coroutine body that hands the size text currently stored in a holder to a one-argument
 * callback. The text is read when the body runs, not when it is created. It finishes in one step
 * and never suspends.
 */
package app.gallery;

import app.checks.Checks;
import app.coroutine.SuspendBlock;
import app.function.OneArgFunction;
import app.function.TwoArgFunction;
import app.lang.UnitValue;
import app.ref.ImageHolder;
import app.resume.ResumeCallback;
import app.scope.TaskScope;
import app.suspend.CoroutineState;

public final class ShowAudioSizeCoroutine extends SuspendBlock implements TwoArgFunction {
    public final OneArgFunction collector;
    public final ImageHolder state;

    public ShowAudioSizeCoroutine(OneArgFunction function1, ImageHolder imageHolder, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.collector = function1;
        this.state = imageHolder;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        // A new instance is made per launch, sharing the same callback and holder.
        return new ShowAudioSizeCoroutine(this.collector, this.state, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only satisfies the two-argument signature; the new copy runs at once
        // with a Unit input.
        return ((ShowAudioSizeCoroutine) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // If the holder's image changes before this runs, the callback receives the newer value; a
        // null image is passed on as is.
        this.collector.invoke(this.state.image);
        return UnitValue.INSTANCE;
    }
}
