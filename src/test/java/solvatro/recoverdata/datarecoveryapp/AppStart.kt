package solvatro.recoverdata.datarecoveryapp

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as the launcher does, as the tests and the start example share it. */
object AppStart {
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // No manifest merger: the startup provider that ProcessLifecycleOwner needs is started here
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (background IO work), failing after about 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A returning user: the splash's continue button leads straight to home (later: back to home). */
    fun toHome(activity: MainActivity) {
        if (nav(activity).currentDestination?.id != R.id.splashFragment) {
            nav(activity).popBackStack(R.id.homeFragment, false)
            return idle()
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0).edit()
            .putBoolean("onBoardingShown", true).commit()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.btn_continue).performClick()
        waitFor("home") { nav(activity).currentDestination?.id == R.id.homeFragment }
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
