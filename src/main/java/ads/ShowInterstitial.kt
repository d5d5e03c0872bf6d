package ads

import android.app.Activity

/**
 * Shows the cached interstitial (on the main thread) through the ShowInterstitialCoroutine step,
 * which also attaches the full-screen callbacks that report to [listener].
 */
fun showInterstitialCoroutine(activity: Activity, listener: (String) -> Any?) {
    ShowInterstitialCoroutine(activity, InterstitialListener(listener), null).invokeSuspend(Unit)
}
