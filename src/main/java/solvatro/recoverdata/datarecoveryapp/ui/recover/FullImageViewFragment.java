/*
 * Shows images in a swipeable pager with back, delete and recover buttons, fed by the image
 * LiveData of a RecoverImagesViewModel. onCreateView binds the layout, starts observing that
 * LiveData and registers a back-press callback. onViewCreated then gives the pager an adapter over
 * the fragment's images list and wires the page and click handlers. The images list, the binding
 * and small mutable holders for the current page and image are the state these pieces share, so
 * the page listener and the button actions work on one selection. The binding lives only between
 * onCreateView and onDestroyView, while the back callback lives until onDestroy.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import owners.OwnerProducer;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import app.gallery.ImagePagerAdapter;

import app.callbacks.NavigationCallback;

import databinding.FullImageViewBinding;

import solvatro.recoverdata.datarecoveryapp.R;

import extensions.ViewExtensions;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

import app.recover.ui.ImagePageChangeListener;
import app.recover.ui.ImageButtonAction;

import app.model.FileDataModel;

import observers.ObserverFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pager.PageListener;

import owners.OwnerSupplier;

import app.clean.CreationExtrasSupplier;
import app.clean.ViewModelFactorySupplier;
import app.clean.ViewModelStoreSupplier;

import recover.images.scan.RecoverImagesViewModel;
import clicks.FragmentClickAction;

public final class FullImageViewFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * code run outside that window must check it.
     */
    public FullImageViewBinding binding;
    /**
     * Stays null until onCreateView has run, which is why onDestroy checks it before disabling and
     * removing it.
     */
    public x0_2 callback;
    /**
     * Nothing is built until the first getValue(); because the owner lazy uses
     * LazyThreadSafetyMode.NONE, that first access must not race across threads, which holds here
     * since only lifecycle callbacks touch it.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * This same list object is passed to the pager adapter in onViewCreated, so entries added to
     * it are what the adapter pages over once notifyDataSetChanged is called.
     */
    public final ArrayList<FileDataModel> images;

    public FullImageViewFragment() {
        // View model scoped to this fragment, created on first access
        OwnerProducer ownerProducer = new OwnerProducer(this, 2);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer, 2));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RecoverImagesViewModel.class);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(owner, 1);
        CreationExtrasSupplier extrasProducer = new CreationExtrasSupplier(owner, 1);
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(this, owner, 1);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        images = new ArrayList<>();
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_image_view, container, false);
        // Bind the layout's views; the first missing one is reported by its resource name
        int id = R.id.btn_back;
        // Each lookup result is checked in turn, and id is moved forward before every lookup; for
        // example, if the btn_recover lookup returns null, id still holds R.id.btn_recover when
        // control falls out to the throw below.
        ImageView btnBack = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_delete;
            CardView btnDelete = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_delete);
            if (btnDelete != null) {
                id = R.id.btn_recover;
                CardView btnRecover = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_recover);
                if (btnRecover != null) {
                    id = R.id.btn_share;
                    CardView btnShare = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_share);
                    if (btnShare != null) {
                        id = R.id.guideline2;
                        Guideline guideline2 = (Guideline) com.bumptech.glide.e_2.f(view, R.id.guideline2);
                        if (guideline2 != null) {
                            id = R.id.image_item_progress;
                            ProgressBar imageItemProgress = (ProgressBar) com.bumptech.glide.e_2.f(view,
                                    R.id.image_item_progress);
                            if (imageItemProgress != null) {
                                id = R.id.slider_viewpager;
                                ViewPager sliderViewpager = (ViewPager) com.bumptech.glide.e_2.f(view,
                                        R.id.slider_viewpager);
                                if (sliderViewpager != null) {
                                    id = R.id.textView;
                                    TextView textView = (TextView) com.bumptech.glide.e_2.f(view, R.id.textView);
                                    if (textView != null) {
                                        id = R.id.top_bar;
                                        ConstraintLayout topBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view,
                                                R.id.top_bar);
                                        if (topBar != null) {
                                            this.binding = new FullImageViewBinding((ConstraintLayout) view, btnBack,
                                                    btnDelete, btnRecover, btnShare, guideline2, imageItemProgress,
                                                    sliderViewpager, textView, topBar);
                                            // Observing with the view lifecycle owner ties the
                                            // observer to this view, so a recreated view adds a
                                            // fresh observer and the old one stops with the old
                                            // view.
                                            LiveData imagesLiveData = ((RecoverImagesViewModel) viewModel$delegate
                                                    .getValue()).imagesLiveData;
                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                            NavigationCallback navigationCallback = new NavigationCallback(this, 3);
                                            imagesLiveData.observe(viewLifecycleOwner,
                                                    new ObserverFunction(2, navigationCallback));
                                            this.callback = new x0_2(this, 5);
                                            OnBackPressedDispatcher dispatcher = requireActivity()
                                                    .getOnBackPressedDispatcher();
                                            LifecycleOwner backOwner = getViewLifecycleOwner();
                                            // Registered against the view lifecycle, so the back
                                            // callback goes with the view and each new view adds
                                            // its own; onDestroy also removes the last one.
                                            dispatcher.addCallback(backOwner, callback);
                                            return (ConstraintLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the failure point
        // to the exact view in the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both positions start at 0, matching the first page selected below; the holders are boxes
        // so the page listener can update them and other handlers see the new values.
        Ref.IntRef previousPosition = new Ref.IntRef();
        Ref.IntRef currentPosition = new Ref.IntRef();
        PageListener pageListener = new PageListener();
        ((ViewPager) binding.sliderViewpager).addOnPageChangeListener(pageListener);
        Context context = getContext();
        ImagePagerAdapter adapter;
        // With no context the pager is left without an adapter, and the observer below then skips
        // notifying it.
        if (context != null) {
            adapter = new ImagePagerAdapter(0, context, images);
        } else {
            adapter = null;
        }
        ((ViewPager) binding.sliderViewpager).setAdapter(adapter);
        ((ViewPager) binding.sliderViewpager).setOffscreenPageLimit(4);
        ((ViewPager) binding.sliderViewpager).setCurrentItem(0);
        // Kept in step with setCurrentItem(0) so the tracked position matches the page shown
        // before any swipe happens.
        currentPosition.element = 0;
        Ref.ObjectRef<FileDataModel> currentImage = new Ref.ObjectRef<>();
        // May be null here, either because there is no adapter or because the adapter reports no
        // selection; the observer below fills it in later.
        currentImage.element = adapter != null ? adapter.getSelectedFile() : null;
        ((ViewPager) binding.sliderViewpager).addOnPageChangeListener(
                new ImagePageChangeListener(currentImage, this, currentPosition, previousPosition));
        // Each new list (filled into images by the observer above): the pager is told its pages
        // changed, and the page shown becomes the current image when none is set yet.
        ImagePagerAdapter pagerAdapter = adapter;
        ((RecoverImagesViewModel) viewModel$delegate.getValue()).imagesLiveData.observe(getViewLifecycleOwner(), list -> {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            // The binding check matters because a value delivered after onDestroyView would
            // otherwise dereference a cleared binding.
            if (currentImage.element == null && binding != null && !images.isEmpty()) {
                // Uses the pager's current index into images, so it depends on that index being
                // within the list just delivered.
                currentImage.element = images.get(binding.sliderViewpager.getCurrentItem());
            }
        });
        ImageView btnBack = (ImageView) binding.btnBack;
        ViewExtensions.onClick(btnBack, new FragmentClickAction(this, 7));
        CardView btnDelete = (CardView) binding.btnDelete;
        // Delete and recover get the same currentImage holder, differing only in the mode value,
        // so both act on whatever image the page listener last stored there.
        ViewExtensions.onClick(btnDelete, new ImageButtonAction(currentImage, this, 0));
        CardView btnRecover = (CardView) binding.btnRecover;
        ViewExtensions.onClick(btnRecover, new ImageButtonAction(currentImage, this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be released while the fragment
        // instance lives on.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        OnBackPressedCallback backCallback = this.callback;
        if (backCallback != null) {
            // Disabled first so that no back press handled before the removal runs this callback.
            backCallback.setEnabled(false);
            this.callback.remove();
        }
        // The callback is removed before super.onDestroy so it is gone before the fragment's own
        // teardown runs.
        super.onDestroy();
    }
}
