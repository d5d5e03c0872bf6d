/*
 * Shows the saved images in a one-column staggered grid and lets the user select them for the
 * recover and delete buttons. onCreateView builds the binding, the back callback and an adapter
 * over the shared images list. onViewCreated wires the buttons and the select-all checkbox, starts
 * the view model's load on the IO dispatcher and observes its loading and image data. Taps go
 * through onItemClick and onItemLongClick, which flip each item's selected flag and keep the
 * counter text and select-all checkbox in step. The @JvmField flags are the state these methods
 * share with the helper objects that are given this fragment.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.ImageGridAdapter
import app.model.FileDataModel
import app.recovery.saved.loadSavedImages
import app.recovery.saved.SavedImagesActionHandler
import app.recovery.saved.SavedImagesDelayedTask
import app.recovery.saved.SavedImagesResultHandler
import app.recovery.saved.SavedImagesViewModel
import app.ui.selection.CheckedChangeHandler
import listeners.ImageSelectListener
import app.clean.ImageTouchListener
import app.clean.setOnSafeClickListener
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.databinding.FragmentSavedImagesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavedImagesFragment : Fragment(), ImageSelectListener {

    companion object {
        /**
         * Compared with the adapter's selected count to tell when the last selected item has been
         * cleared.
         */
        const val NO_SELECTION = 0
        const val DEFAULT_INDEX = 0
    }

    // called when item is selected

    override fun onItemClick(position: Int): Boolean {
        // isLoading starts as true, so taps are ignored until something outside this file clears
        // it.
        if (isLoading) return false

        // Rejects stale positions, for example after the list shrinks, before images is indexed
        // below.
        if (position < 0 || position >= images.size) return false

        // Outside selection mode a tap selects nothing and returns false. It opens the image popup
        // only while canShowTip is still true, clears that flag first, and posts the delayed task
        // 2 seconds later.
        if (!selectionMode) {
            if (position >= 0 && position < images.size) {
                if (canShowTip) {
                    canShowTip = false
                    Handler(Looper.getMainLooper()).postDelayed(
                        SavedImagesDelayedTask(
                            this,
                            2
                        ), 2000
                    )
                    // Any exception from the MainActivity cast or the popup is swallowed, so the
                    // tap still returns false.
                    try {

                        (requireActivity() as MainActivity).showImageListPopup(
                            requireContext(),
                            images,
                            position,
                            1
                        ) { }
                    } catch (e: Exception) {
                    }

                }
            }
            return false
        }


        // In selection mode a tap toggles the item's flag in place; the adapter reads the same
        // list, so the grid sees the change.
        images[position].selected = !images[position].selected

        if (images[position].selected) {

            // This branch updates the counter and select-all. Example: with 5 non-empty images and
            // 4 already selected, selecting the fifth gives 5 == 5, so the checkbox reads
            // "unselect all" and is checked. Setting isChecked can fire CheckedChangeHandler when
            // the state changes.
            if (imageAdapter.countSelected() > 0) {
                binding.txtSelectedItems.text =
                    getString(R.string.files_selected, imageAdapter.countSelected().toString())

                if (imageAdapter.countSelected() < imageAdapter.countNonEmpty()) {
                    binding.checkboxSelectAll.text = getString(R.string.select_all)
                    allSelected = false
                    binding.checkboxSelectAll.isChecked = allSelected
                } else if (imageAdapter.countSelected() == imageAdapter.countNonEmpty()) {
                    binding.checkboxSelectAll.text =
                        getString(R.string.unselect_all)
                    allSelected = true
                    binding.checkboxSelectAll.isChecked = allSelected
                }
            } else {
                // With nothing counted as selected, selection mode ends and the recovery bar is
                // hidden.
                selectionMode = false
                binding.txtSelectedItems.text =
                    getString(R.string.files_selected_0)
                binding.itemSelectionRecovery.visibility = View.GONE
            }


            // Only the newly-selected path returns the item's state (true); every other path
            // returns false.
            return images[position].selected

        } else {

            binding.txtSelectedItems.text =
                getString(R.string.files_selected, imageAdapter.countSelected().toString())
            // One item is now unselected, so select-all reads "select all" again, unchecked.
            binding.checkboxSelectAll.text = getString(R.string.select_all)
            allSelected = false
            binding.checkboxSelectAll.isChecked = allSelected

            if (canShowTip) {
                canShowTip = false
                // Uses the same one-shot canShowTip flag as the popup, but posts a different task
                // after 1 second.
                Handler(Looper.getMainLooper()).postDelayed(SavedImagesDelayedTask(this, 3), 1000)
            }
            // Deselecting the last item hides the recovery bar, but selectionMode stays true here.
            if (imageAdapter.countSelected() == NO_SELECTION) {
                binding.txtSelectedItems.text = getString(R.string.files_selected_0)
                binding.itemSelectionRecovery.visibility = View.GONE
            }
        }

        return false


    }

    /**
     * A long press toggles selection mode. Guards match onItemClick, so stale or out-of-range
     * positions are rejected before images is indexed.
     */
    override fun onItemLongClick(position: Int): Boolean {

        if (isLoading) return false
        if (position < 0) return false
        if (position >= images.size) return false

        // Leaving selection mode clears every flag through the adapter. notifyDataSetChanged
        // redraws the whole grid because many items may have changed at once.
        if (selectionMode) {
            selectionMode = false
            binding.itemSelectionRecovery.visibility = View.GONE
            imageAdapter.deselectAll()
            imageAdapter.notifyDataSetChanged()
            return false
        }

        selectionMode = true
        binding.itemSelectionRecovery.visibility = View.VISIBLE

        // The pulse runs only while the fragment is shown and attached; a failed MainActivity cast
        // is ignored.
        if (isVisible && !isDetached) {
            activity?.let {
                try {
                    (it as MainActivity).pulseView(binding.btnRecover)
                } catch (e: Exception) {

                }
            }

        }
        // The pressed item is toggled on entry. Example: with 3 non-empty images, long-pressing
        // one gives 1 < 3, so select-all reads "select all", unchecked. With a single image, 1 ==
        // 1 checks it.
        images[position].selected = !images[position].selected
        binding.txtSelectedItems.text =
            getString(R.string.files_selected, imageAdapter.countSelected().toString())

        if (imageAdapter.countSelected() < imageAdapter.countNonEmpty()) {
            binding.checkboxSelectAll.text = getString(R.string.select_all)
            allSelected = false
            binding.checkboxSelectAll.isChecked = allSelected
        } else if (imageAdapter.countSelected() == imageAdapter.countNonEmpty()) {
            binding.checkboxSelectAll.text = getString(R.string.unselect_all)
            allSelected = true
            binding.checkboxSelectAll.isChecked = allSelected
        }
        return images[position].selected
    }

    /**
     * Set with binding in onCreateView and nulled in onDestroyView; binding itself is not cleared
     * there.
     */
    var _binding: FragmentSavedImagesBinding? = null
    /**
     * Set in onCreateView; reading it before that throws. Valid until onDestroyView.
     */
    lateinit var binding: FragmentSavedImagesBinding
    @JvmField
    var selectionMode = false
    @JvmField
    var allSelected: Boolean = false
    lateinit var imageAdapter: ImageGridAdapter
    lateinit var callback: OnBackPressedCallback
    val viewModel: SavedImagesViewModel by viewModels()

    @JvmField
    var isLoading = true
    @JvmField
    var canShowTip = true
    /**
     * Replaced in onCreateView for each new view; this first instance is never attached.
     */
    var gridLayoutManager =
        StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1)

    // Guards the back, recover and delete buttons against repeated taps (cleared on a tap, set
    // again by SavedImagesDelayedTask).
    @JvmField
    var clickEnabled = true
    @JvmField
    val images = arrayListOf<FileDataModel>()

    /**
     * Pops only while this fragment is the nav controller's current destination; otherwise the
     * back press does nothing here.
     */
    fun goBackToSavedImages() {
        val current = findNavController().currentDestination
        if (current != null && current.id == R.id.savedImagesFragment) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = FragmentSavedImagesBinding.inflate(inflater, container, false).also { binding = it }

        // Registered with the view's lifecycle owner, so the callback goes with the view; onDestroy
        // also removes the last one.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackToSavedImages()
            }
        }
        // Because the callback is created enabled, every back press while the view exists goes to
        // goBackToSavedImages instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        // The adapter shares the images list, so edits to it and to the selected flags reach the
        // grid directly.
        imageAdapter = ImageGridAdapter(requireContext(), images, this)
        // A new view gets a new layout manager; the last one stays attached to the old view.
        gridLayoutManager = StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1)
        binding.imagesRecyclerView.layoutManager = gridLayoutManager
        binding.imagesRecyclerView.adapter = imageAdapter
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // log event
        activity?.let {
            (it as MainActivity).logEvent("on_view_created_saved_img")
        }

        binding.btnBack.setOnSafeClickListener(SavedImagesActionHandler(this, 0))

        binding.btnRecover.setOnSafeClickListener(SavedImagesActionHandler(this, 1))

        binding.btnDelete.setOnSafeClickListener(SavedImagesActionHandler(this, 2))

        binding.checkboxSelectAll.setOnTouchListener(ImageTouchListener(this, 7))

        binding.checkboxSelectAll.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                8
            )
        )

        // Runs in viewModelScope, so the load belongs to the view model, not the view. Each new
        // view starts another load.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSavedImages()
        }

        // Both observers are tied to viewLifecycleOwner, so they are dropped with the view and do
        // not pile up when it is recreated.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            SavedImagesResultHandler(this, 0)
        )

        viewModel.imagesData.observe(
            viewLifecycleOwner,
            SavedImagesResultHandler(this, 1)
        )

    }

    override fun onDestroy() {
        // The guard covers a fragment destroyed before onCreateView ever ran, when callback would
        // still be uninitialized.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Any exception from setting the flag is swallowed, so pausing always completes.
        try {
            // Holds back partial results while paused; onResume clears it again.
            viewModel.isPaused = true
        }catch (ex:Exception){

        }

    }

    override fun onResume() {
        super.onResume()
        // Clears the flag set in onPause once the fragment is back in the foreground; exceptions
        // are swallowed the same way.
        try {
            viewModel.isPaused = false
        }catch (ex:Exception){

        }

    }



}
