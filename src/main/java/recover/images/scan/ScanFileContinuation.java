/*
 * Continuation object for RecoverImagesViewModel.scanFile that keeps the current File, the step
 * label and the last result between suspensions.
 */
package recover.images.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

/**
 * Holds the state of a suspended {@link RecoverImagesViewModel#scanFile} call.
 */
public final class ScanFileContinuation extends ContinuationImpl {

    public File file;
    public int label;
    public Object result;
    public final RecoverImagesViewModel viewModel;

    public ScanFileContinuation(RecoverImagesViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; scanFile is then re-entered with null, 0 and false plus
        // this object.
        this.label |= Integer.MIN_VALUE;
        return viewModel.scanFile(null, 0L, false, this);
    }
}
