/*
 * The start path takes the selected image from a holder and puts it in a one-element list. It then
 * shows the progress bar and launches a RecoverImageCoroutine on the IO dispatcher. The outcome
 * path stores the result in a BooleanHolder, then either posts an IndexedRunnable to the main
 * looper after 800 ms or hides the progress bar. The image and context slots change meaning with
 * the kind: an ImageHolder and a MainActivity for kind 0, a BooleanHolder and an ArrayList
 * otherwise. A mismatch throws ClassCastException.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

import model.RecoveredImage;
import callbacks.IndexedRunnable;
import functions.OneArgFunction;
import refs.BooleanHolder;
import refs.ImageHolder;
import common.ViewerBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.Checks;
import base.Done;

/**
 * Two uses by kind. Kind 0 starts the recovery of the held image. Any other kind handles its
 * Boolean outcome.
 */
public final class RecoverImageHandler implements OneArgFunction{
    public final int kind;
    public final Serializable image;
    public final ViewerBinding binding;
    public final Object context;
    /**
     * The binding is the one slot used the same way by both kinds: its progress bar is shown or
     * hidden.
     */
    public RecoverImageHandler(Serializable image, ViewerBinding binding, Object context, int kind){
        this.kind=kind;
        this.image=image;
        this.binding=binding;
        this.context=context;
    }

    @Override
    public final Object invoke(Object str) {
        Object unit = Done.VALUE;
        int i = this.kind;
        ViewerBinding binding=this.binding;
        Object context = this.context;
        Serializable image=this.image;
        switch (i){
            case 0:
                ImageHolder holder=(ImageHolder)image;
                MainActivity activity=((MainActivity) context);
                // For kind 0 the argument must be a String; after the check it is not read.
                String size1 = (String) str;
                boolean z = MainActivity.firstLaunch;
                Checks.checkParameter(holder, "$image");
                Checks.checkParameter(binding, "$binding");
                Checks.checkParameter(activity, "this$0");
                Checks.checkParameter(size1, "it");
                ArrayList selection = new ArrayList();
                // A fresh flag per launch is handed to the coroutine.
                BooleanHolder flag = new BooleanHolder();
                RecoveredImage selected = (RecoveredImage) (holder.value);
                // With no image in the holder, nothing is shown and nothing is launched.
                if (selected != null) {
                    selection.add(selected);
                    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                    // Each call builds a new IO scope. The progress bar was made visible just
                    // before, so it shows while recovery runs.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoverImageCoroutine(activity, selection, flag, binding, null));
                }
                return unit;
            default:
                BooleanHolder outcome=(BooleanHolder) image;
                ArrayList images=(ArrayList) context;
                Boolean recovered = (Boolean) str;
                outcome.value = recovered;
                // Unboxing a null argument throws NullPointerException at this test.
                if (recovered) {
                    // Success leaves the progress bar as it is and hands the binding and images to
                    // the IndexedRunnable 800 ms later. Failure hides the bar directly, so that
                    // path must run on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(24, binding, images), 800L);
                } else {
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
