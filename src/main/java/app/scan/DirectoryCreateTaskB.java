/*
 * Wraps one mkdirs call on a fixed directory as a two-argument suspend lambda, so it can run as a
 * coroutine body, for example on a background dispatcher.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import j9.TwoArgFunction;

import java.io.File;

import kotlin.Unit;

public final class DirectoryCreateTaskB extends SuspendLambda implements TwoArgFunction {

    public final File directory;

    public DirectoryCreateTaskB(final File file, final Continuation continuation) {
        super(2, continuation);
        this.directory = file;
    }

    /**
     * Gives a new instance the same directory and the supplied continuation; a coroutine builder
     * gets its own runnable copy this way.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DirectoryCreateTaskB(this.directory, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DirectoryCreateTaskB directoryCreateTaskB = (DirectoryCreateTaskB)this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        directoryCreateTaskB.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends: one pass makes the folder and its missing parents and returns Unit, without
     * reading the result of mkdirs.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        v3.KotlinUtils.throwOnFailure(o);
        this.directory.mkdirs();
        return Unit.INSTANCE;
    }
}
