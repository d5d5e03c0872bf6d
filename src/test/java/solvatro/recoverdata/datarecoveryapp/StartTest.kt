/*
 * Launching MainActivity through AppStart leaves the navigation graph on the splash screen before
 * any delay or tap runs.
 */
package solvatro.recoverdata.datarecoveryapp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherIntentReachesSplash() {
        val activity = AppStart.launch().get()
        assertEquals(R.id.splashFragment, AppStart.nav(activity).currentDestination?.id)
    }
}
