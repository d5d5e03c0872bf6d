/*
 * Turns the four stored folder paths in RecoveryFolders into File objects, handling each folder
 * the same way in turn. Above API 29, each path is rewritten to its absolute form. On 29 and
 * below, a folder that does not exist yet gets a background DirectoryCreateTaskA on the IO
 * dispatcher. State is shared only through those static fields, so code that reads them should run
 * after this task.
 */
package app.scan;

import android.os.Build;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import j9.TwoArgFunction;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import storage.RecoveryFolders;
import kotlin.Unit;

// Resolves the output folders; on API 29 and lower missing folders are created in the background
public final class StorageDirsTask extends SuspendLambda implements TwoArgFunction {

    public StorageDirsTask(final Continuation continuation) {
        super(2, continuation);
    }


    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new StorageDirsTask(continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Unlike create, this builds the new instance directly; the scope is cast but not used.
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)o;
        final Continuation continuation = (Continuation)o2;
        final StorageDirsTask storageDirsTask = new StorageDirsTask(continuation);
        final Unit unit = Unit.INSTANCE;
        storageDirsTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        v3.KotlinUtils.throwOnFailure(o);
        // The File is built before the version check because the branch for API 30 and up reads
        // its absolute path.
        RecoveryFolders.firstFolder = new File(RecoveryFolders.firstFolderPath);
        final int sdk_INT = Build.VERSION.SDK_INT;
        final GlobalScope globalScope = GlobalScope.INSTANCE;
        // This compares the device's SDK_INT; 29 is Android 10.
        if (sdk_INT > 29) {
            final String absolutePath = RecoveryFolders.firstFolder.getAbsolutePath();
            v3.KotlinUtils.checkNotNullParameter(absolutePath, "<set-?>");
            // Example: a relative path "a/b" becomes the working directory followed by "/a/b",
            // while an absolute path only loses redundant separators.
            RecoveryFolders.firstFolderPath = absolutePath;
        } else {
            final File file = new File(RecoveryFolders.firstFolderPath);
            if (!file.exists()) {
                // Fire-and-forget on GlobalScope: the folder may still be missing when this method
                // returns, and the job is not tied to any caller's lifetime. launch runs a copy
                // made through create, so the null continuation given here is not the one it
                // completes.
                BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryCreateTaskA(file, null));
            }
            // Replaces the File set above with a new one for the same path.
            RecoveryFolders.firstFolder = file;
        }
        RecoveryFolders.secondFolder = new File(RecoveryFolders.secondFolderPath);
        if (sdk_INT > 29) {
            final String absolutePath2 = RecoveryFolders.secondFolder.getAbsolutePath();
            v3.KotlinUtils.checkNotNullParameter(absolutePath2, "<set-?>");
            RecoveryFolders.secondFolderPath = absolutePath2;
        } else {
            final File file2 = new File(RecoveryFolders.secondFolderPath);
            if (!file2.exists()) {
                BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryCreateTaskA(file2, null));
            }
            RecoveryFolders.secondFolder = file2;
        }
        RecoveryFolders.thirdFolder = new File(RecoveryFolders.thirdFolderPath);
        if (sdk_INT > 29) {
            final String absolutePath3 = RecoveryFolders.thirdFolder.getAbsolutePath();
            v3.KotlinUtils.checkNotNullParameter(absolutePath3, "<set-?>");
            RecoveryFolders.thirdFolderPath = absolutePath3;
        } else {
            final File file3 = new File(RecoveryFolders.thirdFolderPath);
            if (!file3.exists()) {
                BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryCreateTaskA(file3, null));
            }
            RecoveryFolders.thirdFolder = file3;
        }
        RecoveryFolders.fourthFolder = new File(RecoveryFolders.fourthFolderPath);
        if (sdk_INT > 29) {
            final String absolutePath4 = RecoveryFolders.fourthFolder.getAbsolutePath();
            v3.KotlinUtils.checkNotNullParameter(absolutePath4, "<set-?>");
            RecoveryFolders.fourthFolderPath = absolutePath4;
        } else {
            final File file4 = new File(RecoveryFolders.fourthFolderPath);
            if (!file4.exists()) {
                BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryCreateTaskA(file4, null));
            }
            RecoveryFolders.fourthFolder = file4;
        }
        return Unit.INSTANCE;
    }
}
