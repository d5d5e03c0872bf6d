/*
 * Starts one of three cleanup flows when any button of a confirmation dialog is pressed, casting
 * the held fragment according to kind. Kind 0 shows a non-cancelable summary of the freed
 * megabytes, posts a follow-up task two seconds later, shows a toast and launches junk deletion on
 * the IO dispatcher. The other kinds check their adapter's count and that the fragment is on
 * screen. They then launch a delete job with a new ProgressDialog and swallow any Exception.
 */
package app.clean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.gallery.ImageGridAdapter;
import app.gallery.VideoGridAdapter;
import app.recovery.saved.DeleteFlowJob;
import app.recovery.cyrolia.VideoDeleteFlowJob;

import callbacks.IndexedRunnable;

import kotlinx.coroutines.Dispatchers;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import java.text.DecimalFormat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import java.text.Format;

import kotlinx.coroutines.CoroutineScopeKt;

import util.Checks;

/**
 * Button handler for three confirm dialogs; kind 0 expects an AllFilesFragment, 1 a
 * SavedImagesFragment, anything else a CyroLiaFragment, and a mismatch throws
 * ClassCastException.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Chooses the arm and the fragment type the cast expects; the cast happens in onClick rather
     * than the constructor, so a mismatch surfaces only when a button is pressed.
     */
    public final int kind;
    public final Fragment fragment;

    public DialogClickHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProgressDialog progressDialog;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                AllFilesFragment allFilesFragment = (AllFilesFragment) fragment;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                Context context = allFilesFragment.getContext();
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_done_junk_layout, null);
                Checks.checkExpressionNotNull(view, "inflate(...)");
                Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCancelable(false);
                // The dialog is shown only while the fragment is visible and attached, but the
                // text, delayed task, toast and deletion below run either way.
                if (allFilesFragment.isVisible() && !allFilesFragment.isDetached()) {
                    dialog.show();
                }
                Format decimalFormat = new DecimalFormat("#.##");
                TextView clearedMemory = (TextView) view.findViewById(R.id.clearedMemory);
                String cleared = allFilesFragment.getString(R.string.cleared);
                float junkBytes = allFilesFragment.getViewModel().junkBytes;
                float kilo = 1024;
                // Bytes are divided by 1024 twice and formatted with at most two decimals; for
                // example, 1,572,864 junk bytes gives 1.5, so the text reads the cleared label,
                // 1.5 and the MB label.
                clearedMemory.setText(cleared + " " + decimalFormat.format(Float.valueOf(junkBytes / kilo / kilo)) + " "
                        + allFilesFragment.getString(R.string.mb));
                // Hands the fragment and dialog to an IndexedRunnable that runs on the main thread
                // 2000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(25, allFilesFragment, dialog), 2000L);
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown before the deletion below
                // is launched.
                Toast.makeText(allFilesFragment.getContext(), "Junk Cleaned", 0).show();
                // The deletion runs in a new scope on the IO dispatcher that is not tied to the
                // fragment's lifecycle, and it receives the fragment directly.
                Checks.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (Function2<Object, Continuation<Object>, Object>) (scope, completion) -> JunkDeleteCoroutineKt.JunkDeleteCoroutine(allFilesFragment, completion), 3);
                return;
            case 1:
                SavedImagesFragment savedImagesFragment = (SavedImagesFragment) fragment;
                int noSelection = SavedImagesFragment.NO_SELECTION;
                Checks.checkParameterNotNull(savedImagesFragment, "this$0");
                try {
                    ImageGridAdapter imageGridAdapter = savedImagesFragment.imageAdapter;
                    if (imageGridAdapter == null) {
                        // If throwUninitialized returns, throw null raises a NullPointerException,
                        // which the catch below swallows.
                        Checks.throwUninitialized("imageAdapter");
                        throw null;
                    } else if (imageGridAdapter.countSelected() <= 0 || !savedImagesFragment.isVisible() || savedImagesFragment.isDetached()) {
                    } else {
                        // The ProgressDialog is only created here; DeleteFlowJob receives it with
                        // the fragment and runs on a new IO scope with default start, so this
                        // click returns at once.
                        progressDialog = new ProgressDialog(savedImagesFragment.getContext(), R.style.MyAlertDialogStyle);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFlowJob(progressDialog, savedImagesFragment, null));
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                CyroLiaFragment cyroLiaFragment = (CyroLiaFragment) fragment;
                int initialIndex = CyroLiaFragment.initialIndex;
                Checks.checkParameterNotNull(cyroLiaFragment, "this$0");
                try {
                    VideoGridAdapter videoGridAdapter = cyroLiaFragment.videoAdapter;
                    // Same guard as the image arm, but it counts valid items through the video
                    // adapter rather than selected ones.
                    if (videoGridAdapter == null) {
                        Checks.throwUninitialized("videoAdapter");
                        throw null;
                    } else if (videoGridAdapter.countValidItems() <= 0 || !cyroLiaFragment.isVisible() || cyroLiaFragment.isDetached()) {
                    } else {
                        progressDialog = new ProgressDialog(cyroLiaFragment.getContext(), R.style.MyAlertDialogStyle);
                        // VideoDeleteFlowJob takes the new ProgressDialog and the fragment, and it
                        // is launched on a fresh IO scope exactly as in the image arm.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoDeleteFlowJob(progressDialog, cyroLiaFragment, null));
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
