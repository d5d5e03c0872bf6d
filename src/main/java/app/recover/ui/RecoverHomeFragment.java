/*
 * Home screen with four recover buttons and a native ad slot. onCreateView inflates the layout and
 * builds the binding. onViewCreated logs an event, shows or requests the ad, and wires each button
 * to a RecoverClickListener. onDestroyView clears the binding. The ad is cached in the static
 * HomeFragment.nativeAd, so a later view draws it at once instead of waiting. onNativeAdReady is
 * the NativeAdManager callback that fills that cache and draws the ad into the current view if
 * there is one.
 */
package app.recover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;

import ads.NativeAdConsumer;
import ads.NativeAdManager;

import app.ui.binding.RecoverHomeBinding;

import clicks.ClickUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecoverHomeFragment extends Fragment implements NativeAdConsumer {
    // Read by ActionCallback(1) to make sure this class is initialized.
    public static final int defaultTag = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; code running between those calls reads it
     * through checkNotNull.
     */
    public RecoverHomeBinding binding;

    @Override // ads.NativeAdConsumer
    public void onNativeAdReady(NativeAd nativeAd) {
        // A null ad is ignored and leaves any cached ad in place.
        if (nativeAd != null) {
            HomeFragment.nativeAd = nativeAd;
            // Can run after onDestroyView, when the binding is null: the ad stays cached for the
            // next view, and nothing is drawn into the dead one.
            if (this.binding == null) return;
            // The ad is drawn through a new NativeAdManager for the current activity, into this
            // view's container, placeholder frame and loading text.
            NativeAdManager nativeAdManager = new NativeAdManager(getActivity());
            RecoverHomeBinding recoverHomeBinding = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding);
            ConstraintLayout nativeContainer = recoverHomeBinding.nativeContainer;
            RecoverHomeBinding recoverHomeBinding2 = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding2);
            FrameLayout flAdplaceholder = recoverHomeBinding2.flAdplaceholder;
            RecoverHomeBinding recoverHomeBinding3 = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding3);
            TextView loadingadtext = recoverHomeBinding3.loadingAdText;
            nativeAdManager.displayNativeAd(nativeContainer, flAdplaceholder, loadingadtext, false, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework adds the returned root
        // to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_recover_home, container, false);
        // missingId is moved forward before each lookup, so the exception names the first required
        // view not found. For example, when btn_recover_images is absent, the audios and documents
        // lookups succeed and the message names btn_recover_images.
        int missingId = R.id.btn_recover_audios;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_recover_audios);
        if (imageView != null) {
            missingId = R.id.btn_recover_documents;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_recover_documents);
            if (imageView2 != null) {
                missingId = R.id.btn_recover_images;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_recover_images);
                if (imageView3 != null) {
                    missingId = R.id.btn_recover_videos;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_recover_videos);
                    if (imageView4 != null) {
                        missingId = R.id.fl_adplaceholder;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_adplaceholder);
                        if (frameLayout != null) {
                            missingId = R.id.loadingadtext;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.loadingadtext);
                            if (textView != null) {
                                missingId = R.id.native_container;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.native_container);
                                if (constraintLayout != null) {
                                    // The layout's root must be a NestedScrollView; any other root
                                    // type throws ClassCastException here.
                                    NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                    this.binding = new RecoverHomeBinding(nestedScrollView, imageView, imageView2, imageView3, imageView4, frameLayout, textView, constraintLayout, 0);
                                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
                                    return nestedScrollView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the resource name of missingId is appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected. A native ad arriving
        // later is only cached (onNativeAdReady).
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The host must be MainActivity, or the cast throws ClassCastException. With no activity
        // attached, the event is skipped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("on_view_created_home");
        }
        // The binding set by onCreateView is kept in a local and used for the rest of this method,
        // including the click wiring.
        RecoverHomeBinding recoverHomeBinding = this.binding;
        Intrinsics.checkNotNull(recoverHomeBinding);
        FragmentActivity activity2 = getActivity();
        // Without an attached activity, no ad is shown or requested, but the buttons are still
        // wired.
        if (activity2 != null) {
            // With no cached ad, showNativeAd gets this fragment as consumer, so a loaded ad comes
            // back through onNativeAdReady.
            if (HomeFragment.nativeAd == null) {
                NativeAdManager nativeAdManager = new NativeAdManager(activity2);
                RecoverHomeBinding recoverHomeBinding2 = this.binding;
                Intrinsics.checkNotNull(recoverHomeBinding2);
                RecoverHomeBinding recoverHomeBinding3 = this.binding;
                Intrinsics.checkNotNull(recoverHomeBinding3);
                TextView loadingadtext = recoverHomeBinding3.loadingAdText;
                nativeAdManager.showNativeAd(recoverHomeBinding.nativeContainer, recoverHomeBinding2.flAdplaceholder, loadingadtext, this);
            } else {
                RecoverHomeBinding recoverHomeBinding3 = this.binding;
                Intrinsics.checkNotNull(recoverHomeBinding3);
                TextView loadingadtext2 = recoverHomeBinding3.loadingAdText;
                Intrinsics.checkNotNullExpressionValue(loadingadtext2, "loadingadtext");
                // With a cached ad the loading text is hidden and the ad is drawn
                // straight away.
                loadingadtext2.setVisibility(View.GONE);
                // The static field is read again and checked before the ad is drawn into the
                // placeholder frame.
                NativeAd nativeAd = HomeFragment.nativeAd;
                if (nativeAd != null) {
                    NativeAdManager nativeAdManager = new NativeAdManager(activity2);
                    RecoverHomeBinding recoverHomeBinding4 = this.binding;
                    Intrinsics.checkNotNull(recoverHomeBinding4);
                    nativeAdManager.populateAdView(nativeAd, recoverHomeBinding4.flAdplaceholder);
                }
            }
        }
        // Each button gets its own RecoverClickListener holding this fragment and its index: 0
        // audios, 1 documents, 2 images, 3 videos.
        ImageView btnRecoverAudios = recoverHomeBinding.btnRecoverAudios;
        Intrinsics.checkNotNullExpressionValue(btnRecoverAudios, "btnRecoverAudios");
        // The indices given here differ from the RecoverScreenNavigator mapping;
        // RecoverClickListener decides what each one means.
        ClickUtils.setOnClickListener(btnRecoverAudios, new RecoverClickListener(this, 0));
        ImageView btnRecoverDocuments = recoverHomeBinding.btnRecoverDocuments;
        Intrinsics.checkNotNullExpressionValue(btnRecoverDocuments, "btnRecoverDocuments");
        ClickUtils.setOnClickListener(btnRecoverDocuments, new RecoverClickListener(this, 1));
        ImageView btnRecoverImages = recoverHomeBinding.btnRecoverImages;
        Intrinsics.checkNotNullExpressionValue(btnRecoverImages, "btnRecoverImages");
        ClickUtils.setOnClickListener(btnRecoverImages, new RecoverClickListener(this, 2));
        ImageView btnRecoverVideos = recoverHomeBinding.btnRecoverVideos;
        Intrinsics.checkNotNullExpressionValue(btnRecoverVideos, "btnRecoverVideos");
        ClickUtils.setOnClickListener(btnRecoverVideos, new RecoverClickListener(this, 3));
    }
}
