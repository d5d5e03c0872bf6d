/*
 * Builds the settings screen: rows for share, rate, other apps, privacy policy, how to use, about,
 * language and report, a back button and a slot for a native ad. onCreateView checks that every
 * expected child view exists, throwing a NullPointerException that names the first absent one, and
 * keeps the needed views in SettingsBinding. onViewCreated calls MainActivity.logEvent, registers
 * a back-press callback with the view's lifecycle, fills the ad slot and then attaches click
 * listeners. The NativeAd survives view recreation in a field: with none held,
 * NativeAdManager.showNativeAd is called with this fragment as NativeAdConsumer, and
 * onNativeAdReady stores a delivered ad and renders it when a view exists. popBackIfOnSettings
 * leaves the settings destination only if navigation is still on it.
 */
package solvatro.recoverdata.datarecoveryapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x0_2;

import ads.NativeAdConsumer;
import ads.NativeAdManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

import app.callbacks.DependencyFactory;
import app.callbacks.SettingsClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.binding.SettingsBinding;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import utils.ClickUtils;

import v3.e_2;

public final class SettingsFragment extends Fragment implements NativeAdConsumer {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; each method that reads it either runs
     * inside that window or tests it first, as onNativeAdReady does.
     */
    public SettingsBinding binding;
    /**
     * Created in each onViewCreated; it stays null if no view was ever created, which onDestroy
     * checks.
     */
    public x0_2 callback;
    /**
     * Outlives the view, so a recreated view shows the same ad instead of requesting another; in
     * this file it is set only through onNativeAdReady.
     */
    public NativeAd nativeAd;

    @Override
    public final void onNativeAdReady(NativeAd ad) {
        // A null delivery is ignored and keeps any ad already held.
        if (ad == null) {
            return;
        }
        this.nativeAd = ad;
        // Runs as the ad arrives, possibly after the view is gone; then the kept ad waits for the
        // next view.
        if (this.binding == null) {
            return;
        }
        // A new NativeAdManager is built for each delivery and renders into the same container,
        // placeholder and loading text that onViewCreated passes to showNativeAd, again with this
        // fragment as consumer.
        NativeAdManager nativeAdManager = new NativeAdManager(getActivity());
        SettingsBinding settingsBinding = this.binding;
        e_2.j(settingsBinding);
        ConstraintLayout nativeContainer = settingsBinding.nativeContainer;
        SettingsBinding settingsBinding2 = this.binding;
        e_2.j(settingsBinding2);
        FrameLayout flAdplaceholder = settingsBinding2.flAdplaceholder;
        SettingsBinding settingsBinding3 = this.binding;
        e_2.j(settingsBinding3);
        TextView loadingadtext = settingsBinding3.loadingadtext;
        nativeAdManager.displayNativeAd(nativeContainer, flAdplaceholder, loadingadtext, false, this);
    }

