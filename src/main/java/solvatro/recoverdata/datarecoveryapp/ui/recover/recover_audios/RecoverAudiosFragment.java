/*
 * Lists recovered audio files, plays one when it is tapped, and lets the user pick several for
 * recovery through a selection mode. onCreateView builds the binding, a MediaPlayer, a back
 * callback and the AudioAdapter over the shared audioItems list. onViewCreated then starts the
 * scan in RecoverViewModel and observes its loading and audio LiveData. The click handlers read
 * audioItems, isBusy and isSelectionMode, so they depend on those having been set up first.
 * Lifecycle callbacks stop playback on pause and release the player and binding when the view
 * goes.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import owners.OwnerProducer;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import valtalin.RecoverAudiosClick;
import app.valtalin.RecoverViewModel;
import valtalin.ResetPlayGuardTask;
import valtalin.ScanCoroutine;
import app.valtalin.RecoverAudiosCallback;
import androidx.activity.OnBackPressedDispatcher;
import app.callbacks.BannerAdLayoutListener;
import app.ui.binding.RecoverAudiosBinding;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import app.gallery.AudioAdapter;
import kotlin.jvm.internal.Reflection;
import listeners.ImageSelectListener;
import app.model.FileDataModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import observers.ObserverFunction;
import owners.OwnerSupplier;
import runnables.StartPlaybackTask;
import app.ui.selection.CheckedChangeHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import touch.TouchListener;
import utils.ClickUtils;
import app.clean.CreationExtrasSupplier;
import app.clean.ViewModelFactorySupplier;
import app.clean.ViewModelStoreSupplier;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the adapter's ImageSelectListener, so row taps and long presses arrive here as positions
 * into audioItems.
 */
public final class RecoverAudiosFragment extends Fragment implements ImageSelectListener {
    public RecoverAudiosBinding binding;
    public AudioAdapter audioAdapter;
    /**
     * Replaced on every play tap and released in onDestroyView, so any code holding an older
     * reference may be holding a released player.
     */
    public MediaPlayer mediaPlayer;
    public x0_2 backCallback;
    public AdView adView;


    /**
     * Resolves RecoverViewModel lazily from the store, factory and extras suppliers built in the
     * constructor, so it is only looked up when getViewModel is first called.
     */
    public final ViewModelLazy viewModel$delegate;

    public final RecoverViewModel getViewModel() {
        return (RecoverViewModel) this.viewModel$delegate.getValue();
    }

    public int currentPosition;
    /**
     * Starts true in the constructor, so both click handlers ignore every tap until something
     * calls setBusy(false).
     */
    public boolean isBusy;
    /**
     * The same list object is handed to the adapter in onCreateView and indexed by position in
     * both click handlers, so its order must match the rows shown.
     */
    public final ArrayList audioItems = new ArrayList();
    /**
     * While true, taps toggle selection instead of playing audio.
     */
    public boolean isSelectionMode;
    /**
     * Mirrors the select-all checkbox: true only when the adapter reports every item selected.
     */
    public boolean isAllSelected = false;

    public String currentPath;
    public boolean adRequested;
    public int pendingIndex;
    /**
     * Cleared on each play tap and set again by the delayed task, which limits playback to about
     * one start per second.
     */
    public boolean canPlay;

    // Accessors the result callback (RecoverAudiosCallback) uses
    public final AudioAdapter getAudioAdapter() {
        return audioAdapter;
    }

    public final RecoverAudiosBinding getBinding() {
        return binding;
    }

