/*
 * Continuation object for RecoverImagesViewModel.scanDirectory: its fields keep an iterator,
 * several flags, a start time, the step label and the last result across suspensions, and resuming
 * re-enters scanDirectory with this object.
 */
package recover.images.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/**
 * Holds the state of a suspended {@link RecoverImagesViewModel#scanDirectory} call.
 */
public final class ScanContinuation extends ContinuationImpl {

    public boolean checkThumbnails;
    public boolean deleteTemp;
    public boolean followLinks;
    public boolean hasResults;
    public boolean includeHidden;
    public boolean isScanning;
    public Iterator iterator;
    public int label;
    public final RecoverImagesViewModel owner;
    public Object result;
    public boolean recursive;
    public RecoverImagesViewModel repository;
    public boolean skipEmpty;
    public long startTime;

    public ScanContinuation(RecoverImagesViewModel step, Continuation continuation) {
        super(continuation);
        this.owner = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call; scanDirectory is then
        // re-entered with null, zero and false arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.scanDirectory(null, 0L, false, false, false, false, false, false, false, false, this);
    }
}
