/*
 * Coroutine body that hands the current contents of a shared holder to a callback. A new copy is
 * made for each launch and reads sizeHolder.element when it runs, not when it is built, so a later
 * write to the holder is the one delivered. It finishes in one step and never suspends.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ShowDocumentSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Object> callback;
    public final Ref.ObjectRef sizeHolder;

    public ShowDocumentSizeCoroutine(Function1<Object, Object> callback, Ref.ObjectRef sizeHolder, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.sizeHolder = sizeHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowDocumentSizeCoroutine(this.callback, this.sizeHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope; the fresh copy runs at once, and invoke returns Unit whatever
        // invokeSuspend returns.
        ShowDocumentSizeCoroutine coroutine = (ShowDocumentSizeCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A null element is passed to the callback as is.
        Object it = sizeHolder.element;
        callback.invoke(it);
        return Unit.INSTANCE;
    }
}
