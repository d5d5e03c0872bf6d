/*
 * Shows recoverable documents from DrareVoViewModel in a RecyclerView. A tap either opens the file
 * in an outside app through a FileProvider URI and a chooser, or, in selection mode, toggles the
 * item's selected state. onCreateView looks up every required child view, builds the binding and
 * hands the documents list to a RecoverFilesAdapter with this fragment as listener. onViewCreated
 * then stores a load job from the view model and observes its loading and documents LiveData with
 * the view's lifecycle. It also wires the select-all, recover and back controls and adds a banner
 * AdView. The click handlers share the documents list and the selectionMode, allSelected,
 * isLoading and isFileOpening flags, and they rely on binding, which is only set between
 * onCreateView and onDestroyView.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import owners.OwnerProducer;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.selection.CheckedChangeHandler;

import adapter.RecoverFilesAdapter;

import app.callbacks.BannerAdLayoutListener;

import androidx.activity.OnBackPressedDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import listeners.BackClickListener;

import databinding.RecoverFilesBinding;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import listeners.ImageSelectListener;

import app.model.FileDataModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;

import drarevo.LoadDocumentsBlock;
import app.drarevo.DocsUpdateCallback;
import drarevo.DrareVoViewModel;

import kotlinx.coroutines.Dispatchers;

import app.clean.CreationExtrasSupplier;
import app.clean.ViewModelFactorySupplier;
import app.clean.ViewModelStoreSupplier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import utils.SafeClick;
import observers.ObserverFunction;
import touch.TouchListener;
import owners.OwnerSupplier;
import clicks.FragmentClickAction;

public final class DrareVoFragment extends Fragment implements ImageSelectListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the click handlers dereference it
     * without a check, so they must only run while the view exists.
     */
    public RecoverFilesBinding binding;
    public RecoverFilesAdapter documentAdapter;
    /**
     * Final, so the same list object handed to the adapter's constructor stays in place; both
     * click handlers index it by the position they receive and check that position against its
     * size first.
     */
    public final ArrayList<FileDataModel> documents = new ArrayList<>();
    // blocks repeated open requests until the fragment is resumed again
    public boolean isFileOpening;
    public x0_2 backCallback;
    /**
     * Chooses what onItemClick does: false opens the file, true toggles its selection. The first
     * long press sets it; a second long press clears it, and so does a click that leaves zero
     * items selected.
     */
    public boolean selectionMode;
    /**
     * Mirrors the select-all checkbox as the click handlers set it: true only when the adapter's
     * selected count equals its file count.
     */
    public boolean allSelected;
    /**
     * Starts true, so both click handlers return false at once until it is set to false.
     */
    public boolean isLoading = true;

    public AdView adView;
    public boolean adRequested;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved on first getValue() through the suppliers built in the constructor; getViewModel
     * casts that result, so every caller shares one DrareVoViewModel instance.
     */
    public final ViewModelLazy viewModel;
    public final DrareVoViewModel getViewModel() {
        return (DrareVoViewModel) this.viewModel.getValue();
    }

    /**
     * Builds the lazy view model from its Kotlin class plus store, factory and creation-extras
     * suppliers. All three read one shared lazy owner, so they resolve against the same owner.
     * LazyThreadSafetyMode.NONE adds no locking, so that owner must first be read from a single
     * thread.
     */
    public DrareVoFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 4);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer, 4));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(DrareVoViewModel.class);
        ViewModelStoreSupplier ownerSupplier = new ViewModelStoreSupplier(lazyOwner, 3);
        CreationExtrasSupplier extrasSupplier = new CreationExtrasSupplier(lazyOwner, 3);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(this, lazyOwner, 3);
        viewModel = new ViewModelLazy(viewModelClass, ownerSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        View view = inflater.inflate(R.layout.fragment_recover_docs, container, false);
        int id = R.id.ad_container;
        // Each lookup stores its id in id before searching. The first child that comes back null
        // leaves its own id there for the exception below. For example, a layout without
        // btn_delete stops at that check, and the message names btn_delete.
        FrameLayout adContainer = (FrameLayout) com.bumptech.glide.e_2.f(view, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.audios_recyclerView;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.f(view, R.id.audios_recyclerView);
            if (recyclerView != null) {
                id = R.id.btn_back;
                ImageView imgBack = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_back);
                if (imgBack != null) {
                    id = R.id.btn_delete;
                    ImageView imgDelete = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_delete);
                    if (imgDelete != null) {
                        id = R.id.btn_recover;
                        ImageView imgRecover = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_recover);
                        if (imgRecover != null) {
                            id = R.id.checkbox_select_all;
                            CheckBox checkboxSelectAll = (CheckBox) com.bumptech.glide.e_2.f(view, R.id.checkbox_select_all);
                            if (checkboxSelectAll != null) {
                                id = R.id.empty_animation;
                                LottieAnimationView emptyAnimation = (LottieAnimationView) com.bumptech.glide.e_2.f(view, R.id.empty_animation);
                                if (emptyAnimation != null) {
                                    id = R.id.guideline2;
                                    Guideline guideline2 = (Guideline) com.bumptech.glide.e_2.f(view, R.id.guideline2);
                                    if (guideline2 != null) {
                                        id = R.id.item_selection_recovery;
                                        ConstraintLayout itemSelectionRecovery = (ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.item_selection_recovery);
                                        if (itemSelectionRecovery != null) {
                                            id = R.id.progress;
                                            ProgressBar progress = (ProgressBar) com.bumptech.glide.e_2.f(view, R.id.progress);
                                            if (progress != null) {
                                                id = R.id.progress_bar;
                                                ConstraintLayout progressBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    id = R.id.snackbar_layout;
                                                    CoordinatorLayout snackbarLayout = (CoordinatorLayout) com.bumptech.glide.e_2.f(view, R.id.snackbar_layout);
                                                    if (snackbarLayout != null) {
                                                        id = R.id.textView11;
                                                        TextView textView11 = (TextView) com.bumptech.glide.e_2.f(view, R.id.textView11);
                                                        if (textView11 != null) {
                                                            id = R.id.top_bar;
                                                            ConstraintLayout topBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.top_bar);
                                                            if (topBar != null) {
                                                                id = R.id.txt_selected_items;
                                                                TextView txtSelectedItems = (TextView) com.bumptech.glide.e_2.f(view, R.id.txt_selected_items);
                                                                if (txtSelectedItems != null) {
                                                                    // The inflated root must itself be a
                                                                    // ConstraintLayout, or this cast throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The binding holds the root and the looked-up
                                                                    // children that the rest of the fragment reaches
                                                                    // through binding fields.
                                                                    RecoverFilesBinding binding3 = new RecoverFilesBinding(
                                                                        root, adContainer, recyclerView, imgBack, imgRecover,
                                                                        checkboxSelectAll, emptyAnimation, itemSelectionRecovery,
                                                                        progressBar, snackbarLayout, txtSelectedItems,1
                                                                    );
                                                                    this.binding = binding3;

                                                                    // The back callback is registered against the
                                                                    // view's lifecycle, so it goes when this view goes;
                                                                    // onDestroy also disables and removes the latest.
                                                                    this.backCallback = new x0_2(this, 7);
                                                                    // requireActivity throws IllegalStateException if
                                                                    // the fragment is not attached, which cannot happen
                                                                    // while the fragment manager is creating its view.
                                                                    OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
                                                                    LifecycleOwner provider = this.getViewLifecycleOwner();
                                                                    x0_2 onBackPressedCallback = this.backCallback;
                                                                    dispatcher.addCallback(provider, onBackPressedCallback);

                                                                    Context context = this.requireContext();
                                                                    ArrayList<FileDataModel> arrayList = this.documents;
                                                                    // The fragment passes itself as the
                                                                    // ImageSelectListener whose onItemClick and
                                                                    // onItemLongClick handle taps on rows, along with
                                                                    // the shared documents list.
                                                                    this.documentAdapter = new RecoverFilesAdapter(context, arrayList, this, 1);
                                                                    RecoverFilesBinding currentBinding = this.binding;
                                                                    RecoverFilesAdapter adapter = this.documentAdapter;
                                                                    currentBinding.audiosRecyclerView.setAdapter(adapter);
                                                                    ConstraintLayout parent = this.binding.root;
                                                                    // The root, not the inflated view variable, is
                                                                    // returned so the caller gets the binding's own
                                                                    // root.
                                                                    return parent;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is absent; getResourceName turns the stored id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getActivity may return null, so the event is logged only when attached; a host that is
        // not a MainActivity would make the cast throw.
        FragmentActivity requireActivity = getActivity();
        if (requireActivity != null) {
            ((MainActivity) requireActivity).logEvent("on_view_created_recover_doc");
        }
        DrareVoViewModel docsViewModel = this.getViewModel();
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(docsViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The result of v3.e_2.S, given the view model's scope, the IO dispatcher and a
        // LoadDocumentsBlock for this view model, is stored in loadJob. Each new view of this
        // fragment runs this again and overwrites the earlier value.
        docsViewModel.loadJob = v3.e_2.S(scope, dispatcher, null, new LoadDocumentsBlock(docsViewModel, null), 2);
        MutableLiveData loadingLiveData = this.getViewModel().loadingLiveData;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        DocsUpdateCallback loadingObserver = new DocsUpdateCallback(this, 1);
        ObserverFunction loadingObserverWrapper = new ObserverFunction(4, loadingObserver);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observers do not run after onDestroyView has cleared binding.
        loadingLiveData.observe(viewLifecycleOwner, loadingObserverWrapper);
        MutableLiveData documentsLiveData = this.getViewModel().documentsLiveData;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        DocsUpdateCallback documentsObserver = new DocsUpdateCallback(this, 2);
        ObserverFunction documentsObserverWrapper = new ObserverFunction(4, documentsObserver);
        // The documents observer is registered separately from the loading observer, so each
        // LiveData drives its own DocsUpdateCallback.
        documentsLiveData.observe(viewLifecycleOwner, documentsObserverWrapper);
        RecoverFilesBinding binding = this.binding;
        // The select-all checkbox gets both a touch listener and a checked-change listener;
        // setChecked calls in the click handlers fire the checked-change one whenever the state
        // actually changes.
        binding.checkboxSelectAll.setOnTouchListener(new TouchListener(this, 2));
        RecoverFilesBinding binding2 = this.binding;
        binding2.checkboxSelectAll.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
        RecoverFilesBinding binding3 = this.binding;
        ImageView imageView = binding3.btnRecover;
        // SafeClick.setOnClickAction attaches the recover action instead of a plain
        // setOnClickListener call.
        SafeClick.setOnClickAction(imageView, new FragmentClickAction(this, 8));
        RecoverFilesBinding binding4 = this.binding;
        binding4.btnBack.setOnClickListener(new BackClickListener(this, 6));
        Context context = this.getContext();
        // The AdView is created only when a context is available; it is built in code rather than
        // inflated, then put into ad_container below.
        this.adView = context != null ? new AdView(context) : null;
        RecoverFilesBinding binding5 = this.binding;
        binding5.adContainer.addView(this.adView);
        RecoverFilesBinding binding6 = this.binding;
        // This listener is added after the AdView is inserted, so the layout passes it sees
        // include the ad.
        binding6.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception while resolving the view model is swallowed, so onResume always
            // reaches the line that clears isFileOpening.
            getViewModel().isPaused = false;
        } catch (Exception ex) {
        }
        // Cleared on each resume, including the return from the chooser or viewer app, which
        // re-enables opening files.
        this.isFileOpening = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The flag on the view model is set to true while paused; as in onResume, a failure to
            // reach the view model is ignored.
            getViewModel().isPaused = true;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view tree.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        // backCallback is only set in onCreateView, so it stays null if no view was ever created;
        // the null check guards that case.
        x0_2 callback = this.backCallback;
        if (callback != null) {
            callback.d(false);
            x0_2 onBackPressedCallback = this.backCallback;
            onBackPressedCallback.c();
        }
        super.onDestroy();
    }

    public boolean isCreated = true;

    @Override
    public boolean onItemClick(int position) {
        // Rejects taps while loading and any stale position: with 5 documents, position 5 or -1
        // returns false without touching the list.
        if (isLoading || position < 0 || position >= documents.size()) {
            return false;
        }
        if (!selectionMode) {
            // outside selection mode a click opens the file in an external viewer
            if (position >= 0 && position < this.documents.size()) {
                boolean isFileOpening = this.isFileOpening;
                ArrayList<FileDataModel> documents = this.documents;
                if (!isFileOpening) {
                    try {
                        // The flag is set before any work that can throw. If the FileProvider
                        // lookup or startActivity fails, the catch clears it again and returns
                        // false, so a later tap can open a file.
                        this.isFileOpening = true;
                        Context requireContext = this.requireContext();
                        FileDataModel item = documents.get(position);
                        File file = new File(item.filePath);
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app. A file outside its configured paths
                        // makes getUriForFile throw, which the catch below handles.
                        Uri uri = FileProvider.getUriForFile(requireContext, requireContext.getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Without the read grant the chosen viewer app cannot read the content URI
                        // returned by FileProvider.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(fileExtensionFromUrl);
                        if (StringsKt.equals(fileExtensionFromUrl, "", true)
                            || mimeTypeFromExtension == null) {
                            intent.setDataAndType(uri, "text/*");
                        } else {
                            intent.setDataAndType(uri, mimeTypeFromExtension);
                        }
                        String chooserTitle = this.getString(R.string.choose_one);
                        // A chooser lets the user pick the viewer each time, using the choose_one
                        // string as its title.
                        Intent chooser = Intent.createChooser(intent, chooserTitle);
                        this.startActivity(chooser);
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        this.isFileOpening = false;
                        return false;
                    }
                }
            }
            // Reached when a file is already being opened. A repeated click is ignored until
            // onResume clears isFileOpening, so tapping twice cannot launch two choosers.
            return false;
        }
        // Selection mode: flip this item's flag, then bring the count label and select-all
        // checkbox in line with the adapter's counts.
        FileDataModel item = this.documents.get(position);
        item.selected = !documents.get(position).selected;
        RecoverFilesAdapter adapter = this.documentAdapter;
        if (adapter != null) {
            if (adapter.getSelectedCount() > 0) {
                // Example: 3 of 10 files selected shows "(3)", the select_all text and an
                // unchecked box; 10 of 10 shows "(10)", unselect_all and a checked box.
                String selectedText = "(" + adapter.getSelectedCount() + ')';
                RecoverFilesBinding binding2 = this.binding;
                binding2.txtSelectedItems.setText(selectedText);
                if (adapter.getSelectedCount() < adapter.getFileCount()) {
                    RecoverFilesBinding binding3 = this.binding;
                    String string = this.getString(R.string.select_all);
                    binding3.checkboxSelectAll.setText(string);
                    this.allSelected = false;
                    RecoverFilesBinding binding4 = this.binding;
                    binding4.checkboxSelectAll.setChecked(false);
                } else {
                    // A selected count above the file count matches neither branch and leaves the
                    // checkbox as it was.
                    if (adapter.getSelectedCount() == adapter.getFileCount()) {
                        RecoverFilesBinding binding5 = this.binding;
                        String string = this.getString(R.string.unselect_all);
                        binding5.checkboxSelectAll.setText(string);
                        this.allSelected = true;
                        RecoverFilesBinding binding6 = this.binding;
                        binding6.checkboxSelectAll.setChecked(true);
                    }
                }
            } else {
                // Deselecting the last item leaves selection mode, so the next tap opens a file
                // again; the label falls back to the files_selected_0 string and the action bar is
                // hidden.
                this.selectionMode = false;
                RecoverFilesBinding binding7 = this.binding;
                String string = this.getString(R.string.files_selected_0);
                binding7.txtSelectedItems.setText(string);
                if (adapter.getSelectedCount() == 0) {
                    RecoverFilesBinding binding8 = this.binding;
                    binding8.itemSelectionRecovery.setVisibility(View.GONE);
                }
            }
        }
        this.documentAdapter.d();
        // Returns the item's new selected state, so deselecting returns false.
        return documents.get(position).selected;
    }

    // a long press enters selection mode, or leaves it and clears the selection
    @Override
    public boolean onItemLongClick(int position) {
        // Same guard as onItemClick, so presses during loading or with a stale position do
        // nothing.
        if (this.isLoading || position < 0 || position >= this.documents.size()) {
            return false;
        }
        ArrayList<FileDataModel> documents = this.documents;
        // Entering selection mode: show the action bar and toggle the pressed item, then set the
        // label and checkbox from the adapter's counts. For example, in a one-file list one long
        // press gives "(1)", unselect_all and a checked box.
        if (!this.selectionMode) {
            this.selectionMode = true;
            RecoverFilesBinding binding = this.binding;
            binding.itemSelectionRecovery.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
            (documents.get(position)).selected = !(this.documents.get(position)).selected;
            StringBuilder builder = new StringBuilder("(");
            RecoverFilesAdapter adapter = this.documentAdapter;
            String selectedText = builder.append(adapter.getSelectedCount()).append(')').toString();
            RecoverFilesBinding binding2 = this.binding;
            binding2.txtSelectedItems.setText(selectedText);
            RecoverFilesAdapter adapter2 = this.documentAdapter;
            if (adapter2.getSelectedCount() < adapter2.getFileCount()) {
                RecoverFilesBinding binding3 = this.binding;
                String selectAllText = this.getString(R.string.select_all);
                binding3.checkboxSelectAll.setText(selectAllText);
                this.allSelected = false;
                RecoverFilesBinding binding4 = this.binding;
                binding4.checkboxSelectAll.setChecked(false);
            } else {
                RecoverFilesAdapter adapter3 = this.documentAdapter;
                RecoverFilesAdapter adapter4 = this.documentAdapter;
                if (adapter3.getSelectedCount() == adapter4.getFileCount()) {
                    RecoverFilesBinding binding5 = this.binding;
                    String unselectAllText = this.getString(R.string.unselect_all);
                    binding5.checkboxSelectAll.setText(unselectAllText);
                    this.allSelected = true;
                    RecoverFilesBinding binding6 = this.binding;
                    binding6.checkboxSelectAll.setChecked(true);
                }
            }
            this.documentAdapter.d();
            // Returns the pressed item's new selected state, as onItemClick does.
            return documents.get(position).selected;
        } else {
            // Leaving selection mode: the adapter clears every item's selection and the bar hides
            // because selectionMode is now false. The count label and checkbox text are rewritten
            // only the next time selection mode is entered.
            this.selectionMode = false;
            this.documentAdapter.clearSelection();
            this.documentAdapter.d();
            RecoverFilesBinding binding = this.binding;
            binding.itemSelectionRecovery.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
            // Always false here, since every item has just been deselected.
            return false;
        }
    }

}
