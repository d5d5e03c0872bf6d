/*
 * Shows a grid of video files loaded through CyroLiaViewModel and lets the user open one in the
 * video player or mark several for deletion. onCreateView builds SavedDocsBinding from the
 * inflated layout, hands the shared videos list to VideoGridAdapter, starts a load on the IO
 * dispatcher when that list is empty, and observes the view model's LiveData. onViewCreated then
 * attaches the button and checkbox handlers, so it depends on binding being set first. Tap and
 * long-press handlers flip the selected flag on entries of videos and keep the counter text and
 * select-all checkbox in line with the adapter's counts. The suspend routine deleteSavedFiles
 * removes marked files from disk, then from both this fragment's list and the view model's
 * scannedVideos on the main thread.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.x0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.e_2

import app.gallery.VideoGridAdapter

import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R

import app.ui.binding.SavedDocsBinding
import app.model.FileDataModel
import app.callbacks.DependencyFactory
import app.ui.selection.CheckedChangeHandler
import touch.TouchListener
import utils.setOnClick

import java.io.File

import cyrolia.DeleteCallback
import cyrolia.VideosCallback
import cyrolia.CyroLiaViewModel
import cyrolia.loadCyroLia

import listeners.ImageSelectListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed as the third argument to VideoGridAdapter, so the grid can report taps to onItemClick and
 * onItemLongClick.
 */
class CyroLiaFragment : Fragment(), ImageSelectListener {



    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! outside that window
     * throws NullPointerException.
     */
    @JvmField var binding: SavedDocsBinding? = null

    /**
     * Set in onCreateView; deleteSavedFiles reads it, so calling that routine before a view was
     * ever created throws UninitializedPropertyAccessException.
     */
    lateinit var videoAdapter: VideoGridAdapter
    /**
     * When true, a tap flips the item's selection instead of opening the player, and a long press
     * leaves the mode.
     */
    @JvmField var selectionMode = false
    @JvmField var allSelected = false
    /**
     * Registered with the back-press dispatcher in onCreateView; onDestroy checks isInitialized
     * because the fragment can be destroyed without ever creating its view.
     */
    lateinit var callback: x0_2
    val viewModel: CyroLiaViewModel by viewModels()

    // While true, item clicks and long clicks are ignored.
    @JvmField var isLoading = true
    /**
     * Lives as long as the fragment, not the view, which is why a rebuilt view finds it filled and
     * skips the reload.
     */
    @JvmField val videos = ArrayList<FileDataModel>()

    /**
     * Replaced in onCreateView by a fresh single-column vertical manager for each new view.
     */
    @JvmField var layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(
        1, RecyclerView.VERTICAL)
    @JvmField var isEmpty = true
    @JvmField var clickEnabled = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            // Inflated with attachToRoot false; the returned root is attached by the framework.
            val viewBinding = inflater.inflate(R.layout.fragment_saved_videos, container, false)
            // Holds the id being looked up, so a missing view can be reported after the block.
            var missingId = R.id.btn_back
            run {
                // Each lookup yields null for an absent view, and the elvis leaves the run block
                // with missingId still naming that id. For example, if empty_animation is absent,
                // missingId was set to it just before, so the exception below reports
                // empty_animation.
                val btnBack = e_2.f(viewBinding, R.id.btn_back) as ImageView? ?: return@run
                missingId = R.id.btn_delete
                val btnDelete = e_2.f(viewBinding, R.id.btn_delete) as ImageView? ?: return@run
                missingId = R.id.btn_recover
                val btnRecover = e_2.f(viewBinding, R.id.btn_recover) as ImageView? ?: return@run
                missingId = R.id.checkbox_select_all
                val checkboxSelectAll = e_2.f(viewBinding, R.id.checkbox_select_all) as CheckBox? ?: return@run
                missingId = R.id.empty_animation
                val emptyAnimation = e_2.f(viewBinding, R.id.empty_animation) as LottieAnimationView? ?: return@run
                missingId = R.id.guideline2
                // The guideline, progress, textTitle and top_bar lookups only check that those
                // views exist; their results are not passed to the binding.
                e_2.f(viewBinding, R.id.guideline2) as Guideline? ?: return@run
                missingId = R.id.images_recyclerView
                val imagesRecyclerView = e_2.f(viewBinding, R.id.images_recyclerView) as RecyclerView? ?: return@run
                missingId = R.id.item_selection_recovery
                val itemSelectionRecovery = e_2.f(viewBinding, R.id.item_selection_recovery) as ConstraintLayout? ?: return@run
                missingId = R.id.progress
                e_2.f(viewBinding, R.id.progress) as ProgressBar? ?: return@run
                missingId = R.id.progress_bar
                val progressBar = e_2.f(viewBinding, R.id.progress_bar) as ConstraintLayout? ?: return@run
                missingId = R.id.snackbar_layout
                val snackbarLayout = e_2.f(viewBinding, R.id.snackbar_layout) as CoordinatorLayout? ?: return@run
                missingId = R.id.textTitle
                e_2.f(viewBinding, R.id.textTitle) as TextView? ?: return@run
                missingId = R.id.top_bar
                e_2.f(viewBinding, R.id.top_bar) as ConstraintLayout? ?: return@run
                missingId = R.id.txt_selected_items
                val txtSelectedItems = e_2.f(viewBinding, R.id.txt_selected_items) as TextView? ?: return@run

                // The root cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                binding = SavedDocsBinding(
                    viewBinding as ConstraintLayout,
                    btnBack,
                    btnDelete,
                    btnRecover,
                    checkboxSelectAll,
                    emptyAnimation,
                    imagesRecyclerView,
                    itemSelectionRecovery,
                    progressBar,
                    snackbarLayout,
                    txtSelectedItems,
                    3
                )
                callback = x0_2(this, 13)

