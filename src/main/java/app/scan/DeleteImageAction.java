/*
 * Starts deleting the image currently shown in the viewer. It takes the selected image from the
 * shared holder and wraps it in a one-element list. It then makes the progress bar visible and
 * launches a DeleteImageCoroutine on the IO dispatcher, so the deletion runs off the caller's
 * thread. The coroutine receives every field of this action plus a new list, a new outcome flag,
 * the selected image and the position, so it can update the viewer state afterwards.
 */
package app.scan;

import android.view.View;
import android.widget.ProgressBar;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

import app.gallery.ImagePagerAdapter;
import refs.BooleanHolder;
import refs.ImageHolder;
import refs.IntHolder;
import common.ViewerBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import model.RecoveredImage;
import recover.images.scan.RemoveImageCallback;
import functions.TwoArgFunction;
import functions.NoArgFunction;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.Checks;
import base.Done;

import java.util.ArrayList;

public final class DeleteImageAction implements NoArgFunction {
    /**
     * Holder of the image on screen. If its value is null, invoke only returns.
     */
    public final ImageHolder image;
    public final ViewerBinding binding;
    public final MainActivity activity;
    public final IntHolder currentPosition;
    public final ArrayList recoveredImages;
    public final ImagePagerAdapter adapter;
    public final TwoArgFunction notify;
    public final int position;


    /**
     * notify arrives typed as RemoveImageCallback but is stored as TwoArgFunction, so that
     * callback type must implement TwoArgFunction.
     */
    public DeleteImageAction(ImageHolder image, ViewerBinding binding, MainActivity activity, IntHolder currentPosition, ArrayList recoveredImages, ImagePagerAdapter adapter, RemoveImageCallback notify, int position) {
        this.image=image;
        this.binding=binding;
        this.activity=activity;
        this.currentPosition=currentPosition;
        this.recoveredImages=recoveredImages;
        this.adapter=adapter;
        this.notify=notify;
        this.position=position;
    }
    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i=this.position;
        boolean z = MainActivity.firstLaunch;
        Checks.checkParameter(this.image, "$image");
        Checks.checkParameter(this.binding, "$binding");
        Checks.checkParameter(this.activity, "this$0");
        Checks.checkParameter(this.currentPosition, "$currentPosition");
        Checks.checkParameter(this.recoveredImages, "$recoveredImagesList");
        Checks.checkParameter(this.adapter, "$adapter");
        Checks.checkParameter(this.notify, "$notify");
        // The coroutine works on a list, so the single selected image is put into a fresh
        // one-element list.
        ArrayList arrayList = new ArrayList();
        // A new outcome flag is made for each invocation and handed to the coroutine.
        BooleanHolder flag = new BooleanHolder();
        RecoveredImage selected = (RecoveredImage) (this.image.value);
        // With no image selected, the progress bar stays as it was and nothing is launched.
        if (selected != null) {
            arrayList.add(selected);
            ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
            // A new scope on the IO dispatcher is created for each call. The progress bar is shown
            // before the launch so it is visible while the work runs.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteImageCoroutine(this.activity, arrayList, flag, this.binding, this.currentPosition, this.recoveredImages, this.adapter, this.notify, selected, i, this.image, null));

        }
        // Only the unit value goes back to the caller; the deletion result reaches the viewer
        // through the coroutine instead.
        return Done.VALUE;
    }

}
