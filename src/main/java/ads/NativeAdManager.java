package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import solvatro.recoverdata.datarecoveryapp.R;


/**
 * Class to handle loading, displaying, and managing native ads.
 */
public final class NativeAdManager {
    /**
     * State is static, so every NativeAdManager instance shares one ad and one set of load flags.
     */
    public static NativeAd nativeAd;
    public static boolean adLoaded;
    public static boolean loading;
    public static boolean loadFailed;
    public final Activity activity;
    public AdLoader adLoader = null;

    public NativeAdManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Function to populate the native ad view with ad content.
     *
     * @param nativeAd  The NativeAd object to be populated.
     * @param container The FrameLayout container where the native ad will be placed.
     */
    public void populateAdView(NativeAd nativeAd, FrameLayout container) {
        Log.i("AdsLogNative", "populate: ");
        // The view is inflated without a parent; it is added to container just below.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_native_banner_bcta, null); // Inflate the ad view
        container.setVisibility(View.VISIBLE);
        // Any previous ad view is removed, so the container holds only this one.
        container.removeAllViews();
        container.addView(nativeAdView);

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        // Populate view with native ad components

        if (nativeAdView.getHeadlineView() != null) {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            nativeAdView.getHeadlineView().setSelected(true);
        }
        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                // A missing body is INVISIBLE, not GONE, so it still takes up its layout space.
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAdView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                // A missing icon is GONE and the layout closes up around it.
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageFilterView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // No advertiser view is registered above, so this branch only runs if the layout sets one
        // itself.
        if (nativeAdView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                // The advertiser text is filled in but the view stays hidden either way.
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            }
        }

        // setNativeAd comes last, after all the asset views are registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Function to handle the display of a native ad.
     *
     * @param nativeAdCover The ConstraintLayout for the native ad cover.
     * @param container     The FrameLayout for the native ad.
     * @param shimmerLayout The layout for the shimmer placeholder.
     * @param listener      Listener to handle when to update the UI.
     */
    public void showNativeAd(ConstraintLayout nativeAdCover, FrameLayout container, TextView shimmerLayout, NativeAdConsumer listener) {
        // The non-expanded path hides the whole cover after a failed load.
        displayNativeAd(nativeAdCover, container, shimmerLayout, false, listener);
    }

    /**
     * Function to handle the display of a native ad (with optional expansion).
     *
     * @param main          The ConstraintLayout for the native ad cover.
     * @param adPlaceHolder The FrameLayout for the native ad.
     * @param shimmerLayout The layout for the shimmer placeholder.
     * @param isExpanded    Ad is expanded big or small.
     * @param listener      Listener to handle when to update the UI.
     */
    public void displayNativeAd(ConstraintLayout main, FrameLayout adPlaceHolder, TextView shimmerLayout, boolean isExpanded, NativeAdConsumer listener) {
        // The flag reports a finished load, not a stored ad; nativeAd may still be null.
        if (adLoaded) {
            Log.i("AdsLogNative", "loaded: ");
            // Check if the views are visible before displaying the ad
            if (activity.getWindow().getDecorView().getRootView().isShown()) {
                if (shimmerLayout != null) {
                    shimmerLayout.setVisibility(View.GONE);
                }
                // adLoaded is cleared before use, so each finished load is displayed only once.
                adLoaded = false;
                // Display the native ad and update UI
                if (nativeAd != null) {
                    if (main != null && adPlaceHolder != null) {
                        main.setVisibility(View.VISIBLE);
                        adPlaceHolder.setVisibility(View.VISIBLE);
                    }

                    // Create a new AdView and populate it with ad details
                    populateAdView(nativeAd, adPlaceHolder);
                } else {
                    // Hide the ad cover if the ad is not available
                    if (main != null) {
                        main.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (!loading) {
                Log.i("AdsLogNative", "null: ");
                // loading is set before the request, so repeated calls during a load take the else
                // branch and start no second request.
                loading = true;
                loadFailed = false;
                adLoaded = false;
                // The cover is shown during the load; main must be non-null on this path.
                main.setVisibility(View.VISIBLE);

                // The callback added by forNativeAd gets a handle to store the loaded ad.
                AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native1))
                        .forNativeAd(new NativeAdLoadedListener(13));

                AdLoader adLoader = builder.withAdListener(new NativeAdListener(this, main, listener))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .build())
                        .build();
                // The loader is kept so NativeAdListener can ask isLoading() when deciding whether
                // to clear the loading flag.
                this.adLoader = adLoader;
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                Log.i("AdsLogNative", "loading: ");
                // A failed load is handled on the next call, clearing both flags so the following
                // call starts a new request.
                if (loadFailed) {
                    loadFailed = false;
                    loading = false;
                    if (!isExpanded) {
                        if (main != null) {
                            main.setVisibility(View.GONE);
                        }
                    } else {
                        if (nativeAd != null) {
                            adPlaceHolder.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // This fallback only catches a failure noted while this call was running, since the
            // branch above already clears loadFailed.
            if (isExpanded && loadFailed) {
                loadFailed = false;
                loading = false;
            }

        }
    }
}
