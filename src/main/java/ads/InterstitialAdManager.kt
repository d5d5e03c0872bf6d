/*
 * Loads and shows interstitial ads, spacing shows at least 26 whole seconds apart. loadAd is the
 * plain preload. showAndLoadInterstitial checks the network and the spacing, puts up a shared
 * loading dialog, then either shows the held ad after a one second delay or starts a load and
 * reports "dismiss" at once. The flow shares state with AppOpenManager: clearing
 * MainActivity.firstLaunch keeps app open ads from showing during an interstitial, and
 * lastShownTime here is read by AppOpenManager.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InterstitialAdManager {
    /**
     * Read by AppOpenManager as well as by the 25 second check below.
     */
    @JvmField
    var lastShownTime: Long = 0
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Guards against parallel requests in both loadAd and showAndLoadInterstitial.
     */
    @JvmField
    var isAdLoading: Boolean = false

    // The loading dialog is the app-wide one that the Java ad callbacks dismiss.
    var loadingDialog: Dialog?
        get() = com.bumptech.glide.e_2.j
        set(value) {
            com.bumptech.glide.e_2.j = value
        }

    // Starts loading an interstitial (the splash calls it), unless one is held or loading.
    fun loadAd(activity: Activity, adUnitId: String) {
        // A second call while an ad is held or a request is in flight does nothing.
        if (interstitialAd != null || isAdLoading) return
        isAdLoading = true
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
    }

    // Function to show and load interstitial ads
    @JvmStatic
    fun showAndLoadInterstitial(activity: FragmentActivity, listener: (String) -> Any?) {
        // True only when the active network has Wi-Fi, cellular or Ethernet transport. No active
        // network, no capabilities, or any other transport counts as offline.
        fun isNetworkAvailable(activity: Activity): Boolean {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // Show the ad if the last ad was not shown in the last 25 seconds
        val isInternetAvailable= isNetworkAvailable(activity)
        if(isInternetAvailable){
            val difference = Calendar.getInstance().timeInMillis - lastShownTime
            val differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(difference).toInt()
            // Truncation matters here: 25,999 ms gives 25 and is refused, while 26,000 ms gives 26
            // and passes.
            if (differenceInSeconds > 25) {

                Log.i("TagInterstitialCheck", "showAndLoadInterstitial")
                // Show loading dialog if needed
                if (loadingDialog == null) {
                    loadingDialog = Dialog(activity).apply {
                        setContentView(R.layout.dialog_loading)
                    }
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Showing a dialog on a finishing or destroyed activity is skipped. Any exception
                // from show is only logged.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        loadingDialog?.show()
                    } catch (_: Exception) {
                        Log.i("TAG", "showLoadingDialog: ")
                    }
                }
                // Load the ad if no interstitialAd
                if (interstitialAd != null) {
                    // Show the loaded interstitial after a short delay
                    MainActivity.firstLaunch = false
                    // Waits one second off the main thread with the dialog up, then switches to
                    // Main, because showing the ad touches UI.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1000)
                        withContext(Dispatchers.Main) { showInterstitialCoroutine(activity, listener) }
                    }
                } else {
                    if (!isAdLoading) {

                        val adID = activity.resources.getString(R.string.interstitial1)

                        if (interstitialAd == null) {
                            isAdLoading = true
                            Log.d("TagInterstitialCheck", "Ad called.")
                            val adRequest = AdRequest.Builder().build()
                            val callback = InterstitialLoadCallback()
                            InterstitialAd.load(activity, adID, adRequest, callback)
                        }
                    }
                    // Dismiss loading dialog if it is shown
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            loadingDialog?.dismiss()
                        }
                        loadingDialog = null
                    } catch (_: IllegalArgumentException) {
                    }
                    // Reset firstLaunch and notify the listener
                    MainActivity.firstLaunch = true
                    // On the no-ad path the caller gets "dismiss" at once and continues, while the
                    // load runs in the background for a later call.
                    listener("dismiss")
                }
            }else{
                // Too soon after the last show: the caller continues as if an ad had been
                // dismissed.
                listener("dismiss")
            }

        } else{
            // Offline: no dialog and no load, the caller simply continues.
            listener("dismiss")
        }

    }

}
