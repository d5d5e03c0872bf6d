/*
 * Shows the splash screen and, on its first resume, sets up ad consent and ad loading.
 * onCreateView builds the binding by hand from looked-up views. onViewCreated then wires the
 * continue button and assigns timeoutTask. onResume posts timeoutTask after 150 ms once ads may be
 * requested, either at once or after the consent form returns without error. The main-thread
 * handler is the shared timer, and onPause and onResume both clear it so no posted task outlives a
 * pause.
 */
package solvatro.recoverdata.datarecoveryapp.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import databinding.SplashBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.MyApplication
import solvatro.recoverdata.datarecoveryapp.R
import ads.AppOpenManager
import ads.InterstitialAdManager
import app.callbacks.NavigationCallback
import utils.setClickListener
import ads.AdsConsentManager
import app.settings.AppPreferences

class SplashFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the fragment has
     * a view.
     */
    private var binding: SplashBinding? = null
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutTask: Runnable? = null
    private val timeoutMillis = 10000
    /**
     * Kept across view recreation, so the consent and ad setup in onResume runs only while this is
     * still null, that is, once per fragment instance.
     */
    private  var adsConsentManager: AdsConsentManager? = null
    lateinit var preferencesValues: AppPreferences
    private var retryCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays false while the splash exists; onDestroyView sets it back to true.
        MainActivity.firstLaunch = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        // Each lookup fails fast with the resource name if the layout lacks a view the binding
        // needs.
        val btnContinue = view.findViewById<TextView>(R.id.btn_continue)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_continue))
        val horizontalProgressBar =
            view.findViewById<LottieAnimationView>(R.id.horizontalProgressBar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.horizontalProgressBar))
        val splashDescription = view.findViewById<TextView>(R.id.splash_description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.splash_description))
        val splashIllustration = view.findViewById<ImageView>(R.id.splash_illustration)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.splash_illustration))
        val title = view.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))

        // The cast assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = SplashBinding(
            view as ConstraintLayout,
            btnContinue,
            horizontalProgressBar,
            splashDescription,
            splashIllustration,
            title
        )

        return view
    }

    override fun onDestroyView() {
        MainActivity.firstLaunch = true
        super.onDestroyView()
        // Dropping the binding after the view is gone keeps this fragment from holding destroyed
        // views.
        binding = null
    }

    override fun onPause() {
        // Cancels every pending task on this handler, including a posted timeoutTask.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears anything left over before a new post, so resuming twice never queues timeoutTask
        // twice.
        handler.removeCallbacksAndMessages(null)
        if (adsConsentManager != null) {
            Log.i("Splash", "onViewCreated: consent initialized")
        } else {
            Log.i("Splash", "onViewCreated: else initialized")
            // Every later resume finds this non-null and only logs.
            adsConsentManager = AdsConsentManager.getInstance(requireActivity())
            activity?.let { activity ->
                if (adsConsentManager!!.canRequestAds) {

                    Log.i("Splash", "onViewCreated: can request")
                    // Ads are initialized, and the interstitial is loaded, only after
                    // canRequestAds is true.
                    MobileAds.initialize(activity)
                    AppOpenManager(activity.application as MyApplication)

                    val adUnitId: String = resources.getString(R.string.s_interstitial)
                    // Start loading ad here...
                    InterstitialAdManager.loadAd(activity,adUnitId)

                    // timeoutTask is assigned in onViewCreated, which runs before onResume, so it
                    // is normally set here.
                    timeoutTask?.let { handler.postDelayed(it, 150L) }
                } else {
                    Log.i("Splash", "onViewCreated: else can request ")
                    // The callback receives a non-null error when consent was not obtained; in
                    // that case nothing is initialized or posted.
                    adsConsentManager!!.gatherConsent(activity) { error ->
                        if (error != null) {
                            // Consent not obtained in current session.

                        } else {
                            // Consent can finish without error and still forbid ad requests, so
                            // this is checked again.
                            if (adsConsentManager!!.canRequestAds) {
                                MobileAds.initialize(activity)
                                AppOpenManager(activity.application as MyApplication)
                                // The activity captured before the async call is used here, not
                                // the fragment's resources.
                                val adUnitId: String =
                                    activity.getString(R.string.s_interstitial)
                                // Start loading ad here...
                                InterstitialAdManager.loadAd(activity,adUnitId)

                                timeoutTask?.let {
                                    handler.postDelayed(it, 150L)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Track that user opened this fragment
        (activity as MainActivity?)?.logEvent("on_view_created_splash")
        preferencesValues = AppPreferences(requireContext(), 17)

        // binding!! relies on onCreateView having run just before this method.
        binding!!.btnContinue.setClickListener {
            // The interstitial is shown, and another is loaded, with a NavigationCallback built
            // from this fragment and 1.
            InterstitialAdManager.showAndLoadInterstitial(requireActivity(), NavigationCallback(this, 1))
        }
        timeoutTask = Runnable {

        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
