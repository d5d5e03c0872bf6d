package app.gallery;

import a9.Continuation;
import c9.CoroutineBase;
import j9.OneArgFunction;
import j9.TwoArgFunction;
import k9.ImageHolder;
import kotlin.Unit;

public final class ShowDocumentSizeCoroutine extends CoroutineBase implements TwoArgFunction {
    public final OneArgFunction callback;
    public final ImageHolder sizeHolder;

    public ShowDocumentSizeCoroutine(OneArgFunction callback, ImageHolder sizeHolder, Continuation continuation) {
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
        ShowDocumentSizeCoroutine coroutine = (ShowDocumentSizeCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object it = sizeHolder.value;
        callback.invoke(it);
        return Unit.INSTANCE;
    }
}
