package solvatro.recoverdata.datarecoveryapp

import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import app.gallery.DocumentViewHolder
import app.gallery.VideoViewHolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import storage.RecoveryFolders
import java.io.File

/** Starts the app as the launcher does, and the set-up and look-ups the tests and the start example share. */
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
        activity.findViewById<View>(R.id.btn_continue).performClick()
        waitFor("home") { nav(activity).currentDestination?.id == R.id.homeFragment }
    }

    /** A started app on its home screen. */
    fun home(): MainActivity {
        val activity = launch().get()
        toHome(activity)
        idle()
        return activity
    }

    /** Home, then the tile [tile] of the recover tab (or of the saved tab when [savedTab]). */
    fun openFromHome(tile: Int, savedTab: Boolean = false): MainActivity {
        val activity = home()
        if (savedTab) {
            activity.findViewById<ViewPager>(R.id.my_view_pager).currentItem = 1
            idle()
        }
        activity.findViewById<View>(tile).performClick()
        idle()
        return activity
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The screen shown: the nav host's primary fragment. */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The first external volume and the app's uid, which Environment.isExternalStorageManager() reads. */
    fun storageVolume() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        ShadowEnvironment.addExternalDir("external")
    }

    /** Storage access granted: the volume, the all-files permission and its app op. */
    fun grantStorage() {
        storageVolume()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The recovery folders are app statics made once per test JVM: point the four at this storage, empty. */
    fun freshRecoveryFolders() {
        RecoveryFolders.root = File(Environment.getExternalStorageDirectory(), "RecoveredData")
        RecoveryFolders.firstFolderPath = File(RecoveryFolders.root, "Images").path
        RecoveryFolders.secondFolderPath = File(RecoveryFolders.root, "Videos").path
        RecoveryFolders.thirdFolderPath = File(RecoveryFolders.root, "Audios").path
        RecoveryFolders.fourthFolderPath = File(RecoveryFolders.root, "Documents").path
        RecoveryFolders.firstFolder = File(RecoveryFolders.firstFolderPath)
        RecoveryFolders.secondFolder = File(RecoveryFolders.secondFolderPath)
        RecoveryFolders.thirdFolder = File(RecoveryFolders.thirdFolderPath)
        RecoveryFolders.fourthFolder = File(RecoveryFolders.fourthFolderPath)
        listOf(RecoveryFolders.firstFolder, RecoveryFolders.secondFolder, RecoveryFolders.thirdFolder,
            RecoveryFolders.fourthFolder).forEach { it.deleteRecursively() }
    }

    /** FileProvider keeps its roots in a static cache: drop the storage folder of an earlier test. */
    fun dropFileProviderCache() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** Every text shown in [view] and below it. */
    fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A recover refused for no free space: once the toast is shown and [selecting] is off, nothing
     * was put in [folder] and no "recovered successfully" text is shown.
     */
    fun assertNoSpaceRefusal(activity: MainActivity, folder: File, selecting: () -> Boolean) {
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() != null && !selecting() }
        idle()
        assertFalse(folder.exists())
        val message = activity.getString(R.string.recovered_successfully)
        assertFalse(shownTexts(activity.window.decorView).any { it.startsWith(message) })
    }

    /** Writes an 8×6 PNG of one [color] at [file], its folder made first. */
    fun png(file: File, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The view intent of the chooser [activity] started last, checked to grant reading its provider URI. */
    fun viewerIntent(activity: MainActivity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(activity.packageName + ".provider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        return view
    }

    /** The video grid's cell at [position]. */
    fun videoCell(activity: MainActivity, position: Int): VideoViewHolder {
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        return grid.findViewHolderForAdapterPosition(position) as VideoViewHolder
    }

    /** The document list's row at [position]. */
    fun documentRow(activity: MainActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.audios_recyclerView)
        return (list.findViewHolderForAdapterPosition(position) as DocumentViewHolder).itemParent
    }
}
