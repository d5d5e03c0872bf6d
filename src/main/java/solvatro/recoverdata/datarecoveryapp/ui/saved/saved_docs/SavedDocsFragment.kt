/*
 * Shows the saved documents in a list and lets the user open one in an outside app, or enter a
 * selection mode to pick several for delete or recover. onCreateView builds the binding, the back
 * callback and an adapter over the documents list. onViewCreated then starts the view model's load
 * and attaches the observers and click handlers. Taps and long taps flip the selected flag on
 * entries of documents and keep the counter text, the select-all checkbox and allSelected in step
 * with the adapter's counts. isLoading, selectionMode and isOpeningFile gate those clicks, and
 * onResume clears isOpeningFile so another file can be opened after returning.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.x0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import listeners.BackClickListener
import activity.DeleteClickHandler
import app.gallery.AudioAdapter
import app.model.FileDataModel
import app.callbacks.DependencyFactory
import app.ui.selection.CheckedChangeHandler
import touch.TouchListener
import app.callbacks.DependencyFactory as RecoverClickHandler
import utils.setClickAction
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import app.ui.binding.SavedDocsBinding
import saveddocs.SavedDocsObserver
import belnetix.tasks.SavedDocsViewModel
import listeners.ImageSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SavedDocsFragment: Fragment(), ImageSelectListener {

    /**
     * Kept so onDestroy can disable and remove the callback that onCreateView registered.
     */
    var backCallback: OnBackPressedCallback? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below throws outside
     * that window.
     */
    @JvmField var binding: SavedDocsBinding?=null
    /**
     * While true, both click handlers return false without changing anything; it starts true and
     * nothing in this class changes it.
     */
    var isLoading = true
    /**
     * True while taps toggle selection instead of opening files; a long tap switches it, and a tap
     * that leaves nothing selected turns it off.
     */
    @JvmField var selectionMode = false
    /**
     * Blocks a second chooser before the first returns; onResume and a failed open reset it.
     */
    var isOpeningFile = false

    /**
     * The same list is handed to the adapter; click positions index into it and deleteDocuments
     * removes entries from it.
     */
    val documents = ArrayList<FileDataModel>()
    lateinit var documentAdapter: AudioAdapter
    /**
     * The viewModels delegate creates it on first access and keeps it for this fragment's
     * lifetime.
     */
    val viewModel: SavedDocsViewModel by viewModels()

    companion object{
        const val DEFAULT_VALUE = 0
        // the same value under the name DependencyFactory reads
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the returned root is what the fragment shows.
        val v = inflater.inflate(R.layout.fragment_saved_docs, container, false)

        // Looks up a view the layout must contain, failing with its resource name otherwise
        fun <T : View> findRequiredView(id: Int): T =
            v.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))

        // Each lookup throws if the id is missing, so a layout change fails here at creation
        // instead of at first use.
        val audiosRecyclerView = findRequiredView<RecyclerView>(R.id.audios_recyclerView)
        val btnBack = findRequiredView<ImageView>(R.id.btn_back)
        val btnDelete = findRequiredView<ImageView>(R.id.btn_delete)
        val btnRecover = findRequiredView<ImageView>(R.id.btn_recover)
        val checkboxSelectAll = findRequiredView<CheckBox>(R.id.checkbox_select_all)
        val emptyAnimation = findRequiredView<LottieAnimationView>(R.id.empty_animation)
        // These four views are looked up only to check that they exist; the binding does not
        // receive them.
        findRequiredView<Guideline>(R.id.guideline2)
        val itemSelectionRecovery = findRequiredView<ConstraintLayout>(R.id.item_selection_recovery)
        findRequiredView<ProgressBar>(R.id.progress)
        val progressBar = findRequiredView<ConstraintLayout>(R.id.progress_bar)
        val snackbarLayout = findRequiredView<CoordinatorLayout>(R.id.snackbar_layout)
        findRequiredView<TextView>(R.id.textView11)
        findRequiredView<ConstraintLayout>(R.id.top_bar)
        val txtSelectedItems = findRequiredView<TextView>(R.id.txt_selected_items)

        // The cast needs the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding = SavedDocsBinding(
            v as ConstraintLayout,
            audiosRecyclerView,
            btnBack,
            btnDelete,
            btnRecover,
            checkboxSelectAll,
            emptyAnimation,
            itemSelectionRecovery,
            progressBar,
            snackbarLayout,
            txtSelectedItems,
            1
        )

        // A new callback is made on each view creation, and the field keeps only the latest one.
        backCallback = x0_2(this, 11)
        // The view's lifecycle owner is passed, so the callback goes when this view goes; onDestroy
        // also removes the last one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backCallback!!
        )
        // Created after the binding so the recycler view can take it at once, over the same list
        // the click handlers index.
        documentAdapter = AudioAdapter(requireContext(), documents, this, 1)
        binding!!.audiosRecyclerView.adapter = documentAdapter

        return binding!!.root
    }

    var isReady = true
    /**
     * The back callback is disabled and detached here too; its view's lifecycle has removed it already.
     */
    override fun onDestroy() {
        backCallback?.apply {
            isEnabled = false
            remove()
        }
        super.onDestroy()
    }

    /**
     * Dropping the binding lets the old view be freed; binding!! before the next onCreateView
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is cast to MainActivity, so any other host activity throws
        // ClassCastException here.
        getActivity()?.let { (it as MainActivity).logEvent("on_view_created_saved_docs") }
        // Loading starts before the observers attach; LiveData hands its current value to an
        // observer when it becomes active, so a result set early is still seen.
        viewModel.loadDocuments()
        // Both observers use the view lifecycle, so they stop with the view and are not doubled
        // when the view is recreated.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner, SavedDocsObserver(this, 1)
        )
        viewModel.filesLiveData.observe(
            viewLifecycleOwner, SavedDocsObserver(this, 2)
        )
        binding!!.checkboxSelectAll.setOnTouchListener(
            TouchListener(this, 6)
        )
        binding!!.checkboxSelectAll.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 7)
        )
        binding!!.btnRecover.setClickAction(
            RecoverClickHandler(7)
        )
        binding!!.btnDelete.setClickAction(
            DeleteClickHandler(this, 9)
        )
        binding!!.btnBack.setOnClickListener(
            BackClickListener(this, 8)
        )
    }

    @JvmField var allSelected = false

    /**
     * Does nothing when nothing is selected. File deletes run on the caller's dispatcher, and only
     * the DependencyFactory call for each deleted file switches to the main thread. Files that are
     * missing or fail to delete are skipped, but their entries are still removed from documents
     * below.
     */
    suspend fun deleteDocuments() {
        val deletionItems = ArrayList<FileDataModel>()
        if (documentAdapter.selectedCount() > 0) {
            deletionItems.addAll(documentAdapter.selectedItems())
            if (deletionItems.size > 0) {
                for (d in deletionItems) {
                    val f = File(d.filePath)

                    if (f.exists()) {
                        if (f.delete())
                            withContext(Dispatchers.Main) {
                                DependencyFactory.deleteDocumentFile(this@SavedDocsFragment, f)
                            }
                    }
                }

                // Removes by equality; an item not in documents leaves the list unchanged.
                for (item in documentAdapter.selectedItems()) {
                    try {
                        documents.remove(item)
                    }catch (ignored: Exception){}
                }
            }
        }
    }

    /**
     * Returns the item's new selected state in selection mode, true once a chooser has started,
     * and false for an ignored click: loading, out of range, or an open already pending.
     */
    override fun onItemClick(position: Int): Boolean {
        if (!isLoading && position >= 0 && position < documents.size) {
            if (selectionMode) {

                // The flag flips before counting, so the counts below include this tap. Example:
                // with 3 items and 2 selected, tapping the third gives 3 of 3, so the checkbox
                // reads unselect_all and is checked.
                documents[position].selected = !documents[position].selected
                if (documentAdapter.selectedCount() > 0) {
                    binding!!.txtSelectedItems.text = "(${documentAdapter.selectedCount()})"

                    if (documentAdapter.selectedCount() <
                        documentAdapter.itemCount()
                    ) {
                        binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                        allSelected = false
                        binding!!.checkboxSelectAll.isChecked =
                            false
                    } else if (documentAdapter.selectedCount() ==
                        documentAdapter.itemCount()
                    ) {
                        binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                        allSelected = true
                        binding!!.checkboxSelectAll.isChecked =
                            true
                    }
                } else {
                    // Deselecting the last item leaves selection mode and hides the action bar.
                    selectionMode = false
                    if (documentAdapter.selectedCount() == 0) {
                        binding!!.txtSelectedItems.text = getString(R.string.files_selected_0)
                        binding!!.itemSelectionRecovery.visibility =
                            View.GONE
                    }
                }

                // Full refresh so every row reflects the flags changed above.
                documentAdapter.notifyDataSetChanged()

                return documents[position].selected
            } else {
                if (position >= 0 && position < documents.size) {
                    if (!isOpeningFile) {
                        var isOpenableFile = false
                        try {
                            // Set before anything can throw, so an open that starts blocks further
                            // opens until the fragment resumes; a failed attempt clears it below.
                            isOpeningFile = true

                            // getUriForFile needs a FileProvider under the package name plus
                            // .provider whose paths cover the file; otherwise it throws, and the
                            // catch clears the guard.
                            val photoURI: Uri = FileProvider.getUriForFile(
                                requireContext(),
                                "${requireContext().packageName}.provider",
                                File(documents[position].filePath)
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            val url = photoURI.toString()
                            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

                            if (extension.equals("", ignoreCase = true) || mimeType == null) {
                                intent.setDataAndType(photoURI, "text/*")
                            } else {
                                intent.setDataAndType(photoURI, mimeType)
                            }
                            startActivity(Intent.createChooser(intent, getString(R.string.choose_one)))
                            // Reaching this line means the chooser was started, so isOpeningFile
                            // stays true until onResume.
                            isOpenableFile = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isOpeningFile = false
                        }

                        return isOpenableFile
                    }
                }
            }
        }

        return false
    }

    /**
     * If selection mode is on, a long tap calls clearSelection, hides the action bar and returns
     * false. Otherwise it turns the mode on and flips the pressed item's flag.
     */
    override fun onItemLongClick(position: Int): Boolean {
        if (!isLoading) {
            if (position >= 0 && position < documents.size) {
                if (selectionMode) {

                    selectionMode = false
                    documentAdapter.clearSelection()
                    documentAdapter.notifyDataSetChanged()
                    binding!!.itemSelectionRecovery.visibility =
                        if (selectionMode) View.VISIBLE else View.GONE
                    return false
                }

                selectionMode = true
                binding!!.itemSelectionRecovery.visibility =
                    if (selectionMode) View.VISIBLE else View.GONE
                documents[position].selected = !documents[position].selected

                // The count includes the flag just flipped.
                binding!!.txtSelectedItems.text = "(${documentAdapter.selectedCount()})"

                // Same select-all sync as in onItemClick; with a single document, one long tap
                // already selects all of them, so the checkbox reads unselect_all.
                if (documentAdapter.selectedCount() <
                    documentAdapter.itemCount()
                ) {
                    binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                    allSelected = false
                    binding!!.checkboxSelectAll.isChecked =
                        false
                } else if (documentAdapter.selectedCount() ==
                    documentAdapter.itemCount()
                ) {
                    binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                    allSelected = true
                    binding!!.checkboxSelectAll.isChecked =
                        true
                }

                documentAdapter.notifyDataSetChanged()
                return documents[position].selected
            }

        }
        return false
    }

    /**
     * The view model's isPaused mirrors the fragment's pause state; any exception from setting it
     * is swallowed.
     */
    override fun onPause() {
        super.onPause()
        try {
            viewModel.isPaused = true
        }catch (ignored: Exception){}
    }

    override fun onResume() {
        super.onResume()
        try {
            viewModel.isPaused = false
        }catch (ignored: Exception){}
        // Coming back from the chooser or viewer resumes the fragment, which allows opening
        // another file.
        isOpeningFile = false
    }
}
