/*
 * Shows the images a directory scan finds in a three-column staggered grid and lets the user pick
 * some of them for recovery. onCreateView builds the binding, starts
 * RecoverImagesViewModel.scanDirectory and observes its LiveData. New images are appended to
 * imageList, which ImageGridAdapter renders, and the found-count ends the scanning state. Taps and
 * long presses come back through ImageSelectListener and toggle the selected flag on imageList
 * entries. They also keep the count text and the select-all checkbox in step with the adapter's
 * counts. The @JvmField fields, such as selectionMode and isScanning, are the state shared with
 * the helper classes that receive this fragment.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images

import app.gallery.ImageGridAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import app.ui.binding.RecoverAudiosBinding
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import extensions.onClick
import listeners.ImageSelectListener
import app.model.FileDataModel
import recover.images.scan.RecoverImagesViewModel
import recover.images.scan.RecoverImagesClickHandler
import recover.images.scan.RecoverImagesHandler
import recover.images.scan.RecoverImagesRunnable
import java.util.ArrayList

class RecoverImagesFragment : Fragment(), ImageSelectListener {
    companion object {
        const val INITIAL_POSITION = 0
    }

    // The state the Java helpers of this screen (recover/images/scan, CheckedChangeHandler,
    // BannerAdLayoutListener) read and set; the Kotlin names below stand for the same values.
    @JvmField
    var selectionMode = false
    /**
     * True while the select-all checkbox is in its checked state; the private selectAllChecked
     * reads and writes this same field through a property delegate, so both names always agree.
     */
    @JvmField
    var isAllSelected = false
    // Item clicks are ignored while this is set.
    @JvmField
    var isScanning = true
    @JvmField
    var canClick = true
    /**
     * There is one Helper per fragment; as an inner class it reaches whichever layoutManager the
     * fragment holds at call time, so it follows the swap made in onCreateView.
     */
    @JvmField
    val helper = Helper()

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in this class assumes the
     * view exists, so these handlers must not run after onDestroyView.
     */
    @JvmField
    var binding: RecoverAudiosBinding? = null
    /**
     * Created in onViewCreated from the current context, or null when there is no context then,
     * and added to the ad container.
     */
    @JvmField
    var adView: AdView? = null
    private var isBannerReady: Boolean = false
    private var selectAllChecked: Boolean by ::isAllSelected
    /**
     * Assigned in onCreateView; every click, checkbox and back handler reads it, so none of them
     * may run before that point.
     */
    lateinit var imageAdapter: ImageGridAdapter
    private lateinit var callback: OnBackPressedCallback
    /**
     * Another alias for selectionMode through property delegation, so writes here are what the
     * helper classes see.
     */
    private var isSelectionMode: Boolean by ::selectionMode
    /**
     * Scoped to this fragment, so it outlives a view recreation; the observers are attached again
     * to viewLifecycleOwner each time onCreateView runs.
     */
    val viewModel: RecoverImagesViewModel by viewModels()
    /**
     * Passed to scanDirectory as its first argument.
     */
    private val delayMs = 10_000L
    /**
     * These flags go to scanDirectory in a different order from their declaration here: showAds,
     * showAlert, showPrompt, showBanner, showDialog, showSnack, showNotice, showToast.
     */
    private val showAds = true
    private val showBanner = true
    private val showPrompt = true
    private val showAlert = true
    private val showDialog = true
    private val showToast = true
    private val showSnack = true
    private val showNotice = true

    /**
     * Gate against repeated popups. It is cleared when a popup opens or the selection limit is
     * hit, and set again by a delayed post (2 s or 1 s) or by the popup's own callback.
     */
    private var promptShown = true
    /**
     * Replaced with a fresh instance in onCreateView, because a layout manager can be attached to
     * only one RecyclerView and the view is rebuilt each time.
     */
    private var layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    @JvmField
    var isReady = false
    /**
     * The adapter's backing list. It lives as long as the fragment instance, so items survive a
     * view recreation, and this class only ever appends to it.
     */
    val imageList = ArrayList<FileDataModel>()
    /**
     * The same list object as imageList, not a copy, so changes made through either name are seen
     * by the adapter.
     */
    @JvmField
    val images = imageList

    /** The name the recover/images/scan jobs use for selection mode. */
    var selectionEnabled: Boolean by ::selectionMode

    /** Re-lays out the grid after its items changed size or span. */
    inner class Helper {
        fun refresh() {
            layoutManager.invalidateSpanAssignments()
        }
    }

    /** Re-arms the recover button one second after a tap (RecoverImagesRunnable kind 3). */
    fun resetClickState() {
        // Each call makes a new Handler on the main looper, so two taps within one second queue
        // two runnables.
        Handler(Looper.getMainLooper()).postDelayed(RecoverImagesRunnable(this, 3), 1000L)
    }

    /**
     * A long press toggles selection mode. Entering it shows the selection bar, pulses the recover
     * button, toggles the pressed item and syncs the select-all checkbox. Leaving it clears every
     * selection. It returns the item's new selected state, or false when the press is ignored or
     * selection mode ends.
     */
    override fun onItemLongClick(i: Int): Boolean {
        // Presses are ignored during a scan and for stale positions, e.g. position 5 when
        // imageList holds only 3 items.
        if (isScanning || i < 0 || i >= imageList.size) return false
        if (!isSelectionMode) {
            isSelectionMode = true
            // isSelectionMode was just set to true, so this always yields VISIBLE.
            binding!!.itemSelectionRecovery.visibility = if (isSelectionMode) View.VISIBLE else View.GONE

            // The pulse runs only while the fragment is shown and attached; a failed cast to
            // MainActivity, or any other exception, is swallowed.
            if (isVisible && !isDetached) {
                activity?.let {
                    try {
                        val mainActivity = it as MainActivity
                        mainActivity.pulseView(binding!!.btnRecover)
                    } catch (_: Exception) {
                    }
                }
            }
            imageList[i].selected = !imageList[i].selected
            binding!!.txtSelectedItems.text =
                requireContext().getString(R.string.files_selected, imageAdapter.countSelected().toString())

            // Keeps select-all in step, e.g. 3 of 5 non-empty items selected shows select_all
            // unchecked, and 5 of 5 shows unselect_all checked. selectAllChecked is set before
            // isChecked, so the checkbox listener then only rewrites texts instead of running
            // selectAll or deselectAll. If the selected count exceeds the non-empty count, neither
            // branch runs.
            if (imageAdapter.countSelected() < imageAdapter.countNonEmpty()) {
                binding!!.checkboxSelectAll.text = requireContext().getString(R.string.select_all)
                selectAllChecked = false
                binding!!.checkboxSelectAll.isChecked = false
            } else if (imageAdapter.countSelected() == imageAdapter.countNonEmpty()) {
                binding!!.checkboxSelectAll.text = requireContext().getString(R.string.unselect_all)
                selectAllChecked = true
                binding!!.checkboxSelectAll.isChecked = true
            }
        } else {
            // A second long press leaves selection mode whatever item was pressed;
            // notifyDataSetChanged redraws every cell after deselectAll.
            isSelectionMode = false
            binding!!.itemSelectionRecovery.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            imageAdapter.deselectAll()
            imageAdapter.notifyDataSetChanged()
            return false
        }
        return imageList[i].selected
    }

    /**
     * Outside selection mode a tap opens the image popup at that position; inside it, a tap
     * toggles the item. It returns the item's new selected state, or false when nothing was
     * toggled.
     */
    override fun onItemClick(i: Int): Boolean {
        if (isScanning || i < 0 || i >= imageList.size) return false
        if (!isSelectionMode) {
            // The promptShown gate keeps a second popup from opening within 2 seconds, or before
            // the popup reports back through its callback.
            if (i in imageList.indices && promptShown) {
                promptShown = false
                Handler(Looper.getMainLooper()).postDelayed({
                    promptShown = true
                }, 2000)

                try {
                    val mainActivity = requireActivity() as MainActivity
                    // The popup gets the whole list and the tapped index, and its callback reopens
                    // the gate early.
                    mainActivity.showImageListPopup(requireContext(), imageList, i, 0) {
                        promptShown = true
                    }
                } catch (_: Exception) {
                }
            }
            return false
        }
        // At most 20 items can be selected at once.
        if (imageAdapter.countSelected() >= 20 && !imageList[i].selected) {
            if (promptShown) {
                promptShown = false
                Handler(Looper.getMainLooper()).postDelayed({
                    promptShown = true
                }, 1000)
            }
            return false
        }

        imageList[i].selected = !imageList[i].selected

        // When the last selected item is toggled off, the count drops to 0 and selection mode
        // ends, which resets the count text and hides the selection bar.
        if (imageAdapter.countSelected() > 0) {
            binding!!.txtSelectedItems.text =
                requireContext().getString(R.string.files_selected, imageAdapter.countSelected().toString())

            // Same sync as in onItemLongClick, in the same order.
            if (imageAdapter.countSelected() < imageAdapter.countNonEmpty()) {
                binding!!.checkboxSelectAll.text = requireContext().getString(R.string.select_all)
                selectAllChecked = false
                binding!!.checkboxSelectAll.isChecked = false
            } else if (imageAdapter.countSelected() == imageAdapter.countNonEmpty()) {
                binding!!.checkboxSelectAll.text = requireContext().getString(R.string.unselect_all)
                selectAllChecked = true
                binding!!.checkboxSelectAll.isChecked = true
            }
        } else {
            isSelectionMode = false
            if (imageAdapter.countSelected() == 0) {
                binding!!.txtSelectedItems.text = requireContext().getString(R.string.files_selected_0)
                binding!!.itemSelectionRecovery.visibility = View.GONE
            }
        }
        return imageList[i].selected
    }

    /**
     * Pops only while this fragment is the current destination, so a late tap after navigation has
     * moved on does not pop another screen.
     */
    fun goBack() {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination != null && currentDestination.id == R.id.recoverImagesFragment) {
            navController.popBackStack()
        }
    }

    /**
     * Inflates the layout, checks each required view, builds the binding, registers back handling,
     * wires the grid, starts the scan and subscribes to the view model. It runs again on each view
     * recreation, so scanDirectory is called again while imageList keeps its earlier items.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_recover_images, container, false)

        // Fails on the first view the layout lacks, naming its resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup is cast to a nullable type, so a missing view goes to missingView and fails
        // here with its resource name. A view of another type throws ClassCastException at the
        // cast.
        val frameLayout_ad_container = com.bumptech.glide.e_2.f(view, R.id.ad_container) as FrameLayout?
            ?: missingView(R.id.ad_container)
        val imageButton_btn_back = com.bumptech.glide.e_2.f(view, R.id.btn_back) as ImageView?
            ?: missingView(R.id.btn_back)
        // Checked for presence only; btn_delete, guideline2, progress, textView11 and top_bar are
        // not passed into the binding.
        com.bumptech.glide.e_2.f(view, R.id.btn_delete) as ImageView?
            ?: missingView(R.id.btn_delete)
        val imageButton_btn_recover = com.bumptech.glide.e_2.f(view, R.id.btn_recover) as ImageView?
            ?: missingView(R.id.btn_recover)
        val checkBox_checkbox_select_all = com.bumptech.glide.e_2.f(view, R.id.checkbox_select_all) as CheckBox?
            ?: missingView(R.id.checkbox_select_all)
        val lottieAnimationView_empty_animation =
            com.bumptech.glide.e_2.f(view, R.id.empty_animation) as LottieAnimationView?
                ?: missingView(R.id.empty_animation)
        com.bumptech.glide.e_2.f(view, R.id.guideline2) as Guideline?
            ?: missingView(R.id.guideline2)
        val recyclerView_images_recyclerView =
            com.bumptech.glide.e_2.f(view, R.id.images_recyclerView) as RecyclerView?
                ?: missingView(R.id.images_recyclerView)
        val constraintLayout_item_selection_recovery =
            com.bumptech.glide.e_2.f(view, R.id.item_selection_recovery) as ConstraintLayout?
                ?: missingView(R.id.item_selection_recovery)
        com.bumptech.glide.e_2.f(view, R.id.progress) as ProgressBar?
            ?: missingView(R.id.progress)
        val constraintLayout_progress_bar = com.bumptech.glide.e_2.f(view, R.id.progress_bar) as ConstraintLayout?
            ?: missingView(R.id.progress_bar)
        val coordinatorLayout_snackbar_layout =
            com.bumptech.glide.e_2.f(view, R.id.snackbar_layout) as CoordinatorLayout?
                ?: missingView(R.id.snackbar_layout)
        com.bumptech.glide.e_2.f(view, R.id.textView11) as TextView?
            ?: missingView(R.id.textView11)
        com.bumptech.glide.e_2.f(view, R.id.top_bar) as ConstraintLayout?
            ?: missingView(R.id.top_bar)
        val textView_txt_selected_items = com.bumptech.glide.e_2.f(view, R.id.txt_selected_items) as TextView?
            ?: missingView(R.id.txt_selected_items)

        // The root must be a ConstraintLayout for this cast, and the arguments are positional, so
        // their order must match the RecoverAudiosBinding constructor.
        binding = RecoverAudiosBinding(
            view as ConstraintLayout,
            frameLayout_ad_container,
            imageButton_btn_back,
            imageButton_btn_recover,
            checkBox_checkbox_select_all,
            lottieAnimationView_empty_animation,
            recyclerView_images_recyclerView,
            constraintLayout_item_selection_recovery,
            constraintLayout_progress_bar,
            coordinatorLayout_snackbar_layout,
            textView_txt_selected_items,
            2
        )
        // Enabled from creation. In selection mode, back clears all selections and resets the
        // checkbox and count text; otherwise it finishes the activity rather than popping the back
        // stack. selectAllChecked is cleared before isChecked so that the checkbox listener does
        // not run deselectAll again.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    isSelectionMode -> {
                        isSelectionMode = false
                        imageAdapter.deselectAll()
                        selectAllChecked = false
                        binding!!.checkboxSelectAll.text = requireContext().getString(R.string.select_all)
                        binding!!.checkboxSelectAll.isChecked = false
                        binding!!.txtSelectedItems.text = requireContext().getString(R.string.files_selected_0)
                        binding!!.itemSelectionRecovery.visibility = View.GONE
                    }

                    else -> requireActivity().finish()
                }
            }
        }
        // The callback is tied to this view's lifecycle, so it goes with the view; onDestroy also
        // disables and removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        imageAdapter = ImageGridAdapter(requireContext(), imageList, this)
        layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        binding!!.imagesRecyclerView.layoutManager = layoutManager
        binding!!.imagesRecyclerView.adapter = imageAdapter
        // Starts the scan; results arrive through the three LiveData observed below, all bound to
        // viewLifecycleOwner so they stop with the view.
        viewModel.scanDirectory(
            delayMs,
            showAds,
            showAlert,
            showPrompt,
            showBanner,
            showDialog,
            showSnack,
            showNotice,
            showToast
        )
        // Dedupes by path: if imageList holds paths a and b and the emission is [a, b, c], only c
        // is appended, at position 2, with one insert notification. A path missing from a later
        // emission is never removed.
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { filteredImages ->
            val existingPaths = imageList.map { it.path }.toSet()

            val newItems = filteredImages.filter { it.path !in existingPaths }

            if (newItems.isNotEmpty()) {
                val startPos = imageList.size
                imageList.addAll(newItems)
                imageAdapter.notifyItemRangeInserted(startPos, newItems.size)
            }
        }

        // Any value ends the scanning state, which enables clicks and the select-all checkbox. A
        // count of 0 shows the empty animation, while e.g. 12 hides it.
        viewModel.imagesFoundLiveData.observe(viewLifecycleOwner) {
            isScanning = false
            binding!!.progressBar.visibility = View.GONE
            binding!!.emptyAnimation.visibility =
                if (it > 0) View.GONE
                else View.VISIBLE
        }

        // Scan start and end: the end shows the files-found dialog and the list or the empty
        // animation.
        viewModel.isScanning.observe(viewLifecycleOwner) {
            RecoverImagesHandler(this, 0).invoke(it)
        }

        return binding!!.root
    }


    /**
     * Relies on onCreateView having assigned callback; disabling and removing it keeps back
     * presses from reaching this fragment once it is destroyed.
     */
    override fun onDestroy() {
        callback.isEnabled = false
        callback.remove()

        super.onDestroy()
    }

    /**
     * Drops the binding so the fragment, which may outlive its view on the back stack, does not
     * hold the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Runs after onCreateView, so binding is set. It adds the banner view, wires the buttons and
     * lets the select-all checkbox drive selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity?)?.logEvent("on_view_created_recover_img")

        adView = context?.let { AdView(it) }
        binding!!.adContainer.addView(adView)
        // The listener stays registered; the banner loads on the first layout pass (isReady).
        binding!!.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // Set on every layout pass of the container, not just the first.
            isBannerReady = true
            app.callbacks.BannerAdLayoutListener(this, 4).onGlobalLayout()
        }


        binding!!.btnBack.onClick {
            goBack()
        }

        binding!!.btnRecover.onClick {
            RecoverImagesClickHandler(this, 1).invoke()
        }
        // The checkbox cannot be toggled while a scan is running.
        binding!!.checkboxSelectAll.setOnTouchListener { _, _ ->
            isScanning
        }
        // The touch listener already swallows touches during a scan; the isScanning check here also
        // covers programmatic setChecked calls.
        binding!!.checkboxSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!isScanning) {
                // Only a real change of state acts. Checking from unchecked enters selection mode
                // and selects every item, and unchecking from checked leaves it and clears them.
                // When selectAllChecked already matches, as after the item handlers set it first,
                // neither branch runs.
                if (!selectAllChecked && isChecked) {
                    isSelectionMode = true
                    selectAllChecked = true
                    binding!!.itemSelectionRecovery.visibility = View.VISIBLE
                    imageAdapter.selectAll()
                } else if (selectAllChecked && !isChecked) {
                    isSelectionMode = false
                    selectAllChecked = false
                    imageAdapter.deselectAll()
                    binding!!.txtSelectedItems.text = requireContext().getString(R.string.files_selected_0)
                    binding!!.itemSelectionRecovery.visibility = View.GONE
                }
                if (isChecked) {
                    binding!!.checkboxSelectAll.text = requireContext().getString(R.string.unselect_all)
                } else binding!!.checkboxSelectAll.text = requireContext().getString(R.string.select_all)

                // Always rewrites the count from the adapter, e.g. after select-all on 7 items it
                // shows files_selected for 7. After unchecking, this replaces the files_selected_0
                // text set above.
                binding!!.txtSelectedItems.text =
                    requireContext().getString(R.string.files_selected, imageAdapter.countSelected().toString())
            }
        }
    }
}
