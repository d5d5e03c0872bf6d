/*
 * Hosts the navigation host and gives its fragments shared screen services: it sets the locale
 * before the context attaches, asks before back leaves the home destination, shows the permission
 * and result dialogs, and has suspend helpers that copy chosen files into the recovery folder or
 * delete them. The copy and delete helpers do their file work in the caller's coroutine context
 * and switch to Dispatchers.Main for each media scan and callback. The image viewer popup keeps
 * its own copy of the list and a current file, which page changes, deletes and recoveries all
 * read. Activity results are passed on to the fragments under the navigation host.
 */
package solvatro.recoverdata.datarecoveryapp

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import app.gallery.ImagePagerAdapter
import app.model.FileDataModel
import app.model.Languages
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.setOnClickAction
import databinding.ImageListPopupBinding
import solvatro.recoverdata.datarecoveryapp.databinding.ActivityMainBinding
import app.gallery.ImagePageTransformer
import storage.RecoverPaths
import storage.StorageAccess

class MainActivity : AppCompatActivity() {
    /**
     * Built on first access and then kept, so every getViewModel call returns this same instance.
     */
    private val storageAccess: StorageAccess by lazy {
        StorageAccess(this)
    }

    fun getViewModel(): StorageAccess = storageAccess

    /**
     * Registered in onCreate and null before that, which is why every launch goes through a safe
     * call. Its callback ignores the grant map.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * The legacy read and write storage pair; showPermissionsDialog requests it only below API 30.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Refers to the same array object as permissions, not a copy, so a change to one element shows
     * through both names.
     */
    @JvmField
    val permissionRequest = permissions
    private lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate; until then logEvent does nothing because of the safe call.
     */
    private var analytics: FirebaseAnalytics? = null

    /**
     * The layout is inflated from the given context, but the dialog is built on this activity, and
     * Exit finishes this activity.
     */
    fun showExitDialog(context: Context) {
        // Inflate the exit dialog layout
        val dialogView = LayoutInflater.from(context).inflate(R.layout.exit_dialog_layout, null)

        // Create the dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(dialogView)
        // Back presses and outside taps cannot close it, so only the two buttons end it.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Show the dialog
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }

