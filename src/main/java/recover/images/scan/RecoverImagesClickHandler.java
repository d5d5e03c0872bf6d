/*
 * No-argument callbacks for RecoverImagesFragment, picked by the kind given at construction. Kind
 * 0 consumes the canClick flag and calls resetClickState, kind 1 handles the recover button, and
 * any other kind refreshes the helper while the fragment is on screen. Kind 1 rate-limits itself
 * through RecoverImagesRunnable and may end by handing a RecoverImagesHandler of kind 2 to the
 * interstitial manager; that handler's branch launches the recovery job.
 */
package recover.images.scan;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;
import app.valtalin.SnackbarAction;
import com.google.android.material.snackbar.Snackbar;
import app.ui.binding.RecoverAudiosBinding;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;
import app.gallery.ImageGridAdapter;

import kotlin.jvm.functions.Function0;
import x8.s_2;

/**
 * Callbacks of {@link RecoverImagesFragment} taking no argument, selected by kind.
 */
public final class RecoverImagesClickHandler implements Function0<Object> {
    public final int kind;
    public final RecoverImagesFragment fragment;

    public RecoverImagesClickHandler(RecoverImagesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object unit = s_2.a;
        int i = this.kind;
        RecoverImagesFragment this_apply = this.fragment;
        switch (i) {
            case 0:
                v3.e_2.n(this_apply, "this$0");
                // canClick is cleared before the reset, so a second call before the flag is set
                // again does nothing.
                if (this_apply.canClick) {
                    this_apply.canClick = false;
                    this_apply.resetClickState();
                }
                return unit;
            case 1:
                v3.e_2.n(this_apply, "this$0");
                FragmentActivity activity = this_apply.getActivity();
                // The activity is assumed to be a MainActivity; any other host would fail the cast
                // with ClassCastException.
                if (activity != null) {
                    ((MainActivity) activity).logEvent("btn_recover_img_clicked");
                }
                if (this_apply.canClick) {
                    this_apply.canClick = false;
                    // RecoverImagesRunnable with kind 3 falls to its default branch, which sets
                    // canClick back to true one second later, so taps within that second are
                    // dropped.
                    new Handler(Looper.getMainLooper()).postDelayed(new RecoverImagesRunnable(this_apply, 3), 1000L);
                    if (!this_apply.isScanning) {
                        // Outside selection mode nothing can be recovered: with images listed, a
                        // snackbar asks for a selection; with none, a toast says nothing was
                        // found.
                        if (!this_apply.selectionMode) {
                            if (this_apply.images.size() > 0) {
                                RecoverAudiosBinding recoverAudiosBinding = this_apply.binding;
                                v3.e_2.j(recoverAudiosBinding);
                                String string = this_apply.getString(R.string.no_file_selected);
                                Snackbar snackbar = Snackbar.make(recoverAudiosBinding.rootLayout, string, Snackbar.LENGTH_LONG);
                                snackbar.setAction(R.string.ok, new SnackbarAction(4));
                                snackbar.show();
                            } else {
                                Toast.makeText(this_apply.getContext(), this_apply.getString(R.string.no_files_found), 0).show();
                            }
                        } else {
                            ImageGridAdapter imageGridAdapter = this_apply.imageAdapter;
                            if (imageGridAdapter == null) {
                                v3.e_2.m0("imageAdapter");
                                throw null;
                            } else if (imageGridAdapter.countSelected() > 0) {
                                FragmentActivity activity2 = this_apply.getActivity();
                                if (activity2 != null) {
                                    InterstitialAdManager.showAndLoadInterstitial(activity2, new RecoverImagesHandler(this_apply, 2));
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this_apply.getContext(), this_apply.getString(R.string.scanning_please_wait), 0).show();
                    }
                }
                return unit;
            default:
                v3.e_2.n(this_apply, "this$0");
                // Kind 2 is the callback that RecoverImagesHandler passes to the files-found
                // dialog.
                if (this_apply.isVisible() && !this_apply.isDetached()) {
                    this_apply.helper.refresh();
                }
                return unit;
        }
    }
}
