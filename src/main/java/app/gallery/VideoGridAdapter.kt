/*
 * Binds a list of FileDataModel rows to grid cells and tracks selection on the models themselves.
 * Rows whose filePath is the text "null" are treated as placeholders: they span the full width and
 * show no thumbnail, and they are left out of every count, selection change and selected list.
 * Real rows load thumbnails through LoadThumbnailCoroutine on an IO scope and hand taps to
 * ItemClickListener and ItemLongClickListener.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.e0_2
import app.model.FileDataModel
import com.bumptech.glide.Glide
import solvatro.recoverdata.datarecoveryapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ImageSelectListener

class VideoGridAdapter(
    private val context: Context,
    private val videoList: ArrayList<FileDataModel>,
    @JvmField val listener: ImageSelectListener
) : e0_2<RecyclerView.ViewHolder>(){
    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item_layout, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        val holder = holder1 as VideoViewHolder

        // Early return if the list is empty or position is invalid
        if (videoList.isEmpty() || position <= -1 || position >= videoList.size) {
            return
        }
        val videoInfo = videoList[position]
        val isPlaceholder = videoInfo.filePath == "null"

        val thumbnail = holder.thumbnail
        val container = holder.itemView
        val selectionMark = holder.checkBox
        val playButton = holder.playButton

        if (!isPlaceholder) {
            // The cast fails under any other layout manager; the exception is swallowed so binding
            // still goes on.
            try{
                // Handle normal video item
                (container.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
            }catch (_:Exception){
            }
            thumbnail.visibility = View.VISIBLE
            selectionMark.visibility = View.VISIBLE

            // Load the thumbnail using Glide on a background scope
            try {
                // Each bind starts a new IO coroutine. The Glide request is built there, and the
                // load into the view happens on Main.
                CoroutineScope(Dispatchers.IO).launch {
                    LoadThumbnailCoroutine(holder, videoInfo)
                }
                // Selected rows show the selection mark; the others show the play button.
                val isSelected = videoInfo?.selected ?: false
                // Set selection indicator
                if (isSelected) {
                    selectionMark.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                } else {
                    selectionMark.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                }

                // Handle item click
                thumbnail.setOnClickListener {
                    // The adapter, the bound position, the holder and the value 2 are passed on;
                    // what happens on a tap is decided by ItemClickListener.
                    ItemClickListener(this, position, holder, 2).onClick(it)
                }

                // Handle long click
                thumbnail.setOnLongClickListener {
                    ItemLongClickListener(this, position, holder, 2).onLongClick(it)
                    // Returning true marks the long press as consumed, so no plain click follows
                    // it.
                    true
                }
            } catch (_: Exception) {
            }
        } else {
            // A placeholder row takes the whole row width and hides the thumbnail and the
            // selection mark.
            try{
                (container.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }catch (_:Exception){
            }
            thumbnail.visibility = View.GONE
            selectionMark.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // only the disk clear is launched on IO.
        Glide.get(context).clearMemory()
        CoroutineScope(Dispatchers.IO).launch { Glide.get(context).clearDiskCache() }
    }

    /**
     * Collects the rows that are selected and are not placeholders, in list order.
     */
    fun getSelectedItems(): java.util.ArrayList<FileDataModel>{
        val imagePathList: java.util.ArrayList<FileDataModel> = java.util.ArrayList<FileDataModel>()
        try {
            for (imageInfo in videoList) {
                if (imageInfo.selected) {
                    if (!(imageInfo.filePath == "null")) {
                        imagePathList.add(imageInfo)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return imagePathList
    }

    fun countValidItems(): Int {
        var count = 0
        try {
            for (imageInfo in videoList) {
                if (imageInfo?.selected == true) {
                    if (imageInfo.filePath != "null") {
                        count++
                    }
                }
            }
        } catch (e: Exception) {
        }
        return count
    }

    /**
     * Counts every non-placeholder row, selected or not; this is the total that the select count
     * is compared with.
     */
    fun countUnmarkedItems(): Int {
        var count = 0
        try {
            if (videoList.isNotEmpty()) {
                for (imageInfo in this.videoList) {
                    if(!(imageInfo?.filePath == "null")) {
                        count++
                    }
                }
            }
        } catch (e: Exception) {
        }
        return count
    }
    /** The names the fragments and the select-all handler use for the counts above. */
    fun getSelectedCount(): Int = countValidItems()
    /**
     * These three aliases have the same results as countValidItems, countValidItems and
     * countUnmarkedItems.
     */
    fun countSelected(): Int = countValidItems()
    fun getTotalCount(): Int = countUnmarkedItems()
    fun clearSelection() = deselectAll()

    fun selectAll() {
        try {
            for (imageInfo in videoList) {
                if (!imageInfo.selected) {
                    // Placeholders are never marked, so the selected count can reach the total but
                    // never exceed it.
                    if (!(imageInfo.filePath == "null")) {
                        imageInfo.selected = true
                    }
                }
            }
            // A full rebind refreshes each row's mark and play button from the new flags.
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Unlike selectAll, this loop has no try/catch, so an exception thrown while iterating reaches
     * the caller.
     */
    fun deselectAll() {
        for (imageInfo in videoList) {
            if (imageInfo.selected) {
                if (!(imageInfo.filePath == "null")) {
                    imageInfo.selected = false
                }
            }
        }
        notifyDataSetChanged()
    }
}
