package solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios

import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.ui.binding.SavedDocsBinding as SavedAudiosBinding

import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R

import app.gallery.AudioAdapter

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listeners.ImageSelectListener

import app.model.FileDataModel

import app.elsalia.ElsaLiaActionListener
import app.elsalia.ElsaLiaCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.elsalia.ElsaLiaViewModel

import utils.setSafeOnClickListener

class ElsaLiaFragment : Fragment(), ImageSelectListener {

    @JvmField var binding: SavedAudiosBinding? = null
    private lateinit var callback: OnBackPressedCallback

    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var currentPosition: Int = 0
    @JvmField var currentFilePath: String? = null
    @JvmField var playingIndex = DEFAULT_INDEX
    @JvmField var loading : Boolean  = true

    val viewModel: ElsaLiaViewModel by viewModels()

    @JvmField val audioList = ArrayList<FileDataModel>()
    lateinit var audioAdapter: AudioAdapter
    @JvmField var allSelected = false
    @JvmField var selectionMode = false
    private var canPlayAudio = true

    // Taps on the Java recover/delete handlers (ElsaLiaActionListener) are accepted only while true
    @JvmField var clickEnabled = true


    // Create the ElsaLiaFragment view and initialize UI components and listeners
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is stored so later callbacks can reach the views until onDestroyView clears
        // it.
        val elsaLiaBinding = SavedAudiosBinding.inflate(inflater, container, false).also { binding = it }
        mediaPlayer = MediaPlayer()
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Hand the back press over to the activity
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Registered against this view's lifecycle, so it goes when the view goes; onDestroy also
        // removes the last one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        audioAdapter = AudioAdapter(requireContext(), audioList, this)
        elsaLiaBinding.audiosRecyclerView.adapter = audioAdapter



