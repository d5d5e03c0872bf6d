package app.valtalin;

import java.io.File;

import continuation.Completion;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import unit.UnitValue;

/**
 * Coroutine block that creates the directory along with any missing parents.
 */
public final class CreateDirectory extends SuspendBlock implements TwoArgFunction {

    public final File directory;

    public CreateDirectory(File file, Completion completion) {
        super(2, completion);
        this.directory = file;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new CreateDirectory(directory, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateDirectory)create(obj, (Completion)obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The boolean result is ignored, so both an existing directory and a failed creation pass
        // silently.
        directory.mkdirs();
        return UnitValue.INSTANCE;
    }
}
