/*
 * Robolectric tests that drive the app from its home screen through AppStart: the tabs, the
 * all-files junk scan and clean, the storage figures, the settings links, the storage-access
 * prompt, the tiles, the exit dialog, in-app updates and a late native ad. Each test starts a
 * fresh activity with AppStart.home() or launch(), acts by clicking views, and idles the main
 * looper so posted work and navigation settle before it asserts. Background file work is awaited
 * with AppStart.waitFor polling. The update tests run inside withPlay, which swaps a proxy update
 * manager into a static holder, counts started flows in a shared IntArray and clears the holder
 * when the block ends.
 */
package solvatro.recoverdata.datarecoveryapp

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.clean.AllFilesFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import java.io.RandomAccessFile
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Runs before every test, so each one has an external volume and a uid-to-package mapping even
     * when it grants no permission; the tests that need access add grantStorage on top.
     */
    @org.junit.Before
    fun storageVolume() = AppStart.storageVolume()

    @Test
    fun homeShowsThreeTabsAndOpensSettings() {
        val activity = AppStart.home()
        val home = AppStart.screen(activity) as HomeFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.my_view_pager)
        // Home's pager has three pages, and the tab at index 1 carries the saved label in its
        // custom view.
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

    /** Opens home's all-files tab and waits for its storage scan. */
    private fun openAllFiles(activity: MainActivity): AllFilesFragment {
        val home = AppStart.screen(activity) as HomeFragment
        // Page index 2 is the all-files page; moving the pager there creates it, and the idle lets
        // its view come up.
        home.requireView().findViewById<ViewPager>(R.id.my_view_pager).currentItem = 2
        AppStart.idle()
        val allFiles = home.pages[2] as AllFilesFragment
        // The scan runs off the main thread, so the test polls scanDone rather than reading the
        // paths straight after the idle.
        AppStart.waitFor("storage scan") { allFiles.viewModel.scanDone }
        return allFiles
    }

    @Test
    fun allFilesCleansExactlyTheJunkFiles() {
        AppStart.grantStorage()
        val root = Environment.getExternalStorageDirectory()
        // Every file is 256 KiB, so the freed total can be checked: six junk files give 6 × 256
        // KiB = 1536 KiB, shown as 1.5 MB.
        fun file(name: String) = File(root, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(256 * 1024)) }
        // The junk set spans several extensions and includes files in subfolders, so the scan must
        // go below the root.
        val junk = listOf("Download/old.apk", "a.cnt", "cache/b.exo", "c.dat", "d.ini", "e.gif").map { file(it) }
        // These are near misses that must survive the clean: an apk suffix followed by .txt, and a
        // file named apk with no dot.
        val kept = listOf("photo.jpg", "notes.apk.txt", "apk").map { file(it) }
        val activity = AppStart.home()
        val allFiles = openAllFiles(activity)
        assertEquals(junk.map { it.path }.sorted(), allFiles.viewModel.paths.sorted())
        allFiles.requireView().findViewById<View>(R.id.btn_clean).performClick()
        AppStart.idle()
        // The clean asks for confirmation first; only the positive button deletes anything.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        val done = ShadowDialog.getLatestDialog()
        assertEquals("Cleared 1.5 MB", done.findViewById<TextView>(R.id.clearedMemory).text.toString())
        // Each deleted file is handed to the media scanner.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // This is a lambda, so each call rereads the broadcasts; deletion runs in the background,
        // and the list grows while waitFor polls it.
        val scanned = { org.robolectric.Shadows.shadowOf(app).broadcastIntents
            .filter { it.action == android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.map { it.data!!.path } }
        AppStart.waitFor("junk deleted and scanned") { scanned().size == junk.size }
        assertEquals(junk.map { it.path }.sorted(), scanned().sorted())
        assertTrue(junk.none { it.exists() })
        assertTrue(kept.all { it.exists() })
        // Two seconds of looper time pass here, and the result dialog is expected to have closed
        // by itself by then.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(done.isShowing)
        // What the clean deleted is no junk for the next one.
        allFiles.requireView().findViewById<View>(R.id.btn_clean).performClick()
        AppStart.idle()
        assertEquals(activity.getString(R.string.no_junk_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun allFilesWithoutJunkSaysSoAndPhotosVideosAreComingSoon() {
        AppStart.grantStorage()
        // A 100-byte jpg is not junk, so the clean button finds nothing and answers with a toast
        // instead of the confirm dialog.
        File(Environment.getExternalStorageDirectory(), "photo.jpg").writeBytes(ByteArray(100))
        val activity = AppStart.home()
        val page = openAllFiles(activity).requireView()
        page.findViewById<View>(R.id.btn_clean).performClick()
        AppStart.idle()
        assertEquals(activity.getString(R.string.no_junk_found), ShadowToast.getTextOfLatestToast())
        for (button in listOf(R.id.btn_photos, R.id.btn_videos)) {
            // Comparing toast counts shows that each button adds a new toast, rather than the
            // earlier no-junk toast still being the latest.
            val before = ShadowToast.shownToastCount()
            page.findViewById<View>(button).performClick()
            AppStart.idle()
            assertEquals(before + 1, ShadowToast.shownToastCount())
            assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: only a real image counts as a photo
    fun allFilesShowsPhotoAndVideoSizesAndUsedStorage() {
        val root = Environment.getExternalStorageDirectory()
        // StatFs for the root reports 1000 blocks with 250 free and 250 available, so 750 of 1000
        // are used and the page should show 75.
        ShadowStatFs.registerStats(root, 1000, 250, 250)
        val photo = File(root, "DCIM/pic.png").apply { parentFile!!.mkdirs() }
        // A real PNG header is written before the file is stretched, so the file still decodes and
        // counts as a photo at its stretched size.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        RandomAccessFile(photo, "rw").use { it.setLength(512L shl 20) } // sparse: 0.5 GB on no disk
        // 1536 MiB of sparse video, which the page is expected to show as 1.5 GB, just as 512 MiB
        // shows as 0.5 GB.
        RandomAccessFile(File(root, "Movies/clip.mp4").apply { parentFile!!.mkdirs() }, "rw").use { it.setLength(1536L shl 20) }
        val activity = AppStart.home()
        val page = openAllFiles(activity).requireView()
        AppStart.idle()
        assertEquals("0.5 GB", page.findViewById<TextView>(R.id.photos_size).text.toString())
        assertEquals("1.5 GB", page.findViewById<TextView>(R.id.videos_size).text.toString())
        assertEquals("75", page.findViewById<TextView>(R.id.storage_percent).text.toString())
        assertEquals(75, page.findViewById<android.widget.ProgressBar>(R.id.circular_progress_bar).progress)
    }

    private fun openSettings(): MainActivity {
        val activity = AppStart.home()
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
        // Share goes through a chooser that wraps an ACTION_SEND intent; only the end of its text,
        // the store link for this package, is checked.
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
        // Rate us opens a dialog first; tapping its stars view is what starts the store intent and
        // closes the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.stars).performClick()
        AppStart.idle()
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsRateUsWithoutStoreAppOpensTheWebPage() {
        val activity = openSettings()
        val web = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        val browser = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "browser.Main" }
        }
        // Only the https store page resolves, to a made-up browser activity.
        org.robolectric.Shadows.shadowOf(activity.packageManager).addResolveInfoForIntent(web, browser)
        // With activity checks on, starting an intent that nothing resolves fails, so the market:
        // intent fails and the app must fall back to the web page.
        org.robolectric.Shadows.shadowOf(activity.application).checkActivities(true) // no app takes market:
        activity.findViewById<View>(R.id.btn_rate_us).performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.stars).performClick()
        AppStart.idle()
        assertEquals(web.dataString, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsLinksOpenInTheBrowser() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_other_apps).performClick()
        AppStart.idle()
        // Other apps and privacy policy each start a view intent for a fixed https link; the data
        // string is compared exactly.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.btn_privacy_policy).performClick()
        AppStart.idle()
        assertEquals("https://studio-blog.example/2023/08/data-recovery-privacy-policy.html",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun settingsHowToUseAndLanguageOpenTheirScreens() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_how_to_use).performClick()
        AppStart.idle()
        assertEquals(R.id.onBoardingFragment, AppStart.nav(activity).currentDestination?.id)
        // Popping the back stack returns from onboarding to settings, so the language button is
        // found on the settings screen.
        AppStart.nav(activity).popBackStack()
        AppStart.idle()
        activity.findViewById<View>(R.id.btn_language).performClick()
        AppStart.idle()
        assertEquals(R.id.languagesFragment, AppStart.nav(activity).currentDestination?.id)
        // Not from the splash: back is offered, done is not.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_back).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_done).visibility)
    }

    @Test
    fun settingsSystemBackReturnsHome() {
        val activity = openSettings()
        // Goes through the system back dispatcher rather than the on-screen back button used in
        // the first test.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
    }

    /** Home with all-files access refused, then a tap on the recover-images tile. */
    private fun recoverImagesWithoutStorageAccess(): MainActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The all-files app op is set to errored and no permission is granted, so the app reports
        // that it lacks storage access.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ERRORED)
        val activity = AppStart.home()
        activity.findViewById<View>(R.id.btn_recover_images).performClick()
        AppStart.idle()
        return activity
    }

    @Test
    fun recoverTileWithoutStorageAccessAsksForIt() {
        val activity = recoverImagesWithoutStorageAccess()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The grant button closes the dialog and starts the all-files access settings screen for a
        // result, aimed at this package's URI.
        dialog.findViewById<View>(R.id.btn_grant).performClick()
        assertFalse(dialog.isShowing)
        val settings = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        val pager = activity.findViewById<ViewPager>(R.id.my_view_pager)
        pager.currentItem = 2
        AppStart.idle()
        // The clean button on the all-files page also checks access; it shows a new dialog object
        // with its own grant button instead of reusing the first.
        activity.findViewById<View>(R.id.btn_clean).performClick()
        AppStart.idle()
        assertTrue(ShadowDialog.getLatestDialog() !== dialog)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_grant) != null)
    }

    /** Each home tile (of the saved tab when [savedTab]) opens its screen, and back returns home. */
    private fun assertTilesOpen(savedTab: Boolean, vararg tiles: Pair<Int, Int>) {
        val activity = AppStart.home()
        // Each pair is a tile id and the destination it must open; after each check the back stack
        // is popped to return home.
        for ((tile, screen) in tiles) {
            // The saved page is chosen again before every tile, so each tap finds the saved tab's
            // tiles whatever page home comes back on.
            if (savedTab) {
                activity.findViewById<ViewPager>(R.id.my_view_pager).currentItem = 1
                AppStart.idle()
            }
            activity.findViewById<View>(tile).performClick()
            AppStart.idle()
            assertEquals(screen, AppStart.nav(activity).currentDestination?.id)
            AppStart.nav(activity).popBackStack()
            AppStart.idle()
        }
    }

    @Test
    fun recoverTilesOpenTheirScreens() {
        // The recover tiles need storage access to navigate; without it they stay on home and show
        // the access dialog instead.
        AppStart.grantStorage()
        assertTilesOpen(false, R.id.btn_recover_images to R.id.recoverImagesFragment,
            R.id.btn_recover_videos to R.id.recoverVideosFragment, R.id.btn_recover_audios to R.id.recoverAudiosFragment,
            R.id.btn_recover_documents to R.id.drareVoFragment)
    }

    @Test
    fun savedTilesOpenTheirScreens() = assertTilesOpen(true, R.id.btn_saved_images to R.id.savedImagesFragment,
        R.id.btn_saved_videos to R.id.cyroLiaFragment, R.id.btn_saved_audios to R.id.elsaLiaFragment,
        R.id.btn_saved_documents to R.id.savedDocsFragment)

    @Test
    fun tabsSwitchPagesAndTintTheChosenTab() {
        val activity = AppStart.home()
        val tabs = activity.findViewById<TabLayout>(R.id.my_tablayout)
        tabs.getTabAt(2)!!.select()
        AppStart.idle()
        assertEquals(2, activity.findViewById<ViewPager>(R.id.my_view_pager).currentItem)
        // Reads the text colour of a tab's custom label: the chosen tab is tinted primary and the
        // others are black.
        val color = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text).currentTextColor }
        assertEquals(activity.getColor(R.color.primary_color), color(2))
        assertEquals(activity.getColor(R.color.black), color(0))
    }

    @Test
    fun backOnHomeAsksBeforeExit() {
        val activity = AppStart.home()
        // The first back press on home shows an exit dialog; cancel keeps the activity alive, and
        // a second back press followed by exit finishes it.
        activity.onBackPressed()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        AppStart.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Play's update manager for [block]: update info from [fake] (or [info] when given); a flow
     * counts in the returned array's first slot, its update type goes in the second, and it starts
     * the update intent for a result through the activity or starter it is given, as the library
     * does. AppUpdateManagerFactory hands out the manager its holder keeps.
     */
    private fun withPlay(fake: FakeAppUpdateManager, info: Task<AppUpdateInfo>? = null, block: (IntArray) -> Unit) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // An immutable PendingIntent is wrapped in an IntentSender; starting it through the
        // activity is recorded by Robolectric, so the tests can read lastIntentSenderRequest and
        // answer it.
        val sender = android.app.PendingIntent.getActivity(app, 0, android.content.Intent("update"),
            android.app.PendingIntent.FLAG_IMMUTABLE).intentSender
        val flows = IntArray(2)
        // A dynamic proxy stands in for every AppUpdateManager method; the calls it does not
        // handle go to the fake.
        val play = java.lang.reflect.Proxy.newProxyInstance(AppUpdateManager::class.java.classLoader,
                arrayOf(AppUpdateManager::class.java)) { _, method, args ->
            if (method.name == "getAppUpdateInfo" && info != null) return@newProxyInstance info
            // Methods with no arguments are invoked with null args, which is why null is replaced
            // by an empty array before spreading.
            if (method.name != "startUpdateFlowForResult") return@newProxyInstance method.invoke(fake, *(args ?: emptyArray()))
            flows[0]++
            flows[1] = (args[2] as AppUpdateOptions).appUpdateType()
            when (val by = args[1]) {
                is android.app.Activity -> by.startIntentSenderForResult(sender, args[3] as Int, null, 0, 0, 0, null)
                is IntentSenderForResultStarter -> by.startIntentSenderForResult(sender, args[3] as Int, null, 0, 0, 0, null)
            }
            true
        } as AppUpdateManager
        // The static field zza of class zzb is opened by reflection and set to an object whose
        // zza() returns the proxy.
        val holder = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza")
        holder.isAccessible = true
        holder.set(null, object : com.google.android.play.core.appupdate.zza { override fun zza() = play })
        try {
            block(flows)
        } finally {
            // The holder is reset to null even when the block fails, so the proxy does not carry
            // over into later tests in the same JVM.
            holder.set(null, null)
        }
    }

    @Test
    fun availableUpdateStartsTheFlowAndARefusalAsksAgainOrCloses() {
        // An update with version code 2 is available, so reaching home starts one flow.
        val fake = FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        withPlay(fake) { flows ->
            val activity = AppStart.home()
            assertEquals(1, flows[0])
            // Refused: OK checks again and starts a second flow; refused again: Cancel closes the app.
            for (button in listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE)) {
                // Each turn cancels the latest update request, which makes the app show its
                // refusal dialog; positive checks again and starts a second flow, negative
                // finishes the activity.
                val request = org.robolectric.Shadows.shadowOf(activity).lastIntentSenderRequest
                org.robolectric.Shadows.shadowOf(activity).callOnActivityResult(request.requestCode, android.app.Activity.RESULT_CANCELED, null)
                AppStart.idle()
                val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
                assertTrue(dialog.isShowing)
                assertFalse(activity.isFinishing)
                dialog.getButton(button).performClick()
                AppStart.idle()
            }
            assertEquals(2, flows[0])
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun updateInfoArrivingAfterARotationStartsOneImmediateFlow() {
        val fake = FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        // The info task stays pending until setResult, so the update answer arrives only after the
        // activity has been recreated.
        val info = TaskCompletionSource<AppUpdateInfo>()
        withPlay(fake, info.task) { flows ->
            val controller = AppStart.launch()
            AppStart.toHome(controller.get())
            // The device turns before Play answers: the first home is gone, the new one asks again.
            controller.recreate()
            AppStart.idle()
            info.setResult(fake.appUpdateInfo.result)
            AppStart.idle()
            // Once the held info is delivered, exactly one flow starts, and it is immediate.
            assertEquals(1, flows[0])
            assertEquals(AppUpdateType.IMMEDIATE, flows[1])
        }
    }

    @Test
    fun noUpdateOrOnlyAFlexibleOneStartsNoFlow() {
        val fake = FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication())
        withPlay(fake) { flows ->
            AppStart.home()
            fake.setUpdateAvailable(2, com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)
            AppStart.home()
            assertEquals(0, flows[0])
        }
    }

    @Test
    fun allFilesAccessRefusedShowsToast() {
        val activity = recoverImagesWithoutStorageAccess()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_grant).performClick()
        val settings = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        // The settings screen returns cancelled, and the app answers with the alow_permission
        // toast.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        AppStart.idle()
        assertEquals(activity.getString(R.string.alow_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedTabKeepsANativeAdThatArrivesAfterItsViewIsGone() {
        val activity = AppStart.home()
        activity.findViewById<ViewPager>(R.id.my_view_pager).currentItem = 1
        AppStart.idle()
        val saved = (AppStart.screen(activity) as HomeFragment).childFragmentManager.fragments
            .filterIsInstance<app.ui.saved.SavedFilesFragment>().single()
        // Opening the saved documents screen destroys the saved tab's view, which the binding
        // check below confirms.
        activity.findViewById<View>(R.id.btn_saved_documents).performClick()
        AppStart.idle()
        assertTrue(saved.binding == null)
        val ad = com.google.android.gms.ads.nativead.NativeAd.placeholder()
        try {
            // The ad is delivered after the view is gone; the test expects it to be kept in
            // HomeFragment's static nativeAd.
            saved.onNativeAdReady(ad)
            assertTrue(HomeFragment.nativeAd === ad)
        } finally {
            // nativeAd is static and outlives the test, so it is reset here to keep the next test
            // from seeing this ad.
            HomeFragment.nativeAd = null
        }
    }
}