        return elsaLiaBinding.root
    }

    // Remove the back press callback
    override fun onDestroy() {
        // The callback is created in onCreateView, so a fragment destroyed before a view existed
        // has none to remove.
        if (this::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds views; dropping it here means the binding!! calls are valid only
        // between onCreateView and onDestroyView.
        binding = null
        // The player made in onCreateView goes with the view, so leaving the screen stops playback
        mediaPlayer?.release()
        mediaPlayer = null
    }

    // Set up listeners and observers for various UI elements and ViewModel data
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        activity?.let { (it as MainActivity).logEvent("on_view_created_saved_aud") }



        // Loading starts before the observers attach; LiveData delivers the latest value once they
        // do, so nothing is missed.
        viewModel.loadElsaLia()

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            loading = isLoading
            binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Once loading ends, the files-found dialog reports how many saved audios there are
            ElsaLiaCallback(this, 0).invoke(isLoading)
        }
        // Replaces the list contents in place because the adapter holds this same list instance.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            audioList.clear()
            audioList.addAll(items)
            binding!!.emptyAnimation.visibility = if (audioList.isEmpty()) View.VISIBLE else View.GONE
            audioAdapter.notifyDataSetChanged()
        }



        // Select-all is handled on ACTION_DOWN and the listener consumes that touch, so the
        // checkbox does not toggle back; setting isChecked fires the checked-change listener below.
        binding!!.checkboxSelectAll.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) {
                // React only to the initial touch
                return@setOnTouchListener false
            }
            (activity as MainActivity).logEvent("selectall_button_saved_audios")
            //if so, then select all items and show full recycler view
            if (!allSelected) {
                for (i in audioList.indices) {
                    audioList[i].selected = true
                }

                //get the adapter count of selected audios
                val text = getString(R.string.files_selected, audioAdapter.getSelectedCount().toString())
                binding!!.txtSelectedItems.text = text

                // allSelected turns true only when every item counts as selected; with an empty
                // list 0 equals 0, so it is set even then.
                if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                    binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                    allSelected = true
                }
                selectionMode = true
                binding!!.checkboxSelectAll.isChecked = true
                binding!!.itemSelectionRecovery.visibility = View.VISIBLE

            } else {
                for (i in audioList.indices) {
                    audioList[i].selected = false
                }
                allSelected = false
                selectionMode = false
                //get the adapter count of selected audios
                val text = getString(R.string.files_selected, audioAdapter.getSelectedCount().toString())
                binding!!.txtSelectedItems.text = text
                binding!!.checkboxSelectAll.isChecked = false
                binding!!.itemSelectionRecovery.visibility = View.GONE
            }
            audioAdapter.notifyDataSetChanged()

            //if the adapter count of selected audios is equal to the count of audios then show unselect all and vice versa
            if (audioAdapter.getSelectedCount() == 0) {
                binding!!.checkboxSelectAll.text = getString(R.string.select_all)
            } else if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
            }

            true
        }//select all checkbox ends

        // Also fires when isChecked is set from code in the touch and item-click handlers, so it
        // must not undo what those handlers just did.
        binding!!.checkboxSelectAll.setOnCheckedChangeListener { _, b ->
            //if selectall is clicked run the code inside
            if (b) {
                //get the adapter count of selected audios
                val selectedText = audioAdapter.getSelectedCount().toString()
                val text = getString(R.string.files_selected, selectedText)
                binding!!.txtSelectedItems.text = text
                if (audioAdapter.getSelectedCount() == 0) {
                    selectionMode = false
                    binding!!.txtSelectedItems.text = getString(R.string.files_selected_0)
                    binding!!.itemSelectionRecovery.visibility = View.GONE
                }
            } else {
                // Unchecking only clears items when everything was selected; a partial selection
                // is left as is.
                if (allSelected){
                    for (i in audioList.indices) {
                        audioList[i].selected = false
                    }
                    //get the adapter count of selected audios
                    val text = getString(R.string.files_selected, audioAdapter.getSelectedCount().toString())
                    binding!!.txtSelectedItems.text = text
                    binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                    allSelected = false
                    selectionMode = false
                    binding!!.itemSelectionRecovery.visibility = View.GONE
                    audioAdapter.notifyDataSetChanged()
                }
            }

        }
        binding!!.btnRecover.setSafeOnClickListener {
            ElsaLiaActionListener(this, 0).invoke()
        }


        binding!!.btnDelete.setSafeOnClickListener {
            // File deletion runs on the IO dispatcher; UI calls switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                deleteSelectedFiles()
                withContext(Dispatchers.Main) {
                    audioAdapter.notifyDataSetChanged()
                }
            }
        }


        //Back button
        (binding!!.btnBack).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onItemClick(position: Int): Boolean {
        // While the ViewModel is loading, taps are ignored because audioList may be about to be
        // replaced by the items observer.
        if (loading){
            //do nothing
            return false
        }
        // Bounds are checked against audioList because the adapter position can be stale after the
        // list was cleared or shrunk.
        if (position<0){
            return false
        }
        if (position>=audioList.size){
            return false
        }
        // In selection mode a tap toggles the item; the return value is the item's new selected
        // state, and false in every other path.
        if (selectionMode){
            val currentSelectedValue = audioList[position].selected
            audioList[position].selected = !currentSelectedValue
            val newSelectedValue = audioList[position].selected
            // Counts come from the adapter, which is built on the same audioList, so they reflect
            // the toggle just made.
            if (audioAdapter.getSelectedCount() > 0) {
                //get the adapter count of selected audios
                val text = getString(R.string.files_selected, audioAdapter.getSelectedCount().toString())
                binding!!.txtSelectedItems.text = text

                if (audioAdapter.getSelectedCount() < audioAdapter.getTotalCount()) {
                    binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                    allSelected = false
                    binding!!.checkboxSelectAll.isChecked = false
                } else if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                    binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                    allSelected = true
                    binding!!.checkboxSelectAll.isChecked = true
                }
            } else {
                selectionMode = false
                binding!!.txtSelectedItems.text = getString(R.string.files_selected_0)
                if (audioAdapter.getSelectedCount() == 0) {
                    binding!!.txtSelectedItems.text = getString(R.string.files_selected_0)
                    binding!!.itemSelectionRecovery.visibility = View.GONE
                }
            }
            audioAdapter.notifyDataSetChanged()
            return newSelectedValue
        }else{
            if (position>=0 && position < audioList.size ){
                if (canPlayAudio){
                    // Taps are throttled: after one accepted tap, further taps are ignored for
                    // 1000 ms until the posted task sets canPlayAudio back to true.
                    canPlayAudio = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        canPlayAudio = true
                    }, 1000)
                    // The one player is kept, so a tap finds it playing and stops or switches it.
                    val file = File(audioList[position].filePath!!)
                    if (file.exists()) {
                        try {
                            // setDataSource and prepare each swallow IOException on their own, so
                            // a failed setDataSource still goes on to prepare; the outer catches
                            // take argument, state and permission errors from either call.
                            try {
                                mediaPlayer?.setDataSource(file.path)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                mediaPlayer?.prepare()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                        // Playback changes run 100 ms later on the main thread, on the screen's
                        // one player; when the view (and with it the player) went in between,
                        // there is nothing to play on.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (mediaPlayer == null) return@postDelayed
                            //if media player is playing any element then pause it
                            if (mediaPlayer!!.isPlaying) {
                                mediaPlayer!!.stop()
                                mediaPlayer!!.reset()
                                // Tapping the row that is already playing stops it and marks it
                                // "0"; playingIndex keeps the same position, so a later tap on
                                // another row clears this one first.
                                if (position == playingIndex){
                                    audioAdapter.updatePlayingState(position, "0")
                                    currentPosition = 0
                                    currentFilePath = null
                                    playingIndex = position
                                }else{
                                    // Switching rows: the old row is marked "0" and the new one
                                    // "1" before the reset player is loaded with the new file.
                                    audioAdapter.updatePlayingState(playingIndex, "0")
                                    audioAdapter.updatePlayingState(position, "1")

                                    currentPosition = 0
                                    currentFilePath = audioList[position].filePath
                                    playingIndex = position


                                    val thisFile = File(currentFilePath!!)
                                    if (thisFile.exists()) {
                                        var prepared = false
                                        try {
                                            try {
                                                mediaPlayer!!.setDataSource(thisFile.path)

                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                mediaPlayer!!.prepare()
                                                prepared = true
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }

                                        } catch (e: IllegalArgumentException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalStateException) {
                                            e.printStackTrace()
                                        } catch (e: SecurityException) {
                                            e.printStackTrace()
                                        }
                                        // A file that did not load is not started, and its row is
                                        // not left marked as playing
                                        if (prepared) mediaPlayer!!.start() else audioAdapter.updatePlayingState(position, "0")
                                        currentPosition = 0
                                        return@postDelayed
                                    }
                                    return@postDelayed
                                }
                                mediaPlayer!!.isLooping = false


                            } else {
                                // Not playing: the previous row is cleared and the tapped file is
                                // loaded and started; with DEFAULT_INDEX 0 the first call clears
                                // row 0 even if it never played.
                                audioAdapter.updatePlayingState(playingIndex, "0")

                                currentPosition = 0
                                currentFilePath = audioList[position].filePath
                                playingIndex = position

                                val thisFile = File(currentFilePath!!)
                                if (thisFile.exists()) {
                                    // The player may hold the load made before the delay or a failed
                                    // one; it is loaded afresh, and started only when that worked.
                                    mediaPlayer!!.reset()
                                    var prepared = false
                                    try {
                                        try {
                                            mediaPlayer!!.setDataSource(thisFile.path)

                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                        try {
                                            mediaPlayer!!.prepare()
                                            prepared = true
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: SecurityException) {
                                        e.printStackTrace()
                                    }
                                    if (!prepared) return@postDelayed
                                    mediaPlayer!!.start()


                                    audioAdapter.updatePlayingState(position, "1")
                                    playingIndex = position

                                    // On completion the row playing then (this one, or the one a
                                    // later tap switched to) goes back to "0" and the player is
                                    // reset so it can be loaded again; currentPosition -1 marks
                                    // that nothing is in progress.
                                    mediaPlayer!!.setOnCompletionListener {
                                        audioAdapter.updatePlayingState(playingIndex, "0")

                                        mediaPlayer!!.reset()
                                        mediaPlayer!!.isLooping = false
                                        currentPosition = -1
                                        audioAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            // Runs after every branch except the early returns (the switching
                            // path, a file that did not load), so those skip this refresh.
                            currentPosition = -1
                            audioAdapter.notifyDataSetChanged()
                        }, 100)
                    }
                }
            }
        }
        return false
    }

    override fun onItemLongClick(position: Int): Boolean {
        if (loading){
            //do nothing
            return false
        }
        if (position>=0 && position < audioList.size ){
            // A long press while already selecting leaves selection mode and clears every
            // selection rather than toggling the pressed item.
            if (selectionMode) {
                selectionMode = false
                binding!!.itemSelectionRecovery.visibility =
                    if (selectionMode) View.VISIBLE else View.GONE
                audioAdapter.clearSelection()
                audioAdapter.notifyDataSetChanged()
                return false
            }
            // Otherwise a long press enters selection mode and toggles the pressed item in one
            // step.
            selectionMode = true
            binding!!.itemSelectionRecovery.visibility =
                if (selectionMode) View.VISIBLE else View.GONE

            val currentSelectedValue = audioList[position].selected
            audioList[position].selected = !currentSelectedValue
            val newSelectedValue = audioList[position].selected

            //get the adapter count of selected audios
            val text = getString(R.string.files_selected, audioAdapter.getSelectedCount().toString())
            binding!!.txtSelectedItems.text = text

            // Keeps the select-all checkbox in step with the counts: for example 3 of 5 selected
            // shows "select all" unchecked, 5 of 5 shows "unselect all" checked.
            if (audioAdapter.getSelectedCount() < audioAdapter.getTotalCount()) {
                binding!!.checkboxSelectAll.text = getString(R.string.select_all)
                allSelected = false
                binding!!.checkboxSelectAll.isChecked = false
            } else if (audioAdapter.getSelectedCount() == audioAdapter.getTotalCount()) {
                binding!!.checkboxSelectAll.text = getString(R.string.unselect_all)
                allSelected = true
                binding!!.checkboxSelectAll.isChecked = true
            }

            audioAdapter.notifyDataSetChanged()
            return newSelectedValue
        }
        return false
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    // Delete selected files from the audio list and files system
    suspend fun deleteSelectedFiles() {
        // Nothing selected means nothing to delete or rescan.
        val totalSelected = audioAdapter.getSelectedCount()
        if (totalSelected <= 0) {
            return
        }

        val filesToBeDelete = ArrayList<FileDataModel>()
        filesToBeDelete.addAll(audioAdapter.getSelectedItems())
        if (filesToBeDelete.size > 0) {
            for ((_, element) in filesToBeDelete.withIndex()) {
                val filePath = element.filePath?.let { File(it) }
                // The media scanner is told only about files that existed and were actually
                // deleted, so the system media index drops them.
                if (filePath!=null && filePath.exists() && filePath.delete()) {
                    withContext(Dispatchers.Main) {
                        MediaScannerConnection.scanFile(requireContext(), arrayOf(filePath.path), null, null)
                    }

                }
            }

            // Remove the deleted files from audioList after the loop, on the main thread that
            // draws the list
            withContext(Dispatchers.Main) {
                for (item in (audioAdapter.getSelectedItems())) {
                    try {
                        audioList.remove(item)
                    }catch (e: Exception){

                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0

        // deleteSelectedFiles for Java callers that hold a continuation (DeleteFilesContinuation)
        @JvmStatic
        fun deleteSelectedFiles(fragment: ElsaLiaFragment, continuation: Continuation<Any?>): Any? {
            val block: suspend () -> Unit = { fragment.deleteSelectedFiles() }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

}
