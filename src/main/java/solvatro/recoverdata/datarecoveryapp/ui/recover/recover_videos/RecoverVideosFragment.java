/*
 * Shows video files in a three-column staggered grid, opens one in a player on a tap, and lets the
 * user mark several by long-pressing and tapping. onCreateView checks that each required child
 * view exists and otherwise throws with the first missing ID. It then builds the binding, adapter
 * and grid, starts a load coroutine on the IO dispatcher only when the list is still empty, and
 * observes two LiveData streams from the view model. The click handlers share videoList,
 * selectionMode and the adapter's selected count, and they keep the count text and the select-all
 * checkbox in step with it. onPause and onResume raise and clear the view model's isPaused flag.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import owners.OwnerProducer;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import app.callbacks.BannerAdLayoutListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import app.gallery.VideoGridAdapter;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;

import app.ui.binding.RecoverAudiosBinding;

import app.model.FileDataModel;

import app.clean.ViewModelStoreSupplier;
import app.clean.CreationExtrasSupplier;
import app.clean.ViewModelFactorySupplier;

import app.ui.selection.CheckedChangeHandler;

import java.util.ArrayList;

import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;

import observers.ObserverFunction;

import owners.OwnerSupplier;

import app.recover.videos.ClickCallback;
import app.recover.videos.RecoverVideosHandler;
import app.recover.videos.LoadVideosCoroutine;
import app.recover.videos.RecoverVideosViewModel;

import kotlinx.coroutines.Dispatchers;

import listeners.ImageSelectListener;

import support.KotlinSupport;

import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import touch.TouchListener;

import utils.ClickUtils;

public final class RecoverVideosFragment extends Fragment implements ImageSelectListener {
    /**
     * Given 0 in the static initializer below rather than inline, so it holds the same value as
     * DEFAULT_INDEX.
     */
    public static final int NO_SELECTION;
    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    public RecoverAudiosBinding binding;
    /**
     * Gates opening the player on a tap outside selection mode. It keeps Java's default of false
     * until something sets it, and until then such taps do nothing and return false.
     */
    public boolean canPlay;
    /**
     * Created in onCreateView. It is still null if no view was ever created, which is why
     * onDestroy checks it first.
     */
    public x0_2 backCallback;
    public boolean isAdLoaded;
    public boolean isLoading;
    /**
     * Mirrors the select-all checkbox as the click handlers set it: true only when every item is
     * selected.
     */
    public boolean selectAllChecked;
    /**
     * False means a tap opens the player; true means a tap toggles the item and the selection bar
     * is shown.
     */
    public boolean selectionMode;
    public VideoGridAdapter videoAdapter;
    public boolean itemsLocked;
    public boolean foundDialogPending;
    /**
     * Replaced with a new instance in every onCreateView, because a RecyclerView layout manager
     * can be attached to only one RecyclerView at a time and a recreated view has a new
     * RecyclerView.
     */
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Resolves the view model on the first getValue call, using the store, factory and creation
     * extras supplied from the lazily found owner.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * A fragment field, so it outlives view recreation. The same list object is handed to each new
     * VideoGridAdapter, and the click handlers check positions against its size.
     */
    public final ArrayList videoList;

    static {
        NO_SELECTION = 0;
    }

    public RecoverVideosFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 6);
        // LazyThreadSafetyMode.NONE takes no lock, so the owner must first be read on a single
        // thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer, 6));
        KClass kClass = Reflection.getOrCreateKotlinClass(RecoverVideosViewModel.class);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(lazyOwner, 5);
        CreationExtrasSupplier extrasProducer = new CreationExtrasSupplier(lazyOwner, 5);
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(this, lazyOwner, 5);
        viewModel$delegate = new ViewModelLazy(kClass, storeProducer, factoryProducer, extrasProducer);
        videoList = new ArrayList<>();
        // Start values: item events stay locked, and loading is assumed until onCreateView checks
        // whether the list already holds items.
        itemsLocked = true;
        isLoading = true;
        foundDialogPending = true;
        // This instance only serves until the first view exists; onCreateView swaps in a fresh
        // one.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    }

    public final RecoverVideosViewModel getViewModel() {
        // Each call goes through the same ViewModelLazy, so the view model is created once and the
        // cached instance is returned after that.
        return (RecoverVideosViewModel) viewModel$delegate.getValue();
    }

    public final void navigateBack() {
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        // Pops only while this fragment is the current destination, so a late second back or click
        // does not pop whichever screen is showing by then.
        if (destination != null && destination.getId() == R.id.recoverVideosFragment) {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    @Override
    public final boolean onItemClick(int position) {
        // Every item event is ignored while itemsLocked is true. It starts true in the constructor
        // and is only cleared outside this class, so clicks before then always return false.
        if (!this.itemsLocked && position >= 0 && position < this.videoList.size()) {
            // Outside selection mode a tap passes the file's path under the "videoPath" key to the
            // player destination. It returns false because no item became selected.
            if (!this.selectionMode) {
                if (position >= 0 && position < this.videoList.size() && this.canPlay) {
                    Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("videoPath", ((FileDataModel) this.videoList.get(position)).filePath)});
                    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                    // The same destination guard as navigateBack: a second tap that lands after
                    // the first has already left this screen does not navigate again from the
                    // player.
                    if (destination != null && destination.getId() == R.id.recoverVideosFragment) {
                        NavHostFragment.findNavController(this).navigate(R.id.videoPlayerFragment, bundle, null);
                    }
                }

                return false;
            } else {
                ((FileDataModel) this.videoList.get(position)).selected = !((FileDataModel) this.videoList.get(position)).selected;
                // The item was toggled first, so this count includes it. For example, with 5 items
                // and 3 selected, the checkbox reads "select all" and is unchecked; with all 5
                // selected, it reads "unselect all" and is checked.
                if (this.videoAdapter.getSelectedCount() > 0) {
                    String selectedText = this.getString(R.string.files_selected, new Object[]{String.valueOf(this.videoAdapter.getSelectedCount())});
                    this.binding.txtSelectedItems.setText(selectedText);
                    if (this.videoAdapter.getSelectedCount() < this.videoAdapter.getTotalCount()) {
                        this.binding.checkboxSelectAll.setText(this.getString(R.string.select_all));
                        this.selectAllChecked = false;
                        this.binding.checkboxSelectAll.setChecked(false);
                    } else if (this.videoAdapter.getSelectedCount() == this.videoAdapter.getTotalCount()) {
                        this.binding.checkboxSelectAll.setText(this.getString(R.string.unselect_all));
                        this.selectAllChecked = true;
                        this.binding.checkboxSelectAll.setChecked(true);
                    }
                } else {
                    // Unselecting the last selected item ends selection mode, so the next tap
                    // opens the player instead of selecting.
                    this.selectionMode = false;
                    this.binding.txtSelectedItems.setText(this.getString(R.string.files_selected_0));
                    if (this.videoAdapter.getSelectedCount() == 0) {
                        View selectionBar = this.binding.itemSelectionRecovery;
                        // 8 is View.GONE, which removes the selection bar from the layout.
                        selectionBar.setVisibility(8);
                    }
                }

                // Returns the clicked item's new selected state.
                return ((FileDataModel) this.videoList.get(position)).selected;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean onItemLongClick(int position) {
        // A long press switches selection mode: off clears every selection, and on selects or
        // unselects the pressed item.
        if (!this.itemsLocked && position >= 0 && position < this.videoList.size()) {
            if (this.selectionMode) {
                this.selectionMode = false;
                // The ternary maps the mode to 0 (View.VISIBLE) or 8 (View.GONE).
                this.binding.itemSelectionRecovery.setVisibility(this.selectionMode ? 0 : 8);
                // Clears all selections through the adapter; false is returned because the pressed
                // item is not left selected.
                this.videoAdapter.clearSelection();
                return false;
            } else {
                this.selectionMode = true;
                this.binding.itemSelectionRecovery.setVisibility(this.selectionMode ? 0 : 8);
                ((FileDataModel) this.videoList.get(position)).selected = !((FileDataModel) this.videoList.get(position)).selected;
                // Counted after the toggle. For example, a first long press in a one-item list
                // gives 1 selected out of 1 total, so the checkbox switches to "unselect all" and
                // checked.
                String selectedText = this.getString(R.string.files_selected, new Object[]{String.valueOf(this.videoAdapter.getSelectedCount())});
                this.binding.txtSelectedItems.setText(selectedText);
                if (this.videoAdapter.getSelectedCount() < this.videoAdapter.getTotalCount()) {
                    this.binding.checkboxSelectAll.setText(this.getString(R.string.select_all));
                    this.selectAllChecked = false;
                    this.binding.checkboxSelectAll.setChecked(false);
                } else if (this.videoAdapter.getSelectedCount() == this.videoAdapter.getTotalCount()) {
                    this.binding.checkboxSelectAll.setText(this.getString(R.string.unselect_all));
                    this.selectAllChecked = true;
                    this.binding.checkboxSelectAll.setChecked(true);
                }

                // Returns the pressed item's new selected state.
                return ((FileDataModel) this.videoList.get(position)).selected;
            }
        } else {
            return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned root is what the fragment attaches.
        View view = inflater.inflate(R.layout.fragment_recover_videos, container, false);
        // Tracks the ID being checked at each step, so if any lookup returns null the exception
        // below names the first absent view.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) com.bumptech.glide.e_2.f(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.btn_back;
            ImageView btnBack = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_back);
            if (btnBack != null) {
                missingId = R.id.btn_delete;
                // Checked for presence only; it is not kept in the binding.
                if ((ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_delete) != null) {
                    missingId = R.id.btn_recover;
                    ImageView btnRecover = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_recover);
                    if (btnRecover != null) {
                        missingId = R.id.checkbox_select_all;
                        CheckBox checkboxSelectAll = (CheckBox) com.bumptech.glide.e_2.f(view, R.id.checkbox_select_all);
                        if (checkboxSelectAll != null) {
                            missingId = R.id.empty_animation;
                            LottieAnimationView emptyAnimation = (LottieAnimationView) com.bumptech.glide.e_2.f(view, R.id.empty_animation);
                            if (emptyAnimation != null) {
                                missingId = R.id.guideline2;
                                // Checked for presence only, like the progress, title and top bar
                                // views below.
                                if ((Guideline) com.bumptech.glide.e_2.f(view, R.id.guideline2) != null) {
                                    missingId = R.id.images_recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.f(view, R.id.images_recyclerView);
                                    if (recyclerView != null) {
                                        missingId = R.id.item_selection_recovery;
                                        ConstraintLayout itemSelectionRecovery = (ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.item_selection_recovery);
                                        if (itemSelectionRecovery != null) {
                                            missingId = R.id.progress;
                                            if ((ProgressBar) com.bumptech.glide.e_2.f(view, R.id.progress) != null) {
                                                missingId = R.id.progress_bar;
                                                ConstraintLayout progressBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    missingId = R.id.snackbar_layout;
                                                    CoordinatorLayout snackbarLayout = (CoordinatorLayout) com.bumptech.glide.e_2.f(view, R.id.snackbar_layout);
                                                    if (snackbarLayout != null) {
                                                        missingId = R.id.textTitle;
                                                        if ((TextView) com.bumptech.glide.e_2.f(view, R.id.textTitle) != null) {
                                                            missingId = R.id.top_bar;
                                                            if ((ConstraintLayout) com.bumptech.glide.e_2.f(view, R.id.top_bar) != null) {
                                                                missingId = R.id.txt_selected_items;
                                                                TextView txtSelectedItems = (TextView) com.bumptech.glide.e_2.f(view, R.id.txt_selected_items);
                                                                if (txtSelectedItems != null) {
                                                                    // The cast requires the layout's root element to be
                                                                    // a ConstraintLayout.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    this.binding = new RecoverAudiosBinding(root, adContainer, btnBack, btnRecover, checkboxSelectAll, emptyAnimation, recyclerView, itemSelectionRecovery, progressBar, snackbarLayout, txtSelectedItems, 3);
                                                                    // The back callback is registered with the view
                                                                    // lifecycle as its owner, so it goes with the view
                                                                    // and each new view adds its own. onDestroy disables
                                                                    // and removes the last one.
                                                                    this.backCallback = new x0_2(this, 9);
                                                                    OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
                                                                    LifecycleOwner backOwner = this.getViewLifecycleOwner();
                                                                    dispatcher.addCallback(backOwner, this.backCallback);
                                                                    Context context = this.requireContext();
                                                                    // Passes this fragment as the ImageSelectListener,
                                                                    // and it shares videoList with the adapter.
                                                                    this.videoAdapter = new VideoGridAdapter(context, this.videoList, this);
                                                                    this.layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                                                                    this.binding.recyclerView.setLayoutManager(this.layoutManager);
                                                                    this.binding.recyclerView.setAdapter(this.videoAdapter);
                                                                    boolean loading;
                                                                    // The list persists across view recreation, for
                                                                    // example on returning from the player. A non-empty
                                                                    // list skips the reload and hides the progress view
                                                                    // at once.
                                                                    if (this.videoList.size() == 0) {
                                                                        RecoverVideosViewModel viewModel = this.getViewModel();
                                                                        // Runs in viewModelScope on the IO dispatcher, so
                                                                        // the load keeps going if the view is destroyed and
                                                                        // is cancelled when the view model is cleared.
                                                                        KotlinSupport.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new LoadVideosCoroutine(viewModel, null), 2);
                                                                        loading = true;
                                                                    } else {
                                                                        View progressView = this.binding.progressBar;
                                                                        progressView.setVisibility(8);
                                                                        loading = false;
                                                                    }

                                                                    // Records whether a load was started for this view.
                                                                    this.isLoading = loading;
                                                                    LiveData itemsLiveData = this.getViewModel().itemsLiveData;
                                                                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                                    RecoverVideosHandler itemsCallback = new RecoverVideosHandler(this, 0);
                                                                    // Observing with the view lifecycle owner removes
                                                                    // both observers when the view is destroyed, so they
                                                                    // cannot run against the binding after it is set to
                                                                    // null.
                                                                    itemsLiveData.observe(viewLifecycleOwner, new ObserverFunction(6, itemsCallback));
                                                                    LiveData scanningLiveData = this.getViewModel().scanningLiveData;
                                                                    LifecycleOwner scanningLifecycleOwner = this.getViewLifecycleOwner();
                                                                    RecoverVideosHandler scanningCallback = new RecoverVideosHandler(this, 1);
                                                                    scanningLiveData.observe(scanningLifecycleOwner, new ObserverFunction(6, scanningCallback));
                                                                    return this.binding.root;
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

        // getResourceName gives the full package:type/name form of the first ID that was not
        // found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Null when onCreateView never ran, for example if the fragment was destroyed before it
        // got a view.
        OnBackPressedCallback callback = this.backCallback;
        if (callback != null) {
            callback.setEnabled(false);
            // Disabled first, then detached from the dispatcher, so it cannot handle a back press
            // after the fragment is gone.
            this.backCallback.remove();
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding holds views of the destroyed layout. It must not be read between here and
        // the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Any exception from resolving the view model is swallowed, so pausing can never fail from
        // here.
        try {
            this.getViewModel().isPaused = true;
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Mirrors onPause: clears the flag and ignores any exception from reaching the view
            // model.
            this.getViewModel().isPaused = false;
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logging is skipped when the fragment has no activity; otherwise the cast requires
        // MainActivity as the host.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("on_view_created_recover_vid");
        }

        ImageView backButton = this.binding.btnBack;
        // The same ClickCallback type with different integer arguments serves the back and recover
        // buttons.
        ClickUtils.setOnClick(backButton, new ClickCallback(this, 0));
        ImageView recoverButton = this.binding.btnRecover;
        ClickUtils.setOnClick(recoverButton, new ClickCallback(this, 1));
        TouchListener touchListener = new TouchListener(this, 4);
        // The checkbox gets both a touch listener and a checked-change listener, so both a touch
        // and a programmatic setChecked from the click handlers reach handler code.
        this.binding.checkboxSelectAll.setOnTouchListener(touchListener);
        CheckedChangeHandler checkedChangeHandler = new CheckedChangeHandler(this, 5);
        this.binding.checkboxSelectAll.setOnCheckedChangeListener(checkedChangeHandler);
        Context context = this.getContext();
        // A new AdView per view, built from the current context; a null context leaves it null.
        this.adView = context != null ? new AdView(context) : null;
        this.binding.adContainer.addView(this.adView);
        // The listener is called on every global layout pass of the ad container, not just the
        // first one.
        this.binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 5));
    }
}