        // Find views and set click listeners
        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnExit = dialogView.findViewById<TextView>(R.id.btn_exit)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnExit.setOnClickListener {
            finish() // Exit the activity
        }
    }

    /**
     * The event name is both the bundle key and its value, so "on_create_main_activity" is logged
     * with one parameter on_create_main_activity = "on_create_main_activity".
     */
    fun logEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString(eventName, eventName)
        analytics?.logEvent(eventName, bundle)

    }

    /**
     * Runs before onCreate, so the locale set here applies to every resource lookup this activity
     * makes.
     */
    public override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            val sharedPref =
                it.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
            val currentLanguage =
                sharedPref.getString("currentLanguage", "en")
            // The stored value "default" is resolved through the device language. If that code is
            // in Languages.languages, its list index and code are stored in place of "default".
            // Otherwise "default" stays stored and is checked again on the next attach.
            if (currentLanguage == "default") {
                val systemLanguage = Locale.getDefault().language
                val languages = Languages.languages.find {
                    it.code == systemLanguage
                }

                languages?.let { languageData ->
                    val index = Languages.languages.indexOf(languageData)
                    // Two separate edits, each applied with apply(). apply() updates the in-memory
                    // preferences at once, so the read below already sees the new code.
                    var editor = sharedPref.edit()
                    editor.putInt("language", index)
                    editor.apply()

                    val sys = languageData.code
                    var editorD = sharedPref.edit()
                    editorD.putString("currentLanguage", sys)
                    editorD.apply()
                }

            }
            // Read again after the possible rewrite. For example, device language "fr" found in
            // the list turns "default" into "fr". An unknown device language leaves "default",
            // which the else branch then passes to Locale as it stands.
            val current =
                sharedPref.getString("currentLanguage", "en")
            // "system" takes the first locale of the system resources' configuration instead of a
            // stored code; a missing key falls back to "en".
            val newLocale = if (current == "system") {
                Resources.getSystem().configuration.locales[0]
            } else {
                Locale(current ?: "en")
            }

            Locale.setDefault(newLocale)
            val config = it.resources.configuration
            config.locale = newLocale
            // The layout direction and the resource update both happen only on API 17 and above.
            // Below that, only the default locale and the config field change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLayoutDirection(newLocale)
                it.resources.updateConfiguration(config, it.resources.displayMetrics)
            }
            // The configured context is passed on. A null base goes to the super call unchanged.
            return super.attachBaseContext(it)
        }

        return super.attachBaseContext(newBase)
    }

    /** The all-files-access request (20) is started by the activity; home reads its result. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragments directly under the navigation host's child manager get the result,
        // and each of them gets every request code.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * On the home destination, back opens the exit dialog instead of leaving; elsewhere the normal
     * back handling runs. An exception while building the dialog is swallowed, so back then does
     * nothing.
     */
    override fun onBackPressed() {
        val findNavController: NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val destination: NavDestination? = findNavController.currentDestination
        if (destination?.id == R.id.homeFragment) {
            try {
                showExitDialog(this)
            } catch (e: Exception) {
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Clearing translucent status and enabling system bar backgrounds lets the statusBarColor
        // below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primary_color)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        logEvent("on_create_main_activity")
        // The storage scan runs on its own CoroutineScope, not lifecycleScope, so destroying the
        // activity does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            RecoverPaths.scanStorageDirs()
        }
        // A launcher must be registered before the activity starts, so registration sits in
        // onCreate.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    }

    /**
     * The destination is opened first, so destFile is created or truncated even when opening the
     * source then throws. An IOException during the transfer removes the partial copy and reaches
     * the caller, which reports the file as not recovered.
     */
    fun copyFile(sourceFile: File, destFile: File) {
        val source: FileChannel?
        val destination: FileChannel?
        destination = FileOutputStream(destFile).channel
        source = FileInputStream(sourceFile).channel
        if (source != null && destination != null) {
            try {
                // One transferTo call may move fewer than size() bytes, so it runs until all are in.
                var transferred = 0L
                while (transferred < source.size()) {
                    // For example, for a 10 MB source where the first call moves 4 MB, the next
                    // call starts at offset 4 MB and asks for the remaining 6 MB.
                    transferred += source.transferTo(transferred, source.size() - transferred, destination)
                }
            } catch (e: IOException) {
                source.close()
                destination.close()
                destFile.delete()
                throw e
            }
        }
        // After a whole copy the channels are closed here. An exception from opening the
        // source leaves the destination channel open.
        source?.close()
        destination?.close()
    }

    // Shows the dialog that asks for the storage permissions

    fun showPermissionsDialog() {
        // It cannot be cancelled, so only the grant or cancel button closes it.
        val bottomSheetDialog = Dialog(this)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = bottomSheetDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.setContentView(R.layout.dialog_permissions)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.create()
        bottomSheetDialog.show()
        val allow: View = bottomSheetDialog.findViewById(R.id.btn_grant)
        allow.setOnClickAction {
            // From API 30 on, the grant button asks for all-files access; the legacy storage
            // permissions are requested only below that level.
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above, the dialog and this activity go to
                // PermissionOrRateDialogAction, and the dialog is not dismissed here.
                app.scan.PermissionOrRateDialogAction(bottomSheetDialog, this).invoke()
            } else {
                bottomSheetDialog.dismiss()
                permissionLauncher?.launch(permissions)
            }
        }
        val cancel: View = bottomSheetDialog.findViewById(R.id.btn_cancel)
        cancel.setOnClickAction { bottomSheetDialog.dismiss() }
    }

     /**
      * icon picks the header drawable and textMode picks the text layout. dialogAction runs only
      * when OK is tapped.
      */
     fun showFilesFoundDialog(
         filesScanned: Int,filesFound: Int,  filesIgnored: Int,
        icon: Int,textMode: Int, dialogAction: () -> Any?
    ) {
        val alertDialog = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.files_found_dialog, null)
        alertDialog.setView(view)
        val dialog = alertDialog.create()
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!isFinishing && !isDestroyed) {
            // The dialog appears only while the activity is alive and its root view is visible.
            // Otherwise it is built and wired but never shown, so dialogAction never runs.
            if(binding.root.isVisible)
            {
                dialog.show()
            }

        }
        dialog.setCancelable(true)
        val alright: TextView = view.findViewById(R.id.btn_ok)
        val filesScannedText: TextView = view.findViewById(R.id.txt_files_scanned)
        val filesFoundText: TextView = view.findViewById(R.id.txt_files_recoverable)
        val dialogIcon: ImageView = view.findViewById(R.id.dialog_icon)
        // Icons 1 and 2 are also tinted with the primary color, while 3 and 4 keep the drawable's
        // own colors. Any other value leaves the layout's icon.
        when (icon) {
            1 -> {
                dialogIcon.setImageResource(R.drawable.ic_photos)
                dialogIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_color))
            }

            2 -> {
                dialogIcon.setImageResource(R.drawable.ic_video)
                dialogIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_color))
            }

            3 -> {
                dialogIcon.setImageResource(R.drawable.ic_documents)
            }

            4 -> {
                dialogIcon.setImageResource(R.drawable.ic_audios)
            }
        }

        // The dialog is dismissed first and then dialogAction runs. Its return value is ignored.
        alright.setOnClickAction {
            dialog.dismiss()
            dialogAction()
        }

        // In mode 1, for example, 120 scanned, 8 found and 3 ignored gives "120 …scanned" and "8
        // …found (3 …ignored)", and zero or negative ignored drops the bracket. Mode 2 shows only
        // the saved count and hides the second line. Other modes leave the layout text.
        when (textMode) {
            1 -> {
                filesScannedText.text =
                    filesScanned.toString() + " " + getString(R.string.total_files_scanned)

                if (filesIgnored <= 0) {

                    filesFoundText.text =
                        filesFound.toString() + " " + getString(R.string.recoverable_files_found)
                } else if (filesIgnored > 0) {

                    filesFoundText.text =
                        filesFound.toString() + " " + getString(R.string.recoverable_files_found) + " (" + filesIgnored + " " + getString(
                            R.string.ignored_files
                        ) + ")"
                }
            }

            2 -> {
                filesScannedText.text = getString(R.string.saved_files, filesFound.toString())

                filesFoundText.visibility = View.GONE
            }
        }
    }

    /**
     * Each list entry reports once through copyRecoveredFilesAction on the main thread. It reports
     * true if the file was copied or its target already existed, and false if the folder could not
     * be made or an IOException hit. An empty list reports false once, so n files give n
     * callbacks.
     */
    suspend fun copyRecoveredFiles(
        files: ArrayList<FileDataModel>,
        copyRecoveredFilesAction: (Boolean) -> Unit)
{

       // This is a dispatcher, not a scope. It is used only to switch context for the callbacks
       // and the media scan.
       val uiScope = Dispatchers.Main
            val scanFiles = ArrayList<FileDataModel>()
            if (files.size > 0) {
                scanFiles.addAll(files)
                if (scanFiles.size > 0) {

                    for (imageModel in scanFiles) {
                        // filePath must be non-null, because the name checks below dereference
                        // file with !!.
                        val file = imageModel.filePath?.let { File(it) }
                        val targetDir = RecoverPaths.IMAGE_RECOVER_DIRECTORY
                        // Image files keep their name, anything else is saved under a .jpg name
                        val sb = StringBuilder().apply {
                            append(RecoverPaths.IMAGE_RECOVER_PREFIX)
                            append(File.separator)
                            // The check is case-sensitive. "IMG_1.jpg" becomes
                            // "Recovered_IMG_1.jpg", "clip.webp" becomes "clipRecovered.jpg", and
                            // "A.JPG" takes the else branch to "ARecovered.jpg".
                            if (file?.name!!.endsWith(".png") || file!!.name.endsWith(".jpg") || file!!.name.endsWith(".jpeg")) {
                                append("Recovered_")
                                append(file!!.name)
                            } else {

                                append(file?.nameWithoutExtension)
                                append("Recovered.jpg")

                            }
                        }
                        // The destination is built from IMAGE_RECOVER_PREFIX, not from targetDir.
                        // The exists() check below looks at targetDir, so the two must name the
                        // same folder for the copy to land where that check expects. A name taken
                        // by another file gets a number (see recoveryTarget).
                        val destination = recoveryTarget(file!!, File(sb.toString()))

                        try {

                            // A missing folder is made first, so this file is copied in the same
                            // pass; only a folder that cannot be made reports false.
                            if (!targetDir.exists() && !targetDir.mkdirs()) {

                               withContext(uiScope) {
                                   copyRecoveredFilesAction(false)
                               }
                            } else {

                                // An existing destination is never overwritten: it is this file
                                // recovered before, so it reports true.
                                if (!destination.exists()) {

                                    // copyFile does blocking I/O in this coroutine. An IOException
                                    // from it skips the callback below and goes to the catch,
                                    // which reports false.
                                    copyFile(file!!, destination)

                                    withContext(uiScope) {
                                        // The media scan registers the new copy with MediaStore so
                                        // that gallery apps can list it.
                                        MediaScannerConnection.scanFile(this@MainActivity, arrayOf(destination.absolutePath), null, null)
                                        copyRecoveredFilesAction(true)

                                    }

                                } else {

                                    withContext(uiScope) {
                                    copyRecoveredFilesAction(true)

                                }
                              }
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()

                            withContext(uiScope) {
                                copyRecoveredFilesAction(false)

                            }
                        }
                    }
                } else {
                    withContext(uiScope) {
                        copyRecoveredFilesAction(false)
                    }
                }

          } else {
              withContext(uiScope) {
                  copyRecoveredFilesAction(false)
              }
          }



    }

   /**
    * Follows the same steps and callbacks as copyRecoveredFiles, but copyFile and the media scan
    * go through mainActivityRef instead of this. The extension test checks .jpg first, which gives
    * the same result.
    */
   suspend fun copyRecoveredImages(
        mainActivityRef: MainActivity,
        files: ArrayList<FileDataModel>,
        copyRecoveredFilesAction: (Boolean) -> Unit) {

            val uiScope = Dispatchers.Main

            val scanFiles = ArrayList<FileDataModel>()
            if (files.size > 0) {
                scanFiles.addAll(files)
                if (scanFiles.size > 0) {

            for (imageModel in scanFiles) {
                val file = imageModel.filePath?.let { File(it) }
                val targetDir = RecoverPaths.IMAGE_RECOVER_DIRECTORY
                val sb = StringBuilder().apply {
                    append(RecoverPaths.IMAGE_RECOVER_PREFIX)
                    append(File.separator)
                    if (file?.name!!.endsWith(".jpg") || file!!.name.endsWith(".png") || file!!.name.endsWith(".jpeg")) {
                        append("Recovered_")
                        append(file!!.name)
                    } else {

                        append(file?.nameWithoutExtension)
                        append("Recovered.jpg")

                    }
                }

                // The same recoveryTarget rule applies: a file of the same size already at the
                // target counts as recovered, and a size clash gets a numbered name.
                val destination = recoveryTarget(file!!, File(sb.toString()))

                try {

                    if (!targetDir.exists() && !targetDir.mkdirs()) {

                        withContext(uiScope) {
                            copyRecoveredFilesAction(false)
                        }
                    } else {

                        if (!destination.exists()) {

                            mainActivityRef. copyFile(file!!, destination)

                            withContext(uiScope) {
                                MediaScannerConnection.scanFile(mainActivityRef, arrayOf(destination.absolutePath), null, null)
                                copyRecoveredFilesAction(true)

                            }

                        } else {

                            withContext(uiScope) {
                                copyRecoveredFilesAction(true)

                            }
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()

                    withContext(uiScope) {
                        copyRecoveredFilesAction(false)

                    }
                }
            }
                } else {
                    withContext(uiScope) {
                        copyRecoveredFilesAction(false)
                    }
                }
            } else {
                withContext(uiScope) {
                    copyRecoveredFilesAction(false)
                }
            }
        }

   /**
    * Deletes each existing path and media-scans only the files really deleted, so MediaStore drops
    * their entries. The callback fires once with true after the loop, even when some files were
    * missing or not deleted. It fires false only for an empty list. A null filePath throws from !!
    * before any callback.
    */
   suspend fun deleteFiles(files: ArrayList<FileDataModel>,deleteFilesAction: (Boolean) -> Unit)
    {
            val scanFiles = ArrayList<FileDataModel>()
           if (files.size > 0) {
                scanFiles.addAll(files)
                if (scanFiles.size > 0) {

                   for (imageModel in scanFiles){
                       val file = File(imageModel.filePath!!)

                       if(file.exists())
                       {
                           val deleted = file.delete()

                           if(deleted)
                           {
                               // Each successful delete switches to Main for its scan, so a long
                               // list hops back and forth once per file.
                               withContext(Dispatchers.Main) {
                                   MediaScannerConnection.scanFile(this@MainActivity, arrayOf(file.absolutePath), null, null)
                               }
                           }
                       }

                    }

                    withContext(Dispatchers.Main) {
                        deleteFilesAction(true)
                    }


                }
                else
                withContext(Dispatchers.Main) {
                    deleteFilesAction(false)
                }
            }
            else
                withContext(Dispatchers.Main) {
                    deleteFilesAction(false)
                }
    }

     /**
      * Full-screen pager over a copy of files, opened at position. The delete and recover buttons
      * act on whichever page is current.
      */
     fun showImageListPopup(
         context: Context, files: ArrayList<FileDataModel>,
         position: Int, fileType: Int, deleteFilesAction: (Boolean) -> Unit
     ) {

        // This local binding shadows the activity's binding inside this method.
        val binding = ImageListPopupBinding.inflate(layoutInflater)
        var dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The recover button is shown only for fileType 0.
        if (fileType == 0) {
            binding.btnRecoverImg.visibility = View.VISIBLE
        } else binding.btnRecoverImg.visibility = View.GONE
        if (!isFinishing && !isDestroyed) {
            dialog.setCancelable(true)
            dialog.show()
        }

        var previousPosition = 0
        var currentPosition = 0
        // A separate copy, so deletes shrink the pager's list without changing the caller's list.
        val templist = ArrayList<FileDataModel>()
        templist.addAll(files)
        binding.sliderViewpager.setPageTransformer(true, ImagePageTransformer())
        val pagerAdapter = ImagePagerAdapter(
            position,
            context,
            templist
        )
        binding.sliderViewpager.adapter = pagerAdapter


        // Keeps up to four pages on each side of the current one alive.
        binding.sliderViewpager.offscreenPageLimit=4

        // A negative position leaves the pager on its first page and currentPosition at 0.
        if (position >= 0) {
            binding.sliderViewpager.currentItem = position
            currentPosition = position
        }

        // Starts from the adapter and then follows onPageSelected, which reads templist by index.
        // getOrNull gives null past the end, and the buttons then do nothing.
        var currentFile = pagerAdapter.getCurrentFile()
        binding.sliderViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(page: Int) {
                previousPosition = currentPosition
                currentPosition = page
                currentFile = templist.getOrNull(page)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.btnBack.setOnClickAction {
            dialog.dismiss()
        }

        //DELETES IMAGE
        binding.btnDelete.setOnClickAction {
            val file = currentFile
            if (file != null) {
                // The delete is launched on lifecycleScope, and the item leaves templist at once
                // without waiting for it. currentFile then becomes whatever sits at the pager's
                // index, or null once the list is empty.
                lifecycleScope.launch {
                    deleteFiles(arrayListOf(file), deleteFilesAction)
                }
                templist.remove(file)
                pagerAdapter.notifyDataSetChanged()
                currentFile = templist.getOrNull(binding.sliderViewpager.currentItem)
            }
        }


        //RECOVERS IMAGE
        binding.btnRecoverImg.setOnClickAction {
            val file = currentFile
            if (file != null) {
                binding.imageItemProgress.visibility = View.VISIBLE
                // Recovery runs on the IO dispatcher. The callback arrives on Main and hides the
                // progress indicator whether the copy succeeded or not.
                lifecycleScope.launch(Dispatchers.IO) {
                    copyRecoveredImages(this@MainActivity, arrayListOf(file)) {
                        binding.imageItemProgress.visibility = View.GONE
                    }
                }
            }
        }


    }

    /**
     * Forwards to the companion version so that callers holding an instance can use it.
     */
    fun pulseView(view: ImageView) = Companion.pulseView(view)

    companion object {

        // Process-wide, shared by every MainActivity instance, and reset only when the process
        // starts again.
        @JvmField
        var firstLaunch = true

        /**
         * Where [source] is recovered: [target] when it is free or holds a copy of the same size
         * (this file recovered before), else the first free "name (n).ext" beside it, so files of
         * one name from different folders are all kept.
         */
        fun recoveryTarget(source: File, target: File): File {
            var free = target
            var n = 0
            // For example, if "a.jpg" exists with a different size, "a (1).jpg" is tried next,
            // then "a (2).jpg", stopping at the first that is missing or matches the source size.
            // A target without an extension gets a trailing dot, as in "a (1).".
            while (free.exists() && free.length() != source.length()) {
                free = File(target.parent, "${target.nameWithoutExtension} (${++n}).${target.extension}")
            }
            return free
        }

        @JvmStatic
        fun getAvailableStorageMb(): Float {
            // Measures the data partition, not external storage: blocks available to the app times
            // block size, divided by 1048576 bytes per MiB. For example, 250000 blocks of 4096
            // bytes is 1,024,000,000 bytes, which is 976.5625.
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.absolutePath)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong

            return availableBlocks.toFloat() * blockSize / 1048576
        }

        fun pulseView(view: ImageView) {
            // Two independent animators each scale to 1.3. REVERSE with repeatCount 3 plays four
            // 500 ms passes (out, back, out, back), taking 2 s and ending at the scale the view
            // had before.
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.3f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = 3
                duration = 500
            }
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.3f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = 3
                duration = 500
            }
            scaleXAnimator.start()
            scaleYAnimator.start()

        }


    }

}