                // The callback is registered against this view's lifecycle, so it goes when the view
                // goes; onDestroy also removes the last one.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


                videoAdapter = VideoGridAdapter(
                    requireContext(), videos, this
                )

                // A new manager is made per view because RecyclerView rejects a layout manager
                // already attached to another RecyclerView, and the old view may still hold the
                // previous one.
                layoutManager = StaggeredGridLayoutManager(
                    1, RecyclerView.VERTICAL
                )
                binding!!.imagesRecyclerView.layoutManager = layoutManager

                binding!!.imagesRecyclerView.adapter = videoAdapter

                // The load runs only when the list is still empty. When the fragment's view is
                // rebuilt with videos already held, the spinner is hidden and no reload starts; either
                // way clickEnabled, the guard of the back and delete buttons, is armed.
                clickEnabled = if (videos.size == 0) {
                    // Launched in viewModelScope, so the load keeps running across view rebuilds
                    // and stops only when the view model is cleared.
                    viewModel.let {
                        it.viewModelScope.launch(Dispatchers.IO) {
                            it.loadCyroLia()
                        }
                    }
                    true
                }
                else {
                    // No load is started on this path, so nothing else would hide the spinner.
                    binding!!.progressBar.visibility = View.GONE
                    true
                }

                val listCallback = VideosCallback(this, 0)
                // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView,
                // before binding is cleared there. The list observer comes first, so on a restart
                // the list is held before the loading state is read.
                val selectionCallback = VideosCallback(this, 1)
                viewModel.videosLiveData.observe(viewLifecycleOwner) { selectionCallback.invoke(it) }
                viewModel.loadingState.observe(viewLifecycleOwner) { listCallback.invoke(it) }
                // Returning here leaves onCreateView directly; reaching the throw below means one
                // lookup came back null.
                return binding!!.root
            }
            throw NullPointerException(
                "Missing required view with ID: " + viewBinding.resources.getResourceName(missingId)
            )
    }

    /**
     * The callback is disabled and then removed, so back presses are no longer routed to it once
     * the fragment is gone.
     */
    override fun onDestroy() {
        if (::callback.isInitialized) {
            callback.isEnabled = false

            callback.remove()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the old view can be collected; any handler that reaches
        // binding!! after this throws.
        binding=null

    }

    /**
     * Runs after onCreateView has returned, so binding is set here unless that method threw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)?.logEvent("on_view_created_saved_vid")
        
        binding!!.btnBack.setOnClick(
            DeleteCallback(this, 0)
        )

        binding!!.btnRecover.setOnClick(
            DependencyFactory(10)
        )

        binding!!.btnDelete.setOnClick(
            DeleteCallback(this, 1)
        )
        binding!!.checkboxSelectAll.setOnTouchListener(
            TouchListener(this, 8)
        )

        binding!!.checkboxSelectAll.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 9)
        )

    }

    /**
     * Pops only while this fragment is the current destination, so a repeated call after leaving
     * does not pop some other screen.
     */
    fun navigateBack() {
        findNavController().currentDestination?.let {
            if (it.id == R.id.cyroLiaFragment) {
                findNavController().popBackStack()
            }
        }
    }


    override fun onItemClick(position: Int): Boolean {
        Log.i("FileClick",
            "fileClick: ${isLoading}, $selectionMode, "
        )
        // The handler acts only when isLoading is false and the position lies in 0 until
        // videos.size; any other call returns false with no change.
        if (!isLoading && position >=0 && position < videos.size) {
            // Outside selection mode the tap opens the player and the method reports false, since
            // no selection changed.
            if (!selectionMode) {
                if (position >= 0 && position < videos.size) {
                    // The player screen receives the file path under the key "videoPath".
                    val bundle = bundleOf(
                        "videoPath" to videos[position].filePath,
                    )

                    // The destination check stops a second quick tap from navigating again once
                    // the player is already current.
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.cyroLiaFragment) {
                            findNavController()
                                .navigate(R.id.videoPlayerFragment, bundle, null)
                        }
                    }
                }
                return false

            } else {
                videos[position].selected = !videos[position].selected

                // Counts are compared to set the select-all checkbox: countValidItems 2 against
                // countUnmarkedItems 5 shows "select all" unchecked; 5 against 5 shows "unselect
                // all" checked; a larger first count changes nothing.
                if (videoAdapter.countValidItems()>0) {
                    binding!!.txtSelectedItems.text = getString(
                        R.string.files_selected,
                        videoAdapter.countValidItems().toString()
                    )
                    if (videoAdapter.countValidItems()<videoAdapter.countUnmarkedItems()){
                        binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                        allSelected = false
                        binding!!.checkboxSelectAll.isChecked = false
                    }
                    else if (videoAdapter.countValidItems()==videoAdapter.countUnmarkedItems()){
                        binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                        allSelected = false
                        binding!!.checkboxSelectAll.isChecked = true
                    }




                } else {
                    // Clearing the last mark leaves selection mode and resets the counter text.
                    selectionMode = false

                    binding!!.txtSelectedItems.text = getString(R.string.files_selected_0)
                    if (videoAdapter.countValidItems()==0){
                        binding!!.itemSelectionRecovery.visibility = View.GONE
                    }

                }
                // Returns the item's new selected state to the adapter.
                return videos[position].selected
            }

        } else {
            return false
        }
    }

    override fun onItemLongClick(position: Int): Boolean {
        // Same guard as onFileClick: nothing happens unless isLoading is false and the position
        // is in range.
        if (!isLoading && position >=0 && position < videos.size) {
            // A long press in selection mode leaves it, hides the bar, clears every mark through
            // deselectAll and reports false.
            return if (selectionMode) {
                selectionMode = false
                binding!!.itemSelectionRecovery.visibility = if (selectionMode) View.VISIBLE else View.GONE
                videoAdapter.deselectAll()
                return false
            } else {
                // Otherwise it enters selection mode, shows the bar and flips the pressed item.
                selectionMode = true


                binding!!.itemSelectionRecovery.visibility = if (selectionMode) View.VISIBLE else View.GONE

                videos[position].selected = !videos[position].selected

                binding!!.txtSelectedItems.text = getString(
                    R.string.files_selected, videoAdapter.countValidItems().toString()
                )
                // Same count comparison as in onItemClick, except that equal counts also set
                // allSelected to true.
                if (videoAdapter.countValidItems()<videoAdapter.countUnmarkedItems()){
                    binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                    allSelected = false
                    binding!!.checkboxSelectAll.isChecked = false
                }
                else if (videoAdapter.countValidItems()==videoAdapter.countUnmarkedItems()){
                    binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                    allSelected = true
                    binding!!.checkboxSelectAll.isChecked = true
                }


                // This value becomes the result of the if expression, the item's new selected
                // state.
                videos[position].selected

            }
        } else {
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        try {

            // Any exception thrown while setting the flag is caught and ignored.
            viewModel.isPaused = true


        }catch (_:Exception){

        }
    }

    override fun onResume() {
        super.onResume()
        try {

            // Cleared on resume, mirroring onPause; exceptions are likewise swallowed.
            viewModel.isPaused = false


        }catch (_:Exception){

        }
    }

    companion object {
        const val initialIndex = 0
        const val DEFAULT_INDEX = 0

        // Deletes the selected files from storage, then drops them from the list.
        @JvmStatic
        suspend fun deleteSavedFiles(cyroLiaFragment: CyroLiaFragment) {
            // Holds a snapshot of the marked items, so the disk loop walks a fixed list while the
            // adapter keeps its own.
            val list = ArrayList<FileDataModel>()

                // With no marked items nothing is deleted and the grid is not touched.
                if (cyroLiaFragment.videoAdapter.countValidItems() > 0) {
                    list.addAll(cyroLiaFragment.videoAdapter.getSelectedItems())
                    if (list.size > 0) {
                        for (index in list.indices) {
                            // Entries whose filePath is null give no File and are skipped.
                            val file = list[index].filePath?.let {
                                File(
                                    it
                                )
                            }
                            if (file != null) {
                                if (file.exists()) {
                                    // Each file actually removed from disk posts a redraw on the
                                    // main thread, where adapter calls must run.
                                    if (file.delete()) {
                                        withContext(
                                            Dispatchers.Main
                                        ) {
                                            cyroLiaFragment.videoAdapter.notifyDataSetChanged()
                                        }

                                    }

                                }
                            }
                        }



                        // The grid's list changes on the main thread, and the adapter is told at once.
                        withContext(Dispatchers.Main) {
                        // The marked items are read from the adapter again and removed one by one;
                        // an exception on one item is ignored and the loop continues.
                        cyroLiaFragment.let { fragment ->
                            fragment.videoAdapter.getSelectedItems().let {
                                for (file in it) {
                                    try {

                                        fragment.videos.remove(file)
                                        // Also from the list the screen gets again when it comes back.
                                        fragment.viewModel.scannedVideos.remove(file)
                                        fragment.binding!!.itemSelectionRecovery.visibility = View.GONE

                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        // One final redraw after all removals, so the grid matches the trimmed
                        // list.
                        cyroLiaFragment.videoAdapter.notifyDataSetChanged()
                        }

                    }
                }



        }
    }
}
