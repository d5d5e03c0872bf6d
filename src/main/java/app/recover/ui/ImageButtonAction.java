/*
 * On a button press, shows the full image view's progress bar and starts one background coroutine
 * that deletes or recovers the image currently held in the Ref. When the Ref is empty, nothing is
 * shown or started. Either way the press returns Unit as the Function0 result.
 */
package app.recover.ui;

import android.view.View;
import android.widget.ProgressBar;

import solvatro.recoverdata.datarecoveryapp.ui.recover.FullImageViewFragment;

import java.util.ArrayList;

import databinding.FullImageViewBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.model.FileDataModel;

/**
 * Button action of the full image view chosen by caseIndex: 0 deletes the image and any other
 * value recovers it. Both branches read the image from the shared Ref, so they see whatever
 * the page listener stored last.
 */
public final class ImageButtonAction implements Function0 {
    /**
     * Only 0 is tested, so 1, -1 or any other value selects the recover branch.
     */
    public final int caseIndex;

    public final Ref.ObjectRef currentImage;
    public final FullImageViewFragment fragment;

    public ImageButtonAction(Ref.ObjectRef imageHolder, FullImageViewFragment fullImageViewFragment, int index) {
        this.caseIndex = index;
        this.currentImage = imageHolder;
        this.fragment = fullImageViewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FullImageViewFragment fullImageViewFragment = this.fragment;
        Ref.ObjectRef imageHolder = this.currentImage;
        // The two branches run the same steps and differ only in the coroutine class they launch.
        switch (this.caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter(imageHolder, "$image");
                Intrinsics.checkNotNullParameter(fullImageViewFragment, "this$0");
                // The list is filled but not handed to the coroutine, which reads the image from
                // the shared Ref.
                ArrayList<FileDataModel> selectedFiles = new ArrayList<>();
                FileDataModel image = (FileDataModel) imageHolder.element;
                // With a null element the press is ignored: the progress bar is left as it was and
                // no coroutine starts.
                if (image != null) {
                    selectedFiles.add(image);
                    FullImageViewBinding binding = fullImageViewFragment.binding;
                    // checkNotNull throws NullPointerException if the fragment's binding is null,
                    // so a press must arrive while the binding is set.
                    Intrinsics.checkNotNull(binding);
                    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                    // Each press builds a new CoroutineScope on Dispatchers.IO and starts at once.
                    // The null continuation is replaced, as launch calls create to bind the lambda
                    // to its own. The progress bar is shown on the calling thread before the
                    // background work begins.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ImageDeleteCoroutine(fullImageViewFragment, imageHolder, null));
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(imageHolder, "$image");
                Intrinsics.checkNotNullParameter(fullImageViewFragment, "this$0");
                ArrayList<FileDataModel> selectedFiles = new ArrayList<>();
                FileDataModel image = (FileDataModel) imageHolder.element;
                if (image != null) {
                    selectedFiles.add(image);
                    FullImageViewBinding binding = fullImageViewFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                    // Recovery also gets a fresh IO scope per press, so two quick presses start
                    // two independent coroutines on the same Ref.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ImageRecoverCoroutine(fullImageViewFragment, imageHolder, null));
                }
                return unit;
            }
        }
    }
}
