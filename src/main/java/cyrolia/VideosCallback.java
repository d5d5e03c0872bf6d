/*
 * Handles three fragment events, chosen by the action code passed at construction, each taking one
 * argument and returning Unit. Code 0 receives a Boolean loading state and stores it in isLoading.
 * When loading ends on a fragment with isEmpty set, it shows the files-found dialog and replaces
 * the progress bar with the empty animation or the list. Code 1 receives an ArrayList, copies it
 * into the fragment's videos and calls d on the adapter. Any other code receives a String and
 * builds the delete confirmation dialog.
 */
package cyrolia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.e0_2;

import app.clean.ChoiceClickListener;
import app.clean.DialogClickHandler;
import app.ui.binding.SavedDocsBinding;
import app.scan.ButtonColorListener;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import functions.OneArgFunction;

import java.util.ArrayList;

import kotlin.Unit;

public final class VideosCallback implements OneArgFunction {
    public final int action;
    public final CyroLiaFragment fragment;

    public VideosCallback(CyroLiaFragment cyroLiaFragment, int i) {
        this.action = i;
        this.fragment = cyroLiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        int i = this.action;
        CyroLiaFragment cyroLiaFragment = this.fragment;
        // 0: loading state changed, 1: video list changed, otherwise: delete requested
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                if (cyroLiaFragment.isVisible() && !cyroLiaFragment.isDetached()) {
                    // isLoading changes only while the fragment is visible and attached. A value
                    // arriving while hidden is dropped, and the scanning check in DeleteCallback
                    // keeps seeing the old value.
                    cyroLiaFragment.isLoading = bool;
                    // This step runs only when isEmpty is set and loading has just turned false.
                    // The visibility checks are repeated along with isRemoving, so a fragment that
                    // is being removed gets no dialog.
                    if (cyroLiaFragment.isEmpty && !bool && cyroLiaFragment.isVisible() && !cyroLiaFragment.isRemoving() && !cyroLiaFragment.isDetached()) {
                        cyroLiaFragment.layoutManager.invalidateSpanAssignments();
                        FragmentActivity activity = cyroLiaFragment.getActivity();
                        // showFilesFoundDialog receives the view model's scannedCount, which
                        // counts each file scanDirectory recorded, and a DeleteCallback of code 2
                        // whose invoke only invalidates span assignments. The cast throws
                        // ClassCastException under any host other than MainActivity.
                        if (activity != null && cyroLiaFragment.isVisible() && !cyroLiaFragment.isDetached()) {
                            ((MainActivity) activity).showFilesFoundDialog(0, cyroLiaFragment.getViewModel().scannedCount, 0, 2, 2, new DeleteCallback(cyroLiaFragment, 2));
                            // An empty videos list reveals emptyAnimation and a non-empty one
                            // reveals imagesRecyclerView, and the progress bar is hidden in both
                            // cases.
                            if (cyroLiaFragment.videos.size() == 0) {
                                SavedDocsBinding binding = cyroLiaFragment.binding;
                                NullChecks.checkNotNull(binding);
                                View emptyAnimation = binding.emptyAnimation;
                                NullChecks.checkValue(emptyAnimation, "emptyAnimation");
                                emptyAnimation.setVisibility(View.VISIBLE);
                                SavedDocsBinding progressBinding = cyroLiaFragment.binding;
                                NullChecks.checkNotNull(progressBinding);
                                View progressBar = progressBinding.progressBar;
                                NullChecks.checkValue(progressBar, "progressBar");
                                progressBar.setVisibility(View.GONE);
                            } else {
                                SavedDocsBinding binding = cyroLiaFragment.binding;
                                NullChecks.checkNotNull(binding);
                                View imagesRecyclerView = binding.imagesRecyclerView;
                                NullChecks.checkValue(imagesRecyclerView, "imagesRecyclerView");
                                imagesRecyclerView.setVisibility(View.VISIBLE);
                                SavedDocsBinding progressBinding = cyroLiaFragment.binding;
                                NullChecks.checkNotNull(progressBinding);
                                View progressBar = progressBinding.progressBar;
                                NullChecks.checkValue(progressBar, "progressBar");
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return unit;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                // The incoming elements are copied into videos instead of the list being kept, so
                // later changes to the source list do not reach videos until the next call. If the
                // incoming list is videos itself, clear empties it first and it stays empty.
                if (cyroLiaFragment.isVisible() && !cyroLiaFragment.isDetached()) {
                    ArrayList videos = cyroLiaFragment.videos;
                    videos.clear();
                    videos.addAll(arrayList);
                    e0_2 adapter = cyroLiaFragment.videoAdapter;
                    // An unassigned videoAdapter ends in an exception rather than a skipped
                    // refresh: throwUninitialized is called, and throw null follows.
                    if (adapter != null) {
                        adapter.d();
                    } else {
                        NullChecks.throwUninitialized("videoAdapter");
                        throw null;
                    }
                }
                return unit;
            default:
                String str = (String) obj;
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                // The String argument is only null-checked and does not affect the dialog.
                NullChecks.checkParameter(str, "it");
                // This branch deletes nothing itself. Cancel uses ChoiceClickListener code 2, and
                // only the Delete button's DialogClickHandler, code 2, receives the fragment.
                Dialog dialog = new AlertDialog.Builder(cyroLiaFragment.getContext(), R.style.MyAlertDialogStyle).setMessage(cyroLiaFragment.getString(R.string.want_to_delete)).setNegativeButton(cyroLiaFragment.getString(R.string.cancel), new ChoiceClickListener(2)).setPositiveButton(cyroLiaFragment.getString(R.string.delete), new DialogClickHandler(cyroLiaFragment, 2)).setTitle(cyroLiaFragment.getString(R.string.alert)).setIcon(cyroLiaFragment.getResources().getDrawable(R.drawable.ic_about, null)).create();
                // The show listener is attached before show, so ButtonColorListener with code 3
                // runs when the dialog first appears.
                dialog.setOnShowListener(new ButtonColorListener(dialog, cyroLiaFragment, 3));
                dialog.setCancelable(false);
                // Like the progress dialog, this one is shown only for a visible, attached
                // fragment, but it is created and styled either way.
                if (cyroLiaFragment.isVisible() && !cyroLiaFragment.isDetached()) {
                    dialog.show();
                }
                // requireContext throws IllegalStateException if the fragment has no context, even
                // when the dialog was never shown.
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(cyroLiaFragment.requireContext(), R.color.white)));
                    }
                }
                return unit;
        }
    }
}
