/*
 * Shows storage usage figures and a junk-cleaning action, backed by StorageViewModel. onResume
 * starts the storage scan on an IO coroutine, and LiveData observers registered in onViewCreated
 * copy its progress and sizes into the binding. The clean button checks storage access and opens a
 * confirmation dialog when the scan found junk. The companion's deleteJunkFiles removes those
 * paths and updates the view model's list and byte count on the main thread. Native ads are reused
 * from the cache on HomeFragment or loaded through NativeAdManager, with this fragment receiving
 * the result.
 */
package app.clean

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.databinding.FragmentAllFilesBinding
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment
import ads.NativeAdConsumer
import ads.NativeAdManager
import app.common.DelayedRunnable
import app.permissions.StoragePermissions
import app.scan.ButtonColorListener
import clicks.ClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AllFilesFragment : Fragment(),NativeAdConsumer {
    /**
     * Valid only between onCreateView and onDestroyView; observers and click handlers dereference
     * it with !!, so they depend on running only while the view exists.
     */
    @JvmField var binding: FragmentAllFilesBinding? = null
    val viewModel: StorageViewModel by viewModels()
    /**
     * Gate for the clean button: a tap is acted on only while this is true, and that tap sets it
     * false before posting a DelayedRunnable one second later.
     */
    @JvmField var canShowDialog = true

    /**
     * A null ad leaves the placeholder as it is; a loaded ad is cached for reuse and then
     * displayed, unless the view is already gone (the next view shows the cached ad).
     */
    override fun onNativeAdReady(nativeAd: NativeAd?) {
        if (nativeAd != null) {
            // Store the native ad in HomeFragment
            HomeFragment.nativeAd = nativeAd
            if (binding == null) return

            val nativeAdManager = NativeAdManager(activity)
            nativeAdManager.displayNativeAd(
                binding!!.nativeContainer,
                binding!!.flAdplaceholder,
                binding!!.loadingadtext,
                false, this
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_all_files, container, false)
        binding = FragmentAllFilesBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets onNativeAdReady detect a view that is already gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in the view model's scope on Dispatchers.IO, so the scan stays off
        // the main thread and is tied to the view model's lifetime, not the view's.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.scanDone
            // The storage is scanned once per view model; the figures reach the observers below.
            viewModel.scanStorage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // With no cached ad, one is requested with this fragment as consumer, so the result
            // arrives in onNativeAdReady; otherwise the cached ad is populated directly and the
            // loading text is hidden.
            if (HomeFragment.nativeAd == null) {
                val nativeAdManager = NativeAdManager(activity)
                nativeAdManager.showNativeAd(
                    binding!!.nativeContainer,
                    binding!!.flAdplaceholder,
                    binding!!.loadingadtext, this)
            } else {
                binding!!.loadingadtext.visibility = View.GONE
                // Copied into a local because a mutable shared property cannot be smart-cast to
                // non-null.
                val cachedAd=HomeFragment.nativeAd
                if (cachedAd!=null) {
                    val nativeAdManager = NativeAdManager(activity)
                    nativeAdManager.populateAdView(cachedAd, binding!!.flAdplaceholder)
                }

            }
        }
        val mainActivity=this.activity as MainActivity?
        mainActivity?.logEvent("on_view_created_all_files")
        // The float progress is truncated for both the bar and the label, so 73.9 shows as 73.
        viewModel.progress.observe(viewLifecycleOwner) { progress: Float ->
            binding!!.circularProgressBar.setProgress(progress.toInt())
            binding!!.storagePercent.text = progress.toInt().toString()
        }

        // Each size observer passes the kilobyte figure through calculateFileSizeInGb; the photo
        // and video results are shown as text.
        viewModel.imageSizeKb.observe(viewLifecycleOwner) { imageSizeKb ->
            val imageSizeKb = calculateFileSizeInGb(imageSizeKb)
            binding!!.photosSize.text = imageSizeKb.toString()

        }


        viewModel.audioSizeKb.observe(viewLifecycleOwner) { audioSizeKb ->
            val audioSizeKb = calculateFileSizeInGb(viewModel.audioSizeKb.value!!)

        }



        viewModel.otherSizeKb.observe(viewLifecycleOwner) { otherSizeKb ->
            val otherSizeKb = calculateFileSizeInGb(viewModel.otherSizeKb.value!!)

        }

        viewModel.videoSizeKb.observe(viewLifecycleOwner) { videoSizeKb ->
            val videoSizeKb = calculateFileSizeInGb(viewModel.videoSizeKb.value!!)
            binding!!.videosSize.text = videoSizeKb.toString()

        }




        ClickUtils.setOnClick(binding!!.btnClean) {
            (this.activity as MainActivity?)?.logEvent("btn_clean_junk_clicked")
            val hostActivity = this.activity
            val hasPermissions: Boolean
            hasPermissions = if (hostActivity != null) {
                // On Android 11 and later, all-files access decides; earlier, the first two
                // entries of StoragePermissions.permissions must both be granted. A missing host
                // activity counts as not permitted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(hostActivity, StoragePermissions.permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(hostActivity, StoragePermissions.permissions[1]) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                false
            }
            if (hasPermissions) {
                if (canShowDialog) {
                    canShowDialog = false
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(DelayedRunnable(this, 29), 1000)
                    // The dialog appears only when the scan has finished, junkBytes is positive
                    // and paths is non-empty; every other case, an unfinished scan included, shows
                    // the no-junk toast.
                    if (viewModel.scanDone && viewModel.junkBytes > 0 && viewModel.paths.size > 0) {
                     val builder=AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                        builder.setMessage(getString(R.string.want_to_delete_junk))
                        builder.setNegativeButton(
                            getString(R.string.cancel),
                            ChoiceClickListener(0)
                        )
                        builder.setPositiveButton(
                            getString(R.string.yes),
                            DialogClickHandler(this, 0)
                        )
                        val dialog=builder.create()
                        dialog.setOnShowListener(
                            ButtonColorListener(
                                dialog,
                                this,
                                1
                            )
                        )
                        // Not cancelable, so the dialog closes only through its buttons.
                        dialog.setCancelable(false)
                        // When the fragment is hidden or detached, the dialog is built but never
                        // shown.
                        if (isVisible && !isDetached) {
                            dialog.show()
                        }
                        if (dialog.window != null) {
                            dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white)))

                        }
                    } else {
                        Toast.makeText(context, getString(R.string.no_junk_found), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                (requireActivity() as MainActivity).showPermissionsDialog()
            }
        }




        // The photo and video buttons only log an event and show a coming-soon toast.
        ClickUtils.setOnClick(binding!!.btnPhotos) {
            (this.activity as MainActivity?)?.logEvent("btn_clean_photos_clicked")
            Toast.makeText(context, this.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
        }


        ClickUtils.setOnClick(binding!!.btnVideos) {
            (this.activity as MainActivity?)?.logEvent("btn_clean_videos_clicked")
            Toast.makeText(context, this.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val requestCode = 0

        @JvmStatic
        suspend fun deleteJunkFiles(allFilesFragment: AllFilesFragment) {


            // The paths are copied first, so removing entries from viewModel.paths inside the loop
            // does not change the list being iterated.
            val listtodelete: MutableList<String> = ArrayList<String>()
            if (allFilesFragment.viewModel.paths.size > 0) {
                val paths = allFilesFragment.viewModel.paths
                listtodelete.addAll(paths)
                if (listtodelete.size > 0) {
                    for (f in listtodelete) {
                        val file = File(f)
                        if (file.exists()) {
                            // The length is read before deleting, because a file that no longer
                            // exists reports a length of 0; a 4096-byte file therefore lowers
                            // junkBytes by 4096.
                            val bytes = file.length()
                            // A file that is missing or fails to delete keeps its path and bytes
                            // in the view model.
                            if (file.delete()) {
                                // The view model fields and JunkFileDeleteCoroutine are touched
                                // only on the main thread, while the file deletion itself stays on
                                // the caller's dispatcher.
                                withContext(Dispatchers.Main) {
                                    JunkFileDeleteCoroutine(allFilesFragment, file)
                                    // A deleted file is no longer junk for the next clean.
                                    allFilesFragment.viewModel.paths.remove(f)
                                    allFilesFragment.viewModel.junkBytes -= bytes
                                }
                            }
                        }
                    }
                }
            }

        }
    }

}
