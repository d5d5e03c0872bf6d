/*
 * Wraps one mkdirs call as the body of a Kotlin suspend lambda, so a coroutine can create the
 * captured directory and any missing parents; create copies that File into a new instance for each
 * run.
 */
package app.valtalin;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CreateDirectory extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File directory;

    public CreateDirectory(File file, Continuation completion) {
        super(2, completion);
        this.directory = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CreateDirectory(directory, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateDirectory)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The boolean from mkdirs is dropped, so a directory that fails to be created, or already
        // exists, still ends with Unit.
        directory.mkdirs();
        return Unit.INSTANCE;
    }
}