    /**
     * Lets the result callback enter or leave selection mode; it changes no views, so the caller
     * must update them itself.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.isSelectionMode = selectionMode;
    }

    public final void setBusy(boolean busy) {
        this.isBusy = busy;
    }

    /**
     * Looks up each required child view in turn, stops at the first one that is missing, and only
     * when all are found builds the binding, player, back callback and adapter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recover_audios, container, false);

        // i always holds the ID currently being looked up, so if a lookup fails, the exception at
        // the end names that exact view, for example the delete button's ID if that view is
        // absent.
        int i = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) com.bumptech.glide.e_2.f(view, i);
        if (adContainer != null) {
            i = R.id.audios_recyclerView;
            RecyclerView audiosRecyclerView = (RecyclerView) com.bumptech.glide.e_2.f(view, i);
            if (audiosRecyclerView != null) {
                i = R.id.btn_back;
                ImageView btnBack = (ImageView) com.bumptech.glide.e_2.f(view, i);
                if (btnBack != null) {
                    i = R.id.btn_delete;
                    ImageView btnDelete = (ImageView) com.bumptech.glide.e_2.f(view, i);
                    if (btnDelete != null) {
                        i = R.id.btn_recover;
                        ImageView btnRecoverAll = (ImageView) com.bumptech.glide.e_2.f(view, i);
                        if (btnRecoverAll != null) {
                            i = R.id.checkbox_select_all;
                            CheckBox checkboxSelectAll = (CheckBox) com.bumptech.glide.e_2.f(view, i);
                            if (checkboxSelectAll != null) {
                                i = R.id.empty_animation;
                                LottieAnimationView emptyAni = (LottieAnimationView) com.bumptech.glide.e_2.f(view, i);
                                if (emptyAni != null) {
                                    i = R.id.guideline2;
                                    Guideline guideline = (Guideline) com.bumptech.glide.e_2.f(view, i);
                                    if (guideline != null) {
                                        i = R.id.item_selection_recovery;
                                        ConstraintLayout itemSelectionRecovery = (ConstraintLayout) com.bumptech.glide.e_2.f(view, i);
                                        if (itemSelectionRecovery != null) {
                                            i = R.id.progress;
                                            ProgressBar progress = (ProgressBar) com.bumptech.glide.e_2.f(view, i);
                                            if (progress != null) {
                                                i = R.id.progress_bar;
                                                ConstraintLayout progressBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view, i);
                                                if (progressBar != null) {
                                                    i = R.id.snackbar_layout;
                                                    CoordinatorLayout snackbarLayout = (CoordinatorLayout) com.bumptech.glide.e_2.f(view, i);
                                                    if (snackbarLayout != null) {
                                                        i = R.id.textView11;
                                                        TextView textView = (TextView) com.bumptech.glide.e_2.f(view, i);
                                                        if (textView != null) {
                                                            i = R.id.top_bar;
                                                            ConstraintLayout topBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view, i);
                                                            if (topBar != null) {
                                                                i = R.id.txt_selected_items;
                                                                TextView txtSelected = (TextView) com.bumptech.glide.e_2.f(view, i);
                                                                if (txtSelected != null) {
                                                                    // The layout's top-level view is assumed to be a
                                                                    // ConstraintLayout; a different root type would make
                                                                    // this cast throw.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new RecoverAudiosBinding(root, adContainer, audiosRecyclerView, btnBack, btnRecoverAll, checkboxSelectAll, emptyAni, itemSelectionRecovery, progressBar, snackbarLayout, txtSelected, 0);
                                                                    mediaPlayer = new MediaPlayer();
                                                                    backCallback = new x0_2(this, 6);
                                                                    OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
                                                                    // Tied to this view, so it goes when the view goes.
                                                                    dispatcher.addCallback(getViewLifecycleOwner(), backCallback);

                                                                    Context requireContext = requireContext();
                                                                    // The adapter is built here on each new view, over
                                                                    // the fragment's existing audioItems list, with this
                                                                    // fragment as its listener.
                                                                    audioAdapter = new AudioAdapter(requireContext, audioItems, this, 0);

                                                                    RecoverAudiosBinding recoverAudiosBinding = binding;
                                                                    recoverAudiosBinding.audiosRecyclerView.setAdapter(audioAdapter);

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

        // Reached only when one of the lookups above returned null; getResourceName turns the
        // numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)
        ));
    }

    /**
     * backCallback exists only once onCreateView has run, hence the null check before it is used.
     */
    @Override
    public final void onDestroy() {
        x0_2 onBackPressedCallback = backCallback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.d(false);
            x0_2 callback = backCallback;
            callback.c();
        }