    /**
     * Pops only if the current destination is the settings one, so a call made after the user has
     * moved elsewhere pops nothing; a null destination also pops nothing.
     */
    public final void popBackIfOnSettings() {
        // findNavController resolves the controller of the NavHostFragment hosting this fragment,
        // and getCurrentDestination is null when no graph has been set.
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        boolean isOnSettings = false;
        if (destination != null && destination.getId() == R.id.settingsFragment) {
            isOnSettings = true;
        }
        if (isOnSettings) {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * The only normal return is after all eighteen lookups succeed, so the binding is never built
     * from a partial layout.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.n(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId is set to each id right before its lookup, so the first null lookup leaves
        // that id for the message below.
        int missingId = R.id.btn_about_us;
        CardView btnAboutUs = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_about_us);
        if (btnAboutUs != null) {
            missingId = R.id.btn_back;
            ImageView btnBack = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_back);
            if (btnBack != null) {
                missingId = R.id.btn_how_to_use;
                CardView btnHowToUse = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_how_to_use);
                if (btnHowToUse != null) {
                    missingId = R.id.btn_language;
                    CardView btnLanguage = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_language);
                    if (btnLanguage != null) {
                        missingId = R.id.btn_other_apps;
                        CardView btnOtherApps = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_other_apps);
                        if (btnOtherApps != null) {
                            missingId = R.id.btn_privacy_policy;
                            CardView btnPrivacyPolicy = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_privacy_policy);
                            if (btnPrivacyPolicy != null) {
                                missingId = R.id.btn_rate_us;
                                CardView btnRateUs = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_rate_us);
                                if (btnRateUs != null) {
                                    missingId = R.id.btn_report;
                                    CardView btnReport = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_report);
                                    if (btnReport != null) {
                                        missingId = R.id.btn_root;
                                        // btn_root, btn_theme, splash_illustration, title,
                                        // title_about and title_general are only checked to exist;
                                        // they are not stored in SettingsBinding and get no
                                        // listener here.
                                        if ((CardView) com.bumptech.glide.e_2.f(view, R.id.btn_root) != null) {
                                            missingId = R.id.btn_share;
                                            CardView btnShare = (CardView) com.bumptech.glide.e_2.f(view, R.id.btn_share);
                                            if (btnShare != null) {
                                                missingId = R.id.btn_theme;
                                                if ((CardView) com.bumptech.glide.e_2.f(view, R.id.btn_theme) != null) {
                                                    missingId = R.id.fl_adplaceholder;
                                                    FrameLayout flAdplaceholder = (FrameLayout) com.bumptech.glide.e_2.f(view,
                                                            R.id.fl_adplaceholder);
                                                    if (flAdplaceholder != null) {
                                                        missingId = R.id.loadingadtext;
                                                        TextView loadingadtext = (TextView) com.bumptech.glide.e_2.f(view,
                                                                R.id.loadingadtext);
                                                        if (loadingadtext != null) {
                                                            missingId = R.id.native_container;
                                                            ConstraintLayout nativeContainer = (ConstraintLayout) com.bumptech.glide.e_2.f(view,
                                                                    R.id.native_container);
                                                            if (nativeContainer != null) {
                                                                missingId = R.id.splash_illustration;
                                                                if ((ImageView) com.bumptech.glide.e_2.f(view,
                                                                        R.id.splash_illustration) != null) {
                                                                    missingId = R.id.title;
                                                                    if ((TextView) com.bumptech.glide.e_2.f(view,
                                                                            R.id.title) != null) {
                                                                        missingId = R.id.title_about;
                                                                        if ((TextView) com.bumptech.glide.e_2.f(view,
                                                                                R.id.title_about) != null) {
                                                                            missingId = R.id.title_general;
                                                                            if ((TextView) com.bumptech.glide.e_2.f(view,
                                                                                    R.id.title_general) != null) {
                                                                                // The inflated root must itself be a
                                                                                // NestedScrollView, or this cast throws
                                                                                // ClassCastException.
                                                                                NestedScrollView root = (NestedScrollView) view;
                                                                                // The root plus twelve child views go into
                                                                                // SettingsBinding, and each of those twelve is read
                                                                                // again in onViewCreated or onNativeAdReady.
                                                                                this.binding = new SettingsBinding(root,
                                                                                        btnAboutUs, btnBack, btnHowToUse, btnLanguage,
                                                                                        btnOtherApps, btnPrivacyPolicy, btnRateUs,
                                                                                        btnReport, btnShare, flAdplaceholder,
                                                                                        loadingadtext, nativeContainer);
                                                                                e_2.m(root, "getRoot(...)");
                                                                                return root;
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
                }
            }
        }
        // Reached only after a failed lookup; for example, without loadingadtext the message ends
        // in id/loadingadtext.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Null when onViewCreated never ran; otherwise the latest callback is disabled and taken
        // off the dispatcher before the fragment goes.
        OnBackPressedCallback backPressedCallback = this.callback;
        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(false);
            OnBackPressedCallback backPressedCallback2 = this.callback;
            if (backPressedCallback2 == null) {
                e_2.m0("callback");
                throw null;
            }
            backPressedCallback2.remove();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not held; from now until the next onCreateView,
        // onNativeAdReady only stores the ad.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.n(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // The host must be MainActivity, since any other FragmentActivity makes this cast throw
        // ClassCastException; a null activity skips the event.
        if (activity != null) {
            ((MainActivity) activity).logEvent("on_view_created_settings");
        }
        // Registered with the view's lifecycle owner, so it is removed when this view is destroyed
        // (the next view registers its own) as well as explicitly in onDestroy.
        this.callback = new x0_2(this, 3);

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        FragmentActivity activity2 = requireActivity();
        e_2.m(activity2, "requireActivity(...)");
        x0_2 backPressedCallback = this.callback;
        if (backPressedCallback == null) {
            e_2.m0("callback");
            throw null;
        }
        // getViewLifecycleOwner is valid only once the view exists, which holds here in
        // onViewCreated.
        dispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);

        // With no activity the ad slot is left untouched, but the listeners below are still
        // attached.
        FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            // No ad is held yet, for example on the first view: showNativeAd gets the three ad
            // views and this fragment as NativeAdConsumer, the interface onNativeAdReady belongs
            // to.
            if (nativeAd == null) {
                NativeAdManager nativeAdManager = new NativeAdManager(activity3);
                // All three ad views come from the binding built moments before in onCreateView,
                // so it is set here.
                SettingsBinding settingsBinding = binding;
                e_2.j(settingsBinding);
                ConstraintLayout nativeContainer = settingsBinding.nativeContainer;
                SettingsBinding settingsBinding2 = binding;
                e_2.j(settingsBinding2);
                FrameLayout flAdplaceholder = settingsBinding2.flAdplaceholder;
                SettingsBinding settingsBinding4 = binding;
                e_2.j(settingsBinding4);
                TextView loadingadtext = settingsBinding4.loadingadtext;
                nativeAdManager.showNativeAd(nativeContainer, flAdplaceholder, loadingadtext, this);
            }
            else {
                SettingsBinding settingsBinding5 = binding;
                e_2.j(settingsBinding5);
                View loadingadtext = settingsBinding5.loadingadtext;
                e_2.m(loadingadtext, "loadingadtext");
                loadingadtext.setVisibility(View.GONE);
                NativeAd nativeAd = this.nativeAd;
                if (nativeAd != null) {
                    // A second NativeAdManager is built just for this reuse path and is not kept.
                    NativeAdManager nativeAdManager2 = new NativeAdManager(activity3);
                    SettingsBinding settingsBinding6 = this.binding;
                    e_2.j(settingsBinding6);
                    FrameLayout flAdplaceholder = settingsBinding6.flAdplaceholder;
                    nativeAdManager2.populateAdView(nativeAd, flAdplaceholder);
                }
            }
        }
        // Back, share, rate us, other apps, privacy policy, how to use and language each use
        // SettingsClickListener with this fragment, told apart by the indexes 0 to 6 in that
        // order.
        SettingsBinding settingsBinding7 = this.binding;
        e_2.j(settingsBinding7);
        ImageView btnBack = settingsBinding7.btnBack;
        e_2.m(btnBack, "btnBack");
        ClickUtils.setOnClick(btnBack, new SettingsClickListener(this, 0));

        SettingsBinding settingsBinding8 = this.binding;
        e_2.j(settingsBinding8);
        CardView btnShare = settingsBinding8.btnShare;
        e_2.m(btnShare, "btnShare");
        ClickUtils.setOnClick(btnShare, new SettingsClickListener(this, 1));

        SettingsBinding settingsBinding9 = this.binding;
        e_2.j(settingsBinding9);
        CardView btnRateUs = settingsBinding9.btnRateUs;
        e_2.m(btnRateUs, "btnRateUs");
        ClickUtils.setOnClick(btnRateUs, new SettingsClickListener(this, 2));

        SettingsBinding settingsBinding10 = this.binding;
        e_2.j(settingsBinding10);
        CardView btnOtherApps = settingsBinding10.btnOtherApps;
        e_2.m(btnOtherApps, "btnOtherApps");
        ClickUtils.setOnClick(btnOtherApps, new SettingsClickListener(this, 3));

        SettingsBinding settingsBinding11 = this.binding;
        e_2.j(settingsBinding11);
        CardView btnPrivacyPolicy = settingsBinding11.btnPrivacyPolicy;
        e_2.m(btnPrivacyPolicy, "btnPrivacyPolicy");
        ClickUtils.setOnClick(btnPrivacyPolicy, new SettingsClickListener(this, 4));

        SettingsBinding settingsBinding12 = this.binding;
        e_2.j(settingsBinding12);
        CardView btnHowToUse = settingsBinding12.btnHowToUse;
        e_2.m(btnHowToUse, "btnHowToUse");
        ClickUtils.setOnClick(btnHowToUse, new SettingsClickListener(this, 5));

        SettingsBinding settingsBinding13 = this.binding;
        e_2.j(settingsBinding13);
        CardView btnAboutUs = settingsBinding13.btnAboutUs;
        e_2.m(btnAboutUs, "btnAboutUs");
        // About us and report get DependencyFactory with 0 and 1 instead, so their handlers
        // receive no reference to this fragment.
        ClickUtils.setOnClick(btnAboutUs, new DependencyFactory(0));

        SettingsBinding settingsBinding14 = this.binding;
        e_2.j(settingsBinding14);
        CardView btnLanguage = settingsBinding14.btnLanguage;
        e_2.m(btnLanguage, "btnLanguage");
        ClickUtils.setOnClick(btnLanguage, new SettingsClickListener(this, 6));

        SettingsBinding settingsBinding15 = this.binding;
        e_2.j(settingsBinding15);
        CardView btnReport = settingsBinding15.btnReport;
        e_2.m(btnReport, "btnReport");
        ClickUtils.setOnClick(btnReport, new DependencyFactory(1));
    }
}
