package ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import j9.l_2;
import j9.p_2;

import x8.s_2;

/**
 * Coroutine used to display an interstitial ad.
 */
public final class ShowInterstitialCoroutine extends SuspendLambda implements p_2 {
    public final Activity activity;
    public final l_2 listener;

    /**
     * Constructor for the ShowInterstitialCoroutine.
     *
     * @param activity The activity in which the ad is displayed.
     * @param listener Listener to handle when to update the UI.
     * @param continuation The completion continuation for asynchronous callbacks.
     */
    public ShowInterstitialCoroutine(Activity activity, l_2 listener, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowInterstitialCoroutine(this.activity, this.listener, completion);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((ShowInterstitialCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(s_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // This call on the result comes before any ad work.
        v3.e_2.l0(result);

        // Set a full screen content callback listener for the interstitial ad before it is shown,
        // so the first content event reaches it.
        InterstitialAd shownAd = InterstitialAdManager.interstitialAd;
        if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new InterstitialContentCallback(activity, this.listener));
        }

        // Show the interstitial ad.
        InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }

        // Dismiss the progress dialog.
        try {
            // The loader is dismissed only while the activity is alive; the shared reference is
            // cleared either way.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog loader = com.bumptech.glide.e_2.j;
                if (loader != null) {
                    loader.dismiss();
                }
            }
            com.bumptech.glide.e_2.j = null;
        } catch (IllegalArgumentException e) {
        }

        // With no cached ad nothing is shown, the listener is never called, and only the loader is
        // dismissed.
        return s_2.a;
    }
}
