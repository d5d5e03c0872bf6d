package solvatro.recoverdata.datarecoveryapp

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.clean.AllFilesFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @org.junit.Before
    fun storageVolume() {
        // Environment.isExternalStorageManager() reads the first external volume and the app's uid.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
    }

    private fun openHome(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.nav(activity).navigate(R.id.homeFragment)
        AppStart.idle()
        return activity
    }

    private fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun homeShowsThreeTabsAndOpensSettings() {
        val activity = openHome()
        val home = current(activity) as HomeFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.my_view_pager)
        assertEquals(3, pager.adapter!!.count)
        val tabs = home.requireView().findViewById<TabLayout>(R.id.my_tablayout)
        assertEquals(activity.getString(R.string.saved), tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString())
        home.requireView().findViewById<View>(R.id.btn_settings).performClick()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, AppStart.nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
    }

    @Test
    fun allFilesScansAndCleansJunk() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        org.robolectric.Shadows.shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        val root = Environment.getExternalStorageDirectory()
        val junk = File(root, "Download/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val activity = openHome()
        val home = current(activity) as HomeFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.my_view_pager)
        pager.currentItem = 2
        AppStart.idle()
        val allFiles = home.pages[2] as AllFilesFragment
        AppStart.waitFor("storage scan") { allFiles.viewModel.isScanning }
        assertEquals(listOf(junk.path), allFiles.viewModel.paths)
        allFiles.requireView().findViewById<View>(R.id.btn_clean).performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        AppStart.waitFor("junk deleted") { !junk.exists() }
    }

    private fun openSettings(): MainActivity {
        val activity = openHome()
        activity.findViewById<View>(R.id.btn_settings).performClick()
        AppStart.idle()
        assertEquals(R.id.settingsFragment, AppStart.nav(activity).currentDestination?.id)
        return activity
    }

    @Test
    fun settingsSharesTheStoreLink() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_share).performClick()
        AppStart.idle()
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=" + activity.packageName))
    }

    @Test
    fun settingsRateUsOpensTheStore() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_rate_us).performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.stars).performClick()
        AppStart.idle()
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsLinksOpenInTheBrowser() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_other_apps).performClick()
        AppStart.idle()
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.btn_privacy_policy).performClick()
        AppStart.idle()
        assertEquals("https://studio-blog.example/2023/08/data-recovery-privacy-policy.html",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun settingsSystemBackReturnsHome() {
        val activity = openSettings()
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
    }

    @Test
    fun recoverTileWithoutStorageAccessAsksForIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ERRORED)
        val activity = openHome()
        activity.findViewById<View>(R.id.btn_recover_images).performClick()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.btn_grant) != null)
    }

    @Test
    fun refusedUpdateAsksAgainOrCloses() {
        val activity = openHome()
        val home = current(activity) as HomeFragment
        home.onActivityResult(1000, android.app.Activity.RESULT_CANCELED, null)
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        AppStart.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allFilesAccessRefusedShowsToast() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ERRORED)
        val activity = openHome()
        val home = current(activity) as HomeFragment
        home.onActivityResult(2000, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.alow_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
