/*
 * Runs the whole app under Robolectric through AppStart with StandIn.fill switched on per test. It
 * checks the app-open ad on a return to the foreground, the splash interstitial gate and its
 * cool-down, and that the audios tile asks for one interstitial. It also checks a banner on the
 * images screen and native ads that arrive while their screen's view is gone. Ad state lives in
 * static fields of AppOpenManager, InterstitialAdManager and HomeFragment and would carry over
 * between tests, so the hooks below clear observers and reset those fields.
 */
package solvatro.recoverdata.datarecoveryapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AppOpenManager
import ads.InterstitialAdManager
import app.clean.AllFilesFragment
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.nativead.NativeAd
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment
import solvatro.recoverdata.datarecoveryapp.ui.SettingsFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Ads with a filled stand-in: app-open ad on return to foreground, the interstitial gate. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Read on each use so it always points at the current test's application. Tests set
     * onBoardingShown here to start past onboarding.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0)

    /**
     * Each app start's splash adds an AppOpenManager to the process lifecycle, which outlives a
     * test here: earlier tests' managers (on activities long gone) are taken off, so only this
     * test's app answers its foreground events.
     */
    @Before
    @After
    fun onlyThisTestsAppOpenManager() {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // observerMap is private in LifecycleRegistry, so it is read by reflection; its entries'
        // keys are the registered observers.
        val field = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (field.get(registry) as Iterable<Map.Entry<Any, Any>>).map { it.key }
        observers.filterIsInstance<AppOpenManager>().forEach { registry.removeObserver(it) }
    }

    @After
    fun noAdsLeft() {
        // Resets the static ad fields these tests set, so a filled ad, a loading flag or a
        // cool-down cannot leak into the next test.
        StandIn.fill = false
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdLoading = false
        InterstitialAdManager.lastShownTime = 0
        solvatro.recoverdata.datarecoveryapp.ui.HomeFragment.nativeAd = null
    }

    /** Wi-Fi up: the interstitial gate only tries ads when online. */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the shadow ConnectivityManager's active network a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * The id of the navigation destination now shown; it fails with a null error if there is none.
     */
    private fun current(activity: MainActivity) = AppStart.nav(activity).currentDestination!!.id

    private fun continueFromSplash(activity: MainActivity) {
        // The splash gets one second of main-looper time before its continue button is tapped, and
        // AppStart.idle then runs what the tap queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
    }

    /** The app leaves the screen and comes back (the process lifecycle, as ProcessLifecycleOwner reports it). */
    private fun backgroundAndReturn(controller: ActivityController<MainActivity>) {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The activity is paused and stopped and given a second on the looper. Only then is the
        // process ON_STOP sent by hand, because the test drives ProcessLifecycleOwner's registry
        // itself.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.restart().start()
        // The process ON_START, which AppOpenManager observes, is sent before the activity
        // resumes.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        controller.resume()
        AppStart.idle()
    }

    @Test
    fun appOpenAdShowsWhenTheAppReturnsToForeground() {
        // With onBoardingShown true, continuing from the splash leads straight to home, as the
        // next assertion checks.
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val controller = AppStart.launch()
        val activity = controller.get()
        continueFromSplash(activity)
        assertEquals(R.id.homeFragment, current(activity))
        // Set only after home is reached, so any ad work before this point ran with StandIn.fill
        // false.
        StandIn.fill = true
        val before = AppOpenManager.lastShownTime
        backgroundAndReturn(controller) // loads an app-open ad for next time
        backgroundAndReturn(controller) // shows it
        // lastShownTime moving forward shows the ad was displayed, while isShowingAd false and the
        // hidden background view show it was also closed.
        assertTrue("app-open ad shown and closed", AppOpenManager.lastShownTime > before)
        assertFalse(AppOpenManager.isShowingAd)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.app_open_background).visibility)
    }

    @Test
    fun interstitialGateShowsTheAdOnceThenRestsFor25Seconds() {
        StandIn.fill = true
        online()
        val activity = AppStart.launch().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second of looper time is enough for the splash to have an interstitial loaded.
        assertNotNull("the splash loads an interstitial", InterstitialAdManager.interstitialAd)
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        // Right after the tap the splash is still current with a loading dialog up, so the gate
        // holds navigation until the ad is shown and closed.
        assertEquals(R.id.splashFragment, current(activity))
        assertTrue("loading dialog", ShadowDialog.getLatestDialog().isShowing)
        AppStart.waitFor("interstitial shown and closed") { current(activity) == R.id.onBoardingFragment }
        assertTrue(InterstitialAdManager.lastShownTime > 0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        AppStart.idle()
        // Onboarding appears once on the back stack, so closing the ad navigated a single time.
        assertEquals(1, AppStart.nav(activity).currentBackStack.value.count { it.destination.id == R.id.onBoardingFragment })
        // within the cool-down the next gate lets the user on at once
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        assertEquals(R.id.languagesFragment, current(activity))
    }

    @Test
    fun audiosTileAsksForOneInterstitialThenOpensTheScreen() {
        StandIn.fill = true
        online()
        AppStart.grantStorage()
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val activity = AppStart.launch().get()
        continueFromSplash(activity)
        AppStart.waitFor("home, past the interstitial") { current(activity) == R.id.homeFragment }
        // Waits for a new interstitial loaded after the splash one was shown, so the tile has one
        // ready.
        AppStart.waitFor("the next interstitial") { InterstitialAdManager.interstitialAd != null }
        InterstitialAdManager.lastShownTime = 0 // the cool-down is over
        // Counts the "showAndLoadInterstitial" log lines under TagInterstitialCheck. The count
        // must rise by exactly one across the tap, so a tap that asks twice fails.
        val asked = { ShadowLog.getLogsForTag("TagInterstitialCheck").count { it.msg == "showAndLoadInterstitial" } }
        val before = asked()
        activity.findViewById<View>(R.id.btn_recover_audios).performClick()
        AppStart.waitFor("recover audios") { current(activity) == R.id.recoverAudiosFragment }
        assertEquals(1, asked() - before)
    }

    @Test
    fun nativeAdArrivingAfterHomeWasLeftIsKeptForItsNextView() {
        AppStart.grantStorage()
        val activity = AppStart.home()
        val home = AppStart.screen(activity) as solvatro.recoverdata.datarecoveryapp.ui.HomeFragment
        // single() fails unless home's child fragments include exactly one RecoverHomeFragment.
        val recoverTab = home.childFragmentManager.fragments.filterIsInstance<app.recover.ui.RecoverHomeFragment>().single()
        activity.findViewById<View>(R.id.btn_recover_images).performClick()
        AppStart.idle()
        assertEquals(R.id.recoverImagesFragment, current(activity))
        val ad = NativeAd.placeholder()
        // Delivered while the images screen is on top and home's view is gone; the next assertion
        // shows the ad is held in the static HomeFragment.nativeAd.
        recoverTab.onNativeAdReady(ad)
        assertSame(ad, solvatro.recoverdata.datarecoveryapp.ui.HomeFragment.nativeAd)
        // Going back rebuilds home's view, which must then show the kept ad's headline.
        AppStart.nav(activity).popBackStack()
        AppStart.waitFor("the kept ad on home") {
            activity.findViewById<android.widget.TextView>(R.id.ad_headline)?.text?.toString() == "Stand-in native ad"
        }
    }

    @Test
    fun recoverImagesLaysOutABannerAndHomeShowsTheNativeAdsHeadline() {
        StandIn.fill = true
        AppStart.grantStorage()
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val activity = AppStart.launch().get()
        continueFromSplash(activity)
        AppStart.waitFor("home, past the interstitial") { current(activity) == R.id.homeFragment }
        // Home's headline view shows the placeholder ad's text once the native ad has arrived.
        AppStart.waitFor("native ad") {
            activity.findViewById<android.widget.TextView>(R.id.ad_headline)?.text?.toString() == "Stand-in native ad"
        }
        activity.findViewById<View>(R.id.btn_recover_images).performClick()
        AppStart.idle()
        assertEquals(R.id.recoverImagesFragment, current(activity))
        val container = activity.findViewById<android.view.ViewGroup>(R.id.ad_container)
        // The banner is the first child of the images screen's ad container. It counts as laid out
        // once it holds one child and has a nonzero height.
        val banner = container.getChildAt(0) as com.google.android.gms.ads.AdView
        AppStart.waitFor("banner laid out") { banner.childCount == 1 && banner.height > 0 }
    }

    @Test
    fun aNativeAdArrivingAfterItsScreenWasLeftIsKeptForTheNextView() {
        val activity = AppStart.home()
        val home = AppStart.screen(activity) as HomeFragment
        // Selecting page 2 makes the view pager create its AllFilesFragment, which is then read
        // from home.pages.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_view_pager).currentItem = 2
        AppStart.idle()
        val allFiles = home.pages[2] as AllFilesFragment
        activity.findViewById<View>(R.id.btn_settings).performClick()
        AppStart.idle()
        val settings = AppStart.screen(activity) as SettingsFragment
        // Opening languages leaves settings, so settings' view is gone as well when the ads arrive
        // below.
        activity.findViewById<View>(R.id.btn_language).performClick()
        AppStart.idle()
        // Both ads load while their screens' views are gone (home's tab and settings are behind).
        val ad = NativeAd.placeholder()
        allFiles.onNativeAdReady(ad)
        settings.onNativeAdReady(ad)
        // The one ad delivered to both screens ends up in HomeFragment.nativeAd.
        assertSame(ad, HomeFragment.nativeAd)
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, current(activity))
        // Back on settings, its rebuilt view shows the kept ad's headline.
        assertEquals("Stand-in native ad", activity.findViewById<android.widget.TextView>(R.id.ad_headline).text.toString())
    }
}
