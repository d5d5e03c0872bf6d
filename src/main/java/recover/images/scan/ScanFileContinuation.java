package recover.images.scan;

import java.io.File;

/**
 * Holds the state of a suspended {@link RecoverImagesViewModel#scanFile} call.
 */
public final class ScanFileContinuation extends c9.c_2 {

    public File file;
    public int label;
    public Object result;
    public final RecoverImagesViewModel viewModel;

    public ScanFileContinuation(RecoverImagesViewModel viewModel, a9.d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so scanFile reuses this object instead of wrapping
        // it again.
        this.label |= Integer.MIN_VALUE;
        // The null and default arguments are ignored on resume; state is read from this
        // continuation.
        return viewModel.scanFile(null, 0L, false, this);
    }
}
