/*
 * Shows a screen of four saved-file buttons plus a native ad slot, and wires each button to a
 * click handler indexed by its position. The view is inflated and bound by hand into a
 * RecoverHomeBinding that lives only between onCreateView and onDestroyView; every later access
 * null-checks it, so use outside that window throws. Ads flow through the static
 * HomeFragment.nativeAd. When the fragment becomes visible with nothing cached, a NativeAdManager
 * request is made with this fragment as consumer, and onNativeAdReady caches the result and
 * displays it while the view exists. Later visits reuse the cached ad instead of requesting again.
 */
package app.ui.saved;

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

import com.google.android.gms.ads.nativead.NativeAd;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;

import ads.NativeAdConsumer;
import ads.NativeAdManager;

import app.ui.binding.RecoverHomeBinding;

import clicks.ClickUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SavedFilesFragment extends Fragment implements NativeAdConsumer {

    /**
     * Null until onCreateView and again after onDestroyView; holds the root plus the four buttons,
     * the ad container, the loading text and the native ad wrapper.
     */
    public RecoverHomeBinding binding;

    @Override // ads.NativeAdConsumer
    public final void onNativeAdReady(NativeAd nativeAd) {
        // A null ad is ignored, leaving the loading text and the empty container as they are.
        if (nativeAd != null) {
            // Caching before display lets setMenuVisibility reuse this ad on later visits without
            // another request.
            HomeFragment.nativeAd = nativeAd;
            // An ad arriving after onDestroyView stays cached only; there is no view to show it in.
            if (this.binding == null) return;
            NativeAdManager nativeAdManager = new NativeAdManager(getActivity());
            RecoverHomeBinding recoverHomeBinding = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding);
            ConstraintLayout constraintLayout = recoverHomeBinding.nativeContainer;
            RecoverHomeBinding recoverHomeBinding2 = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding2);
            FrameLayout frameLayout = recoverHomeBinding2.container;
            RecoverHomeBinding recoverHomeBinding3 = this.binding;
            Intrinsics.checkNotNull(recoverHomeBinding3);
            nativeAdManager.displayNativeAd(constraintLayout, frameLayout, recoverHomeBinding3.titleText, false, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_saved_files, viewGroup, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that exact resource.
        int i = R.id.btn_saved_audios;
        ImageView imageView = (ImageView) com.bumptech.glide.e_2.f(inflate, R.id.btn_saved_audios);
        if (imageView != null) {
            i = R.id.btn_saved_documents;
            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.f(inflate, R.id.btn_saved_documents);
            if (imageView2 != null) {
                i = R.id.btn_saved_images;
                ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.f(inflate, R.id.btn_saved_images);
                if (imageView3 != null) {
                    i = R.id.btn_saved_videos;
                    ImageView imageView4 = (ImageView) com.bumptech.glide.e_2.f(inflate, R.id.btn_saved_videos);
                    if (imageView4 != null) {
                        i = R.id.fl_adplaceholder;
                        FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.e_2.f(inflate, R.id.fl_adplaceholder);
                        if (frameLayout != null) {
                            i = R.id.loadingadtext;
                            TextView textView = (TextView) com.bumptech.glide.e_2.f(inflate, R.id.loadingadtext);
                            if (textView != null) {
                                i = R.id.native_container;
                                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.e_2.f(inflate, R.id.native_container);
                                if (constraintLayout != null) {
                                    // The layout root itself is the NestedScrollView, so the
                                    // inflated view can be cast directly.
                                    NestedScrollView root = (NestedScrollView) inflate;
                                    this.binding = new RecoverHomeBinding(root, imageView, imageView2, imageView3, imageView4, frameLayout, textView, constraintLayout, 1);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven required child views is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views so they are not held past the view lifecycle;
        // any later binding use fails its null-check.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding was set in onCreateView, which the framework runs before this method, so the
        // null-check below holds.
        super.onViewCreated(view, bundle);
        RecoverHomeBinding recoverHomeBinding = this.binding;
        Intrinsics.checkNotNull(recoverHomeBinding);
        // Each button gets a SavedButtonListener built with its position: 0 audios, 1 documents, 2
        // images, 3 videos.
        ImageView imageView = recoverHomeBinding.firstImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnElsaLia");
        ClickUtils.setOnClick(imageView, new SavedButtonListener(this, 0));
        ImageView imageView2 = recoverHomeBinding.secondImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "btnSavedDocuments");
        ClickUtils.setOnClick(imageView2, new SavedButtonListener(this, 1));
        ImageView imageView3 = recoverHomeBinding.thirdImage;
        Intrinsics.checkNotNullExpressionValue(imageView3, "btnSavedImages");
        ClickUtils.setOnClick(imageView3, new SavedButtonListener(this, 2));
        ImageView imageView4 = recoverHomeBinding.fourthImage;
        Intrinsics.checkNotNullExpressionValue(imageView4, "btnCyroLia");
        ClickUtils.setOnClick(imageView4, new SavedButtonListener(this, 3));
    }

    @Override // androidx.fragment.app.Fragment
    public final void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        if (isVisible()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // No cached ad, so one is requested with this fragment as consumer;
                // onNativeAdReady receives the result.
                if (HomeFragment.nativeAd == null) {
                    NativeAdManager nativeAdManager = new NativeAdManager(activity);
                    RecoverHomeBinding recoverHomeBinding = this.binding;
                    Intrinsics.checkNotNull(recoverHomeBinding);
                    ConstraintLayout constraintLayout = recoverHomeBinding.nativeContainer;
                    RecoverHomeBinding recoverHomeBinding2 = this.binding;
                    Intrinsics.checkNotNull(recoverHomeBinding2);
                    FrameLayout frameLayout = recoverHomeBinding2.container;
                    RecoverHomeBinding recoverHomeBinding3 = this.binding;
                    Intrinsics.checkNotNull(recoverHomeBinding3);
                    nativeAdManager.showNativeAd(constraintLayout, frameLayout, recoverHomeBinding3.titleText, this);
                    return;
                }
                RecoverHomeBinding recoverHomeBinding4 = this.binding;
                Intrinsics.checkNotNull(recoverHomeBinding4);
                View view = recoverHomeBinding4.titleText;
                Intrinsics.checkNotNullExpressionValue(view, "loadingadtext");
                // The loading placeholder is removed because a cached ad is shown
                // straight away.
                view.setVisibility(View.GONE);
                // The static field is read into a local and checked again, so populateAdView never
                // receives null even if the field was cleared meanwhile.
                NativeAd nativeAd = HomeFragment.nativeAd;
                if (nativeAd != null) {
                    NativeAdManager nativeAdManager2 = new NativeAdManager(activity);
                    RecoverHomeBinding recoverHomeBinding5 = this.binding;
                    Intrinsics.checkNotNull(recoverHomeBinding5);
                    nativeAdManager2.populateAdView(nativeAd, recoverHomeBinding5.container);
                }
            }
        }
    }
}
