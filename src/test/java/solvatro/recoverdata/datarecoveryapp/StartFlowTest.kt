/*
 * Walks the start of the app under Robolectric: from splash through onboarding and languages to
 * home, plus the routes from settings into languages and how-to-use and back. Each test launches
 * through AppStart, advances the main looper past the splash's timed steps, then clicks the
 * buttons a user would. It checks the navigation destination and the "my_preferences" values
 * onBoardingShown, currentLanguage and language that the flow writes.
 */
package solvatro.recoverdata.datarecoveryapp

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Start flow: splash, onboarding, languages, home and the exit dialog on home. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * A getter, so each use opens the preference file from the current application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0)

    private fun current(activity: MainActivity) = AppStart.nav(activity).currentDestination!!.id

    /** Lets the splash's own delays run (consent, timeout), as a user who just waits. */
    private fun waitOnSplash(activity: MainActivity): MainActivity {
        // Advances the main looper's clock by 11 seconds, so the splash's delays fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // If the splash is still shown after that, its continue button moves on, as a user would.
        if (current(activity) == R.id.splashFragment) activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        return activity
    }

    private fun languageRow(activity: MainActivity, i: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.languages_list)
        list.scrollToPosition(i) // as a user scrolls down to a row below the fold
        // Lets the list lay out the scrolled-to row. findViewHolderForAdapterPosition returns
        // null, and !! throws, for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun firstStartWalksOnboardingAndLanguagesToHome() {
        // onBoardingShown is not set yet, so a first start goes from splash to onboarding.
        val activity = waitOnSplash(AppStart.launch().get())
        assertEquals(R.id.onBoardingFragment, current(activity))
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Three onboarding pages; next and back move the pager one page each way.
        assertEquals(3, pager.adapter!!.itemCount)
        activity.findViewById<View>(R.id.btn_next).performClick()
        AppStart.idle()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        assertEquals(R.id.languagesFragment, current(activity))
        // Reached from onboarding, the languages screen shows a done button that leads on to home.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_done).visibility)
        activity.findViewById<View>(R.id.btn_done).performClick()
        AppStart.idle()
        assertEquals(R.id.homeFragment, current(activity))
        // Finishing the flow stores onBoardingShown. The other tests set it directly to skip
        // onboarding.
        assertTrue(prefs.getBoolean("onBoardingShown", false))
    }

    @Test
    fun returningUserGoesStraightHome() {
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val activity = waitOnSplash(AppStart.launch().get())
        assertEquals(R.id.homeFragment, current(activity))
    }

    @Test
    fun pickingALanguageSavesItAndRestartsInItWhileCancelSavesNothing() {
        val activity = waitOnSplash(AppStart.launch().get())
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        languageRow(activity, 9).performClick() // Spanish, then cancelled
        AppStart.idle()
        val cancelled = ShadowDialog.getLatestDialog()
        cancelled.findViewById<View>(R.id.btnCancel).performClick()
        AppStart.idle()
        assertFalse(cancelled.isShowing)
        // Cancel in the confirm dialog leaves currentLanguage unset.
        assertEquals(null, prefs.getString("currentLanguage", null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the rows' tap debounce
        languageRow(activity, 10).performClick() // French
        AppStart.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow).performClick()
        AppStart.idle()
        // Allow stores both the language code and the row index, 10, and then finishes the
        // activity.
        assertEquals("fr", prefs.getString("currentLanguage", null))
        assertEquals(10, prefs.getInt("language", -1))
        assertTrue(activity.isFinishing)
        // The finish comes with a restart intent. Building a new activity from that intent checks
        // that the saved French is applied.
        val restart = shadowOf(activity).nextStartedActivity
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
    }

    @Test
    fun languagesAndHowToUseFromSettingsLeadBackToSettings() {
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val activity = waitOnSplash(AppStart.launch().get())
        activity.findViewById<View>(R.id.btn_settings).performClick()
        AppStart.idle()
        activity.findViewById<View>(R.id.btn_language).performClick()
        AppStart.idle()
        assertEquals(R.id.languagesFragment, current(activity))
        // Opened from settings, the languages screen hides done and returns with back.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_done).visibility)
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, current(activity))
        activity.findViewById<View>(R.id.btn_how_to_use).performClick()
        AppStart.idle()
        assertEquals(R.id.onBoardingFragment, current(activity))
        activity.findViewById<View>(R.id.btn_continue).performClick()
        AppStart.idle()
        // Continue on the how-to-use pages returns to settings rather than going on to languages
        // as on a first start.
        assertEquals(R.id.settingsFragment, current(activity))
    }

    @Test
    fun systemBackAfterLanguagesLeftAndResumedStillLeadsBackToSettings() {
        prefs.edit().putBoolean("onBoardingShown", true).commit()
        val controller = AppStart.launch()
        val activity = waitOnSplash(controller.get())
        activity.findViewById<View>(R.id.btn_settings).performClick()
        AppStart.idle()
        activity.findViewById<View>(R.id.btn_language).performClick()
        AppStart.idle()
        // The user leaves the app on the languages screen and comes back.
        controller.pause().stop().restart().start().resume()
        AppStart.idle()
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, current(activity))
        activity.findViewById<View>(R.id.btn_how_to_use).performClick()
        AppStart.idle()
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, current(activity))
    }
}
