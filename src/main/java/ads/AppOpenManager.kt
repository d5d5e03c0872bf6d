/*
 * Shows an app open ad when the app process comes to the foreground, and reloads one when none can
 * be shown. Creating the manager registers it both for every activity's lifecycle callbacks and as
 * an observer of the process lifecycle, so no other setup call is needed. The activity callbacks
 * keep currentActivity pointing at the latest non-ad activity. On each process ON_START, onStart
 * shows the cached ad on that activity only while MainActivity.firstLaunch is true and both this
 * manager's and InterstitialAdManager's last show times are more than 30 seconds old. Otherwise it
 * requests a new ad.
 */
package ads

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.MyApplication
import solvatro.recoverdata.datarecoveryapp.R

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AppOpenManager(private val application: MyApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all instances. onStart reads lastShownTime for the 30 second spacing, and
     * isShowingAd keeps a second show from starting while one is on screen.
     */
    companion object {
        @JvmField
        var isShowingAd = false
        @JvmField
        var lastShownTime: Long = 0
    }

    /**
     * The cached ad; null means there is nothing to show, and isAdAvailable then reports false
     * whatever the load time.
     */
    @JvmField
    var appOpenAd : AppOpenAd? = null
    /**
     * A new callback object is built for every load request, so it always refers to the latest
     * request.
     */
    private lateinit var loadCallback : AppOpenLoadCallback
    @JvmField
    var currentActivity : Activity?=null
    /**
     * Load timestamp used by appOpenCalc. At its initial 0 the age is the whole epoch time, so the
     * four-hour check fails.
     */
    @JvmField
    var loadedAtMillis: Long = 0

    fun loadAd(
    ) {
        // Returns early while a fresh ad is cached, so repeated onStart calls do not stack
        // requests.
        if (isAdAvailable()) return
        loadCallback = AppOpenLoadCallback(this@AppOpenManager)
        // Any exception thrown by the load call is swallowed. appOpenAd is left as it was, and the
        // next onStart tries again.
        try {
            Log.i("AppOpenManager", "getAdd: load called")

            AppOpenAd.load(
                application,
                application.getString(R.string.app_open),
                AdRequest.Builder().build(), loadCallback
            )
        }catch (_:java.lang.Exception)
        {}

    }


    @JvmField
    var overlay: View? = null


    @JvmField
    var lastActivity: Activity? = null



    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && appOpenCalc
    }
    // A loaded app open ad is considered valid for four hours
    val appOpenCalc:Boolean
        get() {
            // Example: an ad loaded 14,399,999 ms ago is still valid, since 4 × 3,600,000 =
            // 14,400,000. At exactly 14,400,000 ms the strict comparison returns false.
            val dateDifference = Date().time - loadedAtMillis
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * 4
        }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * This and the following callbacks skip AdActivity, so the ad's own screen never becomes the
     * activity an ad is shown on.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (!(activity is AdActivity)) {
            currentActivity = activity
        }
    }

    /**
     * Clears the reference for any destroyed activity, even one that is not the tracked one. A
     * show is then skipped until another callback sets currentActivity again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        if (MainActivity.firstLaunch){
            Log.i("AppOpenManager", "showAdAvailable: ")

            if (MainActivity.firstLaunch) {
                val currentTime = Calendar.getInstance().timeInMillis
                val difference = currentTime - lastShownTime
                val differenceInSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(difference).toInt()
                // toSeconds truncates, so 30,999 ms gives 30 and fails. At least 31,000 ms must
                // have passed since the last app open ad.
                if (differenceInSeconds > 30) {
                    val currentTime2 = Calendar.getInstance().timeInMillis
                    // Also spaces this ad from the last interstitial by the same 30 seconds, using
                    // the time kept in InterstitialAdManager.
                    val difference2 = currentTime2 - InterstitialAdManager.lastShownTime
                    val differenceInSeconds2 =
                        TimeUnit.MILLISECONDS.toSeconds(difference2).toInt()
                    if (differenceInSeconds2 > 30) {

                        Log.i("AppOpenManager", "showAdAvailable: ")


                        // When an ad is already showing but still cached, loadAd returns at once
                        // because isAdAvailable is true, so nothing happens.
                        if (isShowingAd || !isAdAvailable()) {
                            loadAd()
                        } else {
                            val fullScreenContentCallback: FullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        appOpenAd = null
                                        lastShownTime = Calendar.getInstance().timeInMillis
                                        isShowingAd = false


                                    }

                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        overlay?.let { interstitialOverlay ->
                                            if (interstitialOverlay.parent != null) {
                                                interstitialOverlay.isVisible = false
                                                lastShownTime = Calendar.getInstance().timeInMillis
                                                (interstitialOverlay.parent as ViewGroup).removeView(
                                                    interstitialOverlay
                                                )
                                            }
                                        }

                                        isShowingAd = false
                                        loadAd()
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        isShowingAd = true
                                    }
                                }
                            View(currentActivity).apply {
                                setBackgroundColor(Color.BLACK)
                            }

                            // The content callback is attached before show so the ad's full-screen
                            // events reach it.
                            appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(this)
                            // With no tracked activity the ad is not shown and stays cached for a
                            // later ON_START.
                            currentActivity?.let { activity ->
                                Log.i("AppOpenManager", "showAd: ")
                                appOpenAd?.show(activity)
                            }

                        }
                    }
                }

            }
        }
    }
}
