/*
 * Requests one adaptive banner ad per fragment screen from a global-layout callback, which runs
 * once layout has given the ad container a width. Each onGlobalLayout pass casts the stored
 * fragment to the type its case index selects. The first time only, it sets the adView's ad unit,
 * sizes the ad from the container width in density-independent pixels, and calls loadAd. A boolean
 * field on the fragment itself is the one-shot flag, so later layout passes, which keep coming
 * while the listener stays registered, do nothing. Indexes 2 and up also ask AdMob for a
 * bottom-anchored collapsible banner.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment;

public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the fragment type: 0 is LanguagesFragment, 1 OnBoardingFragment, 2
     * RecoverAudiosFragment, 3 DrareVoFragment, 4 RecoverImagesFragment, and any other value
     * RecoverVideosFragment. A fragment of any other type makes the cast in onGlobalLayout throw
     * ClassCastException.
     */
    public final int caseIndex;
    /**
     * The screen whose adView, binding and flag fields are read and written; its type must match
     * caseIndex.
     */
    public final Fragment fragment;

    public BannerAdLayoutListener(Fragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Every branch returns after its work, so no case falls through into the next one.
        switch (caseIndex) {
            case 0: {
                LanguagesFragment languagesFragment = (LanguagesFragment) fragment;
                // adRequested is set before the visibility check, so a first pass that finds the
                // fragment hidden or detached still uses up the only attempt, and no ad is loaded
                // on later passes.
                if (!languagesFragment.adRequested) {
                    languagesFragment.adRequested = true;
                    if (languagesFragment.isVisible() && !languagesFragment.isDetached()) {
                        // adView is read from the fragment again for each step and null-checked
                        // each time; when it is null the steps are skipped, but the flag stays
                        // set.
                        BaseAdView baseAdView = languagesFragment.adView;
                        if (baseAdView != null) {
                            // This screen uses the languages_expandable unit; every other case
                            // uses banner_expandable.
                            baseAdView.setAdUnitId(languagesFragment.getString(R.string.languages_expandable));
                        }
                        BaseAdView sizedAdView = languagesFragment.adView;
                        if (sizedAdView != null) {
                            // The display stays null when the fragment has no activity or the
                            // activity has no window manager, and displayMetrics then keeps its
                            // freshly constructed values.
                            Display defaultDisplay = null;
                            Activity activity = languagesFragment.getActivity();
                            if (activity != null) {
                                WindowManager windowManager = activity.getWindowManager();
                                if (windowManager != null) {
                                    defaultDisplay = windowManager.getDefaultDisplay();
                                }
                            }
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            if (defaultDisplay != null) {
                                defaultDisplay.getMetrics(displayMetrics);
                            }
                            // Worked example: a container 1080 px wide at density 2.75 gives 1080
                            // / 2.75 = 392.7, which the int cast truncates to 392 dp.
                            float density = displayMetrics.density;
                            // Cases 0 and 1 measure binding.b cast to FrameLayout; the other cases
                            // measure binding.adContainer.
                            float width = ((FrameLayout) languagesFragment.binding.b).getWidth();
                            // Fall back to the screen width while the container is not laid out yet
                            int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                            Context context = languagesFragment.getContext();
                            // The adaptive size is computed for the current orientation at adWidth
                            // dp. With no context there is nothing to compute from, and
                            // FULL_BANNER is used instead.
                            AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                            if (adSize == null) {
                                adSize = AdSize.FULL_BANNER;
                            }
                            // The ad unit and the size are both set before loadAd, because the ad
                            // view needs both before it can load.
                            sizedAdView.setAdSize(adSize);
                        }
                        // Cases 0 and 1 send a plain request with no network extras, so their
                        // banner is not collapsible.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        BaseAdView loadingAdView = languagesFragment.adView;
                        if (loadingAdView != null) {
                            loadingAdView.loadAd(adRequest);
                        }
                    }
                }
                return;
            }
            case 1: {
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) fragment;
                if (!onBoardingFragment.adRequested) {
                    onBoardingFragment.adRequested = true;
                    // Same order as case 0: the flag is set first, then the visibility and detach
                    // check runs.
                    if (onBoardingFragment.isVisible() && !onBoardingFragment.isDetached()) {
                        BaseAdView baseAdView = onBoardingFragment.adView;
                        if (baseAdView != null) {
                            // Unlike case 0, this screen uses the banner_expandable unit.
                            baseAdView.setAdUnitId(onBoardingFragment.getString(R.string.banner_expandable));
                        }
                        BaseAdView sizedAdView = onBoardingFragment.adView;
                        if (sizedAdView != null) {
                            Display defaultDisplay = null;
                            Activity activity = onBoardingFragment.getActivity();
                            if (activity != null) {
                                WindowManager windowManager = activity.getWindowManager();
                                if (windowManager != null) {
                                    defaultDisplay = windowManager.getDefaultDisplay();
                                }
                            }
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            if (defaultDisplay != null) {
                                defaultDisplay.getMetrics(displayMetrics);
                            }
                            float density = displayMetrics.density;
                            float width = ((FrameLayout) onBoardingFragment.binding.b).getWidth();
                            int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                            Context context = onBoardingFragment.getContext();
                            AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                            if (adSize == null) {
                                adSize = AdSize.FULL_BANNER;
                            }
                            sizedAdView.setAdSize(adSize);
                        }
                        AdRequest adRequest = new AdRequest.Builder().build();
                        BaseAdView loadingAdView = onBoardingFragment.adView;
                        if (loadingAdView != null) {
                            loadingAdView.loadAd(adRequest);
                        }
                    }
                }
                return;
            }
            case 2: {
                RecoverAudiosFragment audiosFragment = (RecoverAudiosFragment) fragment;
                // adRequested is the one-shot flag here too; once true, later layout passes
                // do nothing.
                if (!audiosFragment.adRequested) {
                    audiosFragment.adRequested = true;
                    // As in cases 0 and 1, a hidden or detached fragment on the first pass means
                    // no ad for this listener.
                    if (audiosFragment.isVisible() && !audiosFragment.isDetached()) {
                        BaseAdView baseAdView = audiosFragment.adView;
                        if (baseAdView != null) {
                            baseAdView.setAdUnitId(audiosFragment.getString(R.string.banner_expandable));
                        }
                        BaseAdView sizedAdView = audiosFragment.adView;
                        if (sizedAdView != null) {
                            Display defaultDisplay = null;
                            Activity activity = audiosFragment.getActivity();
                            if (activity != null) {
                                WindowManager windowManager = activity.getWindowManager();
                                if (windowManager != null) {
                                    defaultDisplay = windowManager.getDefaultDisplay();
                                }
                            }
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            if (defaultDisplay != null) {
                                defaultDisplay.getMetrics(displayMetrics);
                            }
                            float density = displayMetrics.density;
                            // The width comes from binding.adContainer; a width of 0 before layout
                            // falls back to the screen width, as in case 0.
                            float width = audiosFragment.binding.adContainer.getWidth();
                            int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                            Context context = audiosFragment.getContext();
                            AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                            if (adSize == null) {
                                adSize = AdSize.FULL_BANNER;
                            }
                            sizedAdView.setAdSize(adSize);
                        }
                        // The "collapsible" extra with value "bottom" goes to the AdMob adapter as
                        // a network extras bundle. It asks for a collapsible banner anchored at
                        // the bottom of the container.
                        Bundle bundle = new Bundle();
                        bundle.putString("collapsible", "bottom");
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                        BaseAdView loadingAdView = audiosFragment.adView;
                        if (loadingAdView != null) {
                            loadingAdView.loadAd(adRequest);
                        }
                    }
                }
                return;
            }
            case 3: {
                DrareVoFragment docsFragment = (DrareVoFragment) fragment;
                // Unlike cases 0 to 2, there is no isVisible or isDetached check here. Once the
                // flag flips, the ad is configured and loaded whatever the fragment's state.
                if (!docsFragment.adRequested) {
                    docsFragment.adRequested = true;
                    BaseAdView baseAdView = docsFragment.adView;
                    if (baseAdView != null) {
                        baseAdView.setAdUnitId(docsFragment.getString(R.string.banner_expandable));
                    }
                    BaseAdView sizedAdView = docsFragment.adView;
                    if (sizedAdView != null) {
                        Display defaultDisplay = null;
                        Activity activity = docsFragment.getActivity();
                        if (activity != null) {
                            WindowManager windowManager = activity.getWindowManager();
                            if (windowManager != null) {
                                defaultDisplay = windowManager.getDefaultDisplay();
                            }
                        }
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                        float density = displayMetrics.density;
                        float width = docsFragment.binding.adContainer.getWidth();
                        // Worked example with the screen-width fallback: a container width of 0,
                        // widthPixels 720 and density 2.0 give 720 / 2.0 = 360 dp.
                        int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                        Context context = docsFragment.getContext();
                        AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                        if (adSize == null) {
                            adSize = AdSize.FULL_BANNER;
                        }
                        sizedAdView.setAdSize(adSize);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    // Same collapsible bottom request as case 2, built from a new Bundle on each
                    // call.
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                    BaseAdView loadingAdView = docsFragment.adView;
                    if (loadingAdView != null) {
                        loadingAdView.loadAd(adRequest);
                    }
                }
                return;
            }
            case 4: {
                RecoverImagesFragment imagesFragment = (RecoverImagesFragment) fragment;
                // On this screen the one-shot flag is isReady rather than adRequested. It is true
                // after the first layout pass whether or not adView exists.
                if (!imagesFragment.isReady) {
                    imagesFragment.isReady = true;
                    BaseAdView baseAdView = imagesFragment.adView;
                    if (baseAdView != null) {
                        baseAdView.setAdUnitId(imagesFragment.getString(R.string.banner_expandable));
                    }
                    BaseAdView sizedAdView = imagesFragment.adView;
                    if (sizedAdView != null) {
                        Display defaultDisplay = null;
                        Activity activity = imagesFragment.getActivity();
                        if (activity != null) {
                            WindowManager windowManager = activity.getWindowManager();
                            if (windowManager != null) {
                                defaultDisplay = windowManager.getDefaultDisplay();
                            }
                        }
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                        float density = displayMetrics.density;
                        // The measurement comes from binding.adContainer, with the same
                        // screen-width fallback and dp conversion as the other cases.
                        float width = imagesFragment.binding.adContainer.getWidth();
                        int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                        Context context = imagesFragment.getContext();
                        AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                        if (adSize == null) {
                            adSize = AdSize.FULL_BANNER;
                        }
                        sizedAdView.setAdSize(adSize);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                    BaseAdView loadingAdView = imagesFragment.adView;
                    if (loadingAdView != null) {
                        loadingAdView.loadAd(adRequest);
                    }
                }
                return;
            }
            default: {
                RecoverVideosFragment videosFragment = (RecoverVideosFragment) fragment;
                // The flag here is isAdLoaded. It turns true when the request is about to be sent,
                // before any ad has actually loaded.
                if (!videosFragment.isAdLoaded) {
                    videosFragment.isAdLoaded = true;
                    BaseAdView baseAdView = videosFragment.adView;
                    if (baseAdView != null) {
                        baseAdView.setAdUnitId(videosFragment.getString(R.string.banner_expandable));
                    }
                    BaseAdView sizedAdView = videosFragment.adView;
                    if (sizedAdView != null) {
                        Display defaultDisplay = null;
                        Activity activity = videosFragment.getActivity();
                        if (activity != null) {
                            WindowManager windowManager = activity.getWindowManager();
                            if (windowManager != null) {
                                defaultDisplay = windowManager.getDefaultDisplay();
                            }
                        }
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                        float density = displayMetrics.density;
                        float width = videosFragment.binding.adContainer.getWidth();
                        // Example: a container 1440 px wide at density 3.5 gives 1440 / 3.5 =
                        // 411.4, truncated to 411 dp.
                        int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
                        Context context = videosFragment.getContext();
                        AdSize adSize = context != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) : null;
                        if (adSize == null) {
                            adSize = AdSize.FULL_BANNER;
                        }
                        sizedAdView.setAdSize(adSize);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    // Same collapsible request as cases 2 to 4. loadAd returns at once, and the ad
                    // loads asynchronously.
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                    BaseAdView loadingAdView = videosFragment.adView;
                    if (loadingAdView != null) {
                        loadingAdView.loadAd(adRequest);
                    }
                }
                return;
            }
        }
    }
}