        super.onDestroy();
    }

    /**
     * The binding is cleared after super, so any later access through getBinding gets null until a
     * new view is created.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The player made with this view is released with it; the next view makes a new one.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Marks the view model as cancelled and then stops playback, so leaving the screen halts both
     * the scan flag and any audio.
     */
    @Override
    public final void onPause() {
        super.onPause();

        try {
            // Any exception here is swallowed so that the player is still stopped below.
            getViewModel().cancelled = true;
        } catch (Exception ignored) {}

        // pause, stop and reset run in that order; reset returns the player to its idle state so
        // it can be given a new data source, and an IllegalStateException from a call made in the
        // wrong player state is only logged.
        try {
            if (mediaPlayer != null) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) mediaPlayer.pause();
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) mediaPlayer2.stop();
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 != null) mediaPlayer3.reset();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each new view launches a fresh scan and stores its job in the view model, then wires the
     * observers, buttons and banner ad.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MainActivity activity = (MainActivity) this.getActivity();
        if (activity != null) activity.logEvent("on_view_created_recover_aud");

        // Launches the audio scan in the view model's scope
        RecoverViewModel viewModel = getViewModel();
        // Runs on the IO dispatcher in the view model's scope, so the scan continues across view
        // recreation but ends with the view model.
        viewModel.scanJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanCoroutine(viewModel, null));
        // Both observers are bound to the view lifecycle, so they stop receiving updates once
        // onDestroyView runs and cannot touch the cleared binding.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ObserverFunction(3, new RecoverAudiosCallback(this, 1)));
        getViewModel().audiosLiveData.observe(getViewLifecycleOwner(), new ObserverFunction(3, new RecoverAudiosCallback(this, 2)));

        RecoverAudiosBinding recoverAudiosBinding = binding;
        // The select-all checkbox gets both a touch listener and a checked-change listener; the
        // click handlers below set it programmatically with setChecked.
        recoverAudiosBinding.checkboxSelectAll.setOnTouchListener(new TouchListener(this, 1));
        recoverAudiosBinding.checkboxSelectAll.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        ImageView btn = binding.btnRecover;
        ClickUtils.setOnClick(btn, new RecoverAudiosClick(this, 0));
        btn = binding.btnBack;
        ClickUtils.setOnClick(btn, new RecoverAudiosClick(this, 1));

        final Context context = this.getContext();
        // The AdView needs a context, so it is null when the fragment is not attached.
        this.adView = context != null ? new AdView(context) : null;
        RecoverAudiosBinding ads = binding;
        ads.adContainer.addView(adView);
        // The banner is handled in a global layout listener, which runs once the container has
        // been laid out and its size is known.
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 2));
    }

    /**
     * Sets up the lazy view model and the initial flags; nothing here touches views, since none
     * exist yet.
     */
    public RecoverAudiosFragment() {
        super();
        OwnerProducer ownerProducer = new OwnerProducer(this, 3);
        // NONE skips synchronization, which assumes the owner is only resolved from one thread,
        // such as the main thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer, 3));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(RecoverViewModel.class);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(owner, 2);
        CreationExtrasSupplier extrasProducer = new CreationExtrasSupplier(owner, 2);
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(this, owner, 2);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Both click handlers return false while this is true, so taps do nothing until it is
        // cleared.
        this.isBusy = true;
        this.canPlay = true;
    }

    /**
     * Returns the new selected state of the item in selection mode and false in playback mode;
     * taps while busy or out of range return false and change nothing.
     */
    @Override
    public final boolean onItemClick(int position) {
        if (isBusy || position < 0 || position >= audioItems.size())
            return false;

        // In selection mode the tapped item flips, then the counter text and the select-all
        // checkbox are brought in line with the adapter's counts.
        if (isSelectionMode) {
            FileDataModel item = (FileDataModel) audioItems.get(position);
            item.selected = !item.selected;
            if (audioAdapter.getSelectedCount() > 0) {
                String string3 = getString(R.string.files_selected, new Object[]{String.valueOf(audioAdapter.getSelectedCount())});
                RecoverAudiosBinding binding = this.binding;
                binding.txtSelectedItems.setText(string3);
                // With 5 items and 3 selected, the checkbox shows select all and is unchecked; at
                // 5 of 5, the next branch shows unselect all and checks it.
                if (audioAdapter.getSelectedCount() < audioAdapter.getTotalCount()) {
                    binding = this.binding;
                    CharSequence string4 = getString(R.string.select_all);
                    binding.checkboxSelectAll.setText(string4);
                    this.isAllSelected = false;
                    binding = this.binding;
                    binding.checkboxSelectAll.setChecked(false);
                } else if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                    binding = this.binding;
                    CharSequence unselectAll = getString(R.string.unselect_all);
                    binding.checkboxSelectAll.setText(unselectAll);
                    this.isAllSelected = true;
                    binding = this.binding;
                    binding.checkboxSelectAll.setChecked(true);
                }
            } else {
                // Deselecting the last item leaves selection mode, resets the counter text to the
                // zero-selected string and hides the selection bar.
                this.isSelectionMode = false;
                RecoverAudiosBinding recoverAudiosBinding = this.binding;
                String string = getString(R.string.files_selected_0);
                recoverAudiosBinding.txtSelectedItems.setText(string);
                if (audioAdapter.getSelectedCount() == 0) {
                    recoverAudiosBinding = this.binding;
                    View itemSelectionRecovery = recoverAudiosBinding.itemSelectionRecovery;
                    itemSelectionRecovery.setVisibility(View.GONE);
                }
            }
            audioAdapter.d();
            // item was toggled above, so this is its state after the tap.
            return item.selected;
        } else {
            // The canPlay check drops a second tap that arrives within the one-second guard
            // window.
            if (position < 0 || position >= audioItems.size() || !canPlay) return false;
            // Blocks further playback taps until the guard is reset
            canPlay = false;
            (new Handler(Looper.getMainLooper())).postDelayed(new ResetPlayGuardTask(this, 1), 1000L);

            // Each play tap creates a new player, so the file below is loaded into a fresh
            // instance; the previous one is released first.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();

            File file = new File(((FileDataModel) audioItems.get(position)).filePath);
            // A missing file returns here with the guard already set and the new player unused;
            // the delayed reset still reenables taps.
            if (!file.exists()) return false;
            // Errors from setDataSource or prepare are only logged, and the start is still
            // scheduled below.
            try {
                try {
                    MediaPlayer player = this.mediaPlayer;
                    if (player != null) {
                        player.setDataSource(file.getPath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    MediaPlayer player = this.mediaPlayer;
                    if (player != null) {
                        // prepare is synchronous, so the main thread waits here until the file is
                        // ready or fails.
                        player.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            // Playback is started from a task posted 100 ms later on the main thread, with the
            // tapped position passed to it.
            new Handler(Looper.getMainLooper()).postDelayed(new StartPlaybackTask(position, 2, this), 100L);
            return false;
        }
    }

    /**
     * A long press toggles selection mode: leaving it clears every selection, and entering it
     * selects the long-pressed item and updates the counter and the checkbox.
     */
    @Override
    public final boolean onItemLongClick(int position) {
        if (isBusy || position < 0 || position >= audioItems.size())
            return false;

        if (isSelectionMode) {
            this.isSelectionMode = false;
            RecoverAudiosBinding binding = this.binding;
            View itemSelectionRecovery = binding.itemSelectionRecovery;
            // isSelectionMode was just set to false, so this always hides the selection bar.
            itemSelectionRecovery.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
            audioAdapter.clearSelection();
            audioAdapter.d();
            return false;
        } else {
            this.isSelectionMode = true;
            RecoverAudiosBinding binding = this.binding;
            View itemSelectionRecovery = binding.itemSelectionRecovery;
            // isSelectionMode is now true, so the bar is shown.
            itemSelectionRecovery.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
            FileDataModel item = (FileDataModel) audioItems.get(position);
            // Flipping rather than setting means an item that was already marked becomes unmarked
            // when selection mode starts.
            item.selected = !item.selected;
            String string = getString(R.string.files_selected, new Object[]{String.valueOf(audioAdapter.getSelectedCount())});
            RecoverAudiosBinding recoverAudiosBinding = this.binding;
            recoverAudiosBinding.txtSelectedItems.setText(string);
            // Same count check as in onItemClick: with one of three items selected, the checkbox
            // reads select all and stays unchecked.
            if (audioAdapter.getSelectedCount() < audioAdapter.getTotalCount()) {
                RecoverAudiosBinding recoverAudiosBinding2 = this.binding;
                CharSequence string2 = getString(R.string.select_all);
                recoverAudiosBinding2.checkboxSelectAll.setText(string2);
                this.isAllSelected = false;
                RecoverAudiosBinding recoverAudiosBinding3 = this.binding;
                recoverAudiosBinding3.checkboxSelectAll.setChecked(false);
            } else if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                RecoverAudiosBinding recoverAudiosBinding2 = this.binding;
                CharSequence string2 = getString(R.string.unselect_all);
                recoverAudiosBinding2.checkboxSelectAll.setText(string2);
                this.isAllSelected = true;
                RecoverAudiosBinding recoverAudiosBinding3 = this.binding;
                recoverAudiosBinding3.checkboxSelectAll.setChecked(true);
            }

            audioAdapter.d();
            return item.selected;
        }
    }

    /**
     * Assigned in a static block rather than inline, so it is not a compile-time constant and is
     * read from this class when other code uses it.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
