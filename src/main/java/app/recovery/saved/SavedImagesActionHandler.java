/*
 * Runs the saved-images screen's button actions as a Function0: going back, recovering selected
 * images and deleting them. Every action must pass the fragment's clickEnabled guard first.
 * Recover and delete then post a SavedImagesDelayedTask to set the guard true again after one
 * second, stop with a toast while isLoading is set, and branch on selectionMode. In selection
 * mode, recovery launches RecoverImagesCoroutine on the IO dispatcher and deletion goes through
 * InterstitialAdManager; outside it the user gets a toast or a snackbar. Every path that does not
 * throw returns s_2.a.
 */
package app.recovery.saved;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;

import app.ui.binding.SavedDocsBinding;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

import app.gallery.ImageGridAdapter;

import java.util.List;

import app.valtalin.SnackbarAction;
import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import x8.s_2;

// The index selects which of the fragment's click actions this handler runs.
public final class SavedImagesActionHandler implements Function0<Object> {
    /**
     * 0, 1 and any other value choose the three actions handled in invoke(); an unknown index falls
     * through to the delete path.
     */
    public final int index;
    public final SavedImagesFragment fragment;

    @Override
    public final Object invoke() {
        Object unit = s_2.a;
        int index = this.index;
        SavedImagesFragment fragment = this.fragment;
        // clickEnabled acts as a click guard: each path clears it before running, so repeated taps
        // return early.
        switch (index) {
            case 0:
                  v3.e_2.n(fragment, "this$0");
                  if (!fragment.clickEnabled) {
                      return unit;
                  }
                  fragment.clickEnabled = false;
                  // This path posts no delayed task, so it never sets clickEnabled back to true
                  // itself.
                  fragment.goBackToSavedImages();
                  return unit;
            case 1:
                  v3.e_2.n(fragment, "this$0");
                  if (!fragment.clickEnabled) {
                      return unit;
                  }
                  fragment.clickEnabled = false;
                  // Re-enable clicks after one second
                  new Handler(Looper.getMainLooper()).postDelayed(new SavedImagesDelayedTask(fragment, 1), 1000L);
                  // This is checked after the guard is cleared, so a tap during a scan still
                  // blocks clicks for one second as well as showing the wait toast.
                  boolean loading = fragment.isLoading;
                  if (loading) {
                      Toast.makeText(fragment.getContext(), fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
                      return unit;
                  }
                  if (fragment.selectionMode) {
                      ImageGridAdapter imageAdapter = fragment.imageAdapter;
                      if (imageAdapter == null) {
                          v3.e_2.m0("imageAdapter");
                          throw null;
                      }
                      // With zero selected images nothing happens and no message is shown; the
                      // posted task still re-arms the guard.
                      if (imageAdapter.countSelected() > 0) {
                          // The dialog is built here from the fragment's context and handed to
                          // RecoverImagesCoroutine, which is launched in a new CoroutineScope on
                          // the IO dispatcher with default start.
                          ProgressDialog dialog = new ProgressDialog(fragment.getContext(), R.style.MyAlertDialogStyle);
                          BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoverImagesCoroutine(dialog, fragment, null));
                          return unit;
                      }
                      return unit;
                  }
                  // Outside selection mode recovery never starts: an empty list gives the no-files
                  // toast, otherwise a long snackbar says no file is selected.
                  List list = fragment.images;
                  if (list.isEmpty()) {
                      Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
                      return unit;
                  }
                  SavedDocsBinding binding = fragment.binding;
                  v3.e_2.j(binding);
                  String string = fragment.getString(R.string.no_file_selected);
                  Snackbar snackbar = Snackbar.make(binding.rootLayout, string, Snackbar.LENGTH_LONG);
                  snackbar.setAction(R.string.ok, new SnackbarAction(15));
                  snackbar.show();
                  return unit;
            default:
                  v3.e_2.n(fragment, "this$0");
                  // Logging comes before the click guard, so every tap is logged, even taps
                  // dropped while clickEnabled is false. The activity must be a MainActivity or
                  // the cast fails.
                  FragmentActivity activity = fragment.getActivity();
                  if (activity != null) {
                      ((MainActivity) activity).logEvent("btn_delete_img_clicked");
                  }
                  if (!fragment.clickEnabled) {
                      return unit;
                  }
                  fragment.clickEnabled = false;
                  // Re-enable clicks after one second
                  new Handler(Looper.getMainLooper()).postDelayed(new SavedImagesDelayedTask(fragment, 0), 1000L);
                  boolean loading2 = fragment.isLoading;
                  if (loading2) {
                      Toast.makeText(fragment.getContext(), fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
                      return unit;
                  }
                  // Unlike the recover path, no selection count is checked here.
                  // SavedImagesResultHandler with index 2, which builds the delete confirmation
                  // dialog, is handed to the interstitial manager, and nothing happens when the
                  // fragment has no activity.
                  if (fragment.selectionMode) {
                      FragmentActivity activity2 = fragment.getActivity();
                      if (activity2 != null) {
                          InterstitialAdManager.showAndLoadInterstitial(activity2, new SavedImagesResultHandler(fragment, 2));
                          return unit;
                      }
                      return unit;
                  }
                  List list2 = fragment.images;
                  // size() <= 0 is the same empty test as isEmpty() in the recover path.
                  if (list2.size() <= 0) {
                      Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
                      return unit;
                  }
                  SavedDocsBinding binding2 = fragment.binding;
                  v3.e_2.j(binding2);
                  String string2 = fragment.getString(R.string.no_file_selected_);
                  Snackbar snackbar2 = Snackbar.make(binding2.rootLayout, string2, Snackbar.LENGTH_LONG);
                  snackbar2.setAction(fragment.getString(R.string.ok), new SnackbarAction(14));
                  snackbar2.show();
                  return unit;
        }
    }

    /**
     * Index 0 goes back, 1 recovers and any other value deletes.
     */
    public SavedImagesActionHandler(SavedImagesFragment savedImagesFragment, int index) {
        this.index = index;
        this.fragment = savedImagesFragment;
    }
}
