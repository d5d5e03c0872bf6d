/*
 * Dispatches callbacks for the saved-images fragment by index, reachable through h() and as an
 * androidx Observer whose onChanged forwards to h(). Index 0 takes the loading Boolean, stores it
 * in isLoading and, once loading is false, asks MainActivity for the files-found dialog with the
 * view model's imageCount. Index 1 copies the image list into the fragment and switches between
 * the grid and the empty animation. Index 2 builds the delete confirmation dialog. Any other index
 * drops the adapter's selected images from the list.
 */
package app.recovery.saved;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ChoiceClickListener;
import app.clean.DialogClickHandler;

import app.ui.binding.SavedDocsBinding;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

import app.callbacks.DependencyFactory;

import app.gallery.ImageGridAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.FileDataModel;

import app.scan.ButtonColorListener;

import x8.s_2;
import androidx.core.content.ContextCompat;

// The index selects which of the fragment's result callbacks this handler runs.
public final class SavedImagesResultHandler implements j9.l_2, androidx.lifecycle.Observer {
    /**
     * The value passed to h() must match the index: a Boolean for 0 and for unknown values, a List
     * for 1 and a String for 2, or the cast throws ClassCastException.
     */
    public final int index;
    public final SavedImagesFragment fragment;

    @Override
    public final Object h(Object obj) {
        Object unit = s_2.a;
        int index = this.index;
        SavedImagesFragment fragment = this.fragment;
        switch (index) {
            case 0:
                  Boolean booleanValue = (Boolean) obj;
                  v3.e_2.n(fragment, "this$0");
                  // Updates that arrive while the fragment is hidden or detached are dropped, so
                  // isLoading keeps its earlier value.
                  if (!fragment.isVisible() || fragment.isDetached()) {
                      return unit;
                  }
                  // obj must be a non-null Boolean, since it is unboxed into isLoading.
                  fragment.isLoading = booleanValue;
                  // Every false value that arrives while the fragment is visible, not being
                  // removed and attached opens the dialog, not only the first one.
                  if (!booleanValue && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached()) {
                      FragmentActivity activity = fragment.getActivity();
                      if (activity != null) {
                          ((MainActivity) activity).showFilesFoundDialog(0, fragment.getViewModel().imageCount, 0, 1, 2, new DependencyFactory(9));
                      }
                      return unit;
                  }
                  return unit;
            case 1:
                  List list = (List) obj;
                  v3.e_2.n(fragment, "this$0");
                  if (!fragment.isVisible() || fragment.isDetached()) {
                      return unit;
                  }
                  // The fragment's list is refilled in place rather than replaced, then the
                  // adapter is told that the whole data set changed.
                  ArrayList list1 = fragment.images;
                  list1.clear();
                  list1.addAll((Collection) list);
                  RecyclerView.Adapter adapter = fragment.imageAdapter;
                  if (adapter == null) {
                      v3.e_2.m0("imageAdapter");
                      throw null;
                  }
                  adapter.notifyDataSetChanged();
                  // An empty list shows emptyAnimation, and a list of, say, three images shows
                  // imagesRecyclerView. Both branches hide progressBar, and neither touches the
                  // other branch's view.
                  if (list1.size() == 0) {
                      SavedDocsBinding binding = fragment.binding;
                      v3.e_2.j(binding);
                      View view2 = binding.emptyAnimation;
                      v3.e_2.m(view2, "emptyAnimation");
                      view2.setVisibility(View.VISIBLE);
                      SavedDocsBinding binding3 = fragment.binding;
                      v3.e_2.j(binding3);
                      View view4 = binding3.progressBar;
                      v3.e_2.m(view4, "progressBar");
                      view4.setVisibility(View.GONE);
                      return unit;
                  }
                  SavedDocsBinding binding5 = fragment.binding;
                  v3.e_2.j(binding5);
                  View view6 = binding5.imagesRecyclerView;
                  v3.e_2.m(view6, "imagesRecyclerView");
                  view6.setVisibility(View.VISIBLE);
                  SavedDocsBinding binding7 = fragment.binding;
                  v3.e_2.j(binding7);
                  View view8 = binding7.progressBar;
                  v3.e_2.m(view8, "progressBar");
                  view8.setVisibility(View.GONE);
                  return unit;
            case 2:
                  String str = (String) obj;
                  v3.e_2.n(fragment, "this$0");
                  v3.e_2.n(str, "it");
                  // The Delete button goes to DialogClickHandler(fragment, 1) and Cancel goes to
                  // ChoiceClickListener(1). The chained setters return the same builder, so
                  // create() below includes them.
                  AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogStyle);
                  AlertDialog.Builder builder1 = builder.setMessage(fragment.getString(R.string.want_to_delete))
                          .setNegativeButton(fragment.getString(R.string.cancel), new ChoiceClickListener(1))
                          .setPositiveButton(fragment.getString(R.string.delete), new DialogClickHandler(fragment, 1))
                          .setTitle(fragment.getString(R.string.alert));
                  Resources resources = fragment.getResources();
                  builder1.setIcon(resources.getDrawable(R.drawable.ic_about, null));
                  Dialog dialog = builder.create();
                  dialog.setOnShowListener(new ButtonColorListener(dialog, fragment, 2));
                  // Non-cancelable, so only the dialog's buttons close it. show() is skipped for a
                  // hidden or detached fragment, but the window is still whitened.
                  dialog.setCancelable(false);
                  if (fragment.isVisible() && !fragment.isDetached()) {
                      dialog.show();
                  }
                  if (dialog.getWindow() != null) {
                      Window window = dialog.getWindow();
                      if (window != null) {
                          window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)));
                          return unit;
                      }
                      return unit;
                  }
                  return unit;
            default:
                  ((Boolean) obj).booleanValue();
                  ImageGridAdapter imageAdapter = fragment.imageAdapter;
                  if (imageAdapter == null) {
                      v3.e_2.m0("imageAdapter");
                      throw null;
                  }
                  // Each selected image is removed from fragment.images, with exceptions caught
                  // per item so one failure does not stop the rest. The adapter is not notified
                  // here.
                  for (FileDataModel image : (ArrayList<FileDataModel>) imageAdapter.getSelectedImages()) {
                      try {
                          fragment.images.remove(image);
                      } catch (Exception e) {
                          // Removal failures are ignored.
                      }
                  }
                  return unit;
        }
    }

    /**
     * Nothing here checks index; an unknown value takes the default branch, which removes the
     * selected images.
     */
    public SavedImagesResultHandler(SavedImagesFragment savedImagesFragment, int index) {
        this.index = index;
        this.fragment = savedImagesFragment;
    }

    /** As the observer of the view model's loading state and image list. */
    @Override
    public final void onChanged(Object value) {
        h(value);
    }
}
