/*
 * Shows a list of file entries in a staggered grid and keeps track of which ones the user has
 * selected. An entry whose filePath is the literal text "null" becomes a full-width row with its
 * image and select icon hidden. Every other entry gets its image loaded through a Glide request
 * manager on the main dispatcher, click and long-click listeners, and a select icon that follows
 * its selected flag. The selected flag lives on each FileDataModel in imageList, so the bulk
 * select methods, the counters and the bound rows all read and write the same objects.
 */
package app.gallery

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.e0_2
import listeners.ImageSelectListener
import com.bumptech.glide.Glide
import solvatro.recoverdata.datarecoveryapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FileDataModel

class ImageGridAdapter(
    @JvmField
    val context: Context,
    val imageList: ArrayList<FileDataModel>,
    @JvmField
    val listener: ImageSelectListener
) : e0_2<ImageViewHolder>() {

    @JvmField
    val thumbnailSize = 100
    /**
     * When this is false, all rows share view type 0, so RecyclerView may reuse any holder for any
     * row.
     */
    @JvmField
    var isActive = true

    override fun getItemCount(): Int {
        return imageList.size
    }

    // While active, every position gets its own view type.
    override fun getItemViewType(position: Int): Int {
        // Example: while active, position 5 gets type 5, so a holder created for row 5 is only
        // recycled back into row 5.
        return if (!isActive) 0 else position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(context)
        // The parent is passed only so the XML layout params resolve; attachToRoot is false
        // because RecyclerView adds the view itself.
        val view: View = inflater.inflate(R.layout.image_item_layout, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (position < 0 || position >= imageList.size) return
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager, and it sits outside
        // any try, so another layout manager fails here.
        val layoutParams =
            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val imageModel = imageList.getOrNull(position)
        if (imageModel != null) {
            // The text "null", not a Kotlin null, marks a placeholder entry.
            if (imageModel.filePath == "null") {
                try {
                    // Full span stretches the placeholder across all columns of the grid.
                    layoutParams.isFullSpan = true
                } catch (e: Exception) {
                }
                // hide empty views
                holder.imageView.visibility = View.GONE
                holder.selectIcon.visibility = View.GONE
            } else {
                try {
                    // Holders are reused, so a holder that last showed a placeholder still has
                    // full span set and must be put back to a single column.
                    if (layoutParams.isFullSpan) {
                        layoutParams.isFullSpan = false
                    }
                } catch (e: Exception) {
                }
                // show image views
                holder.imageView.visibility = View.VISIBLE
                holder.selectIcon.visibility = View.VISIBLE
                try {
                    val imagePath = imageModel.filePath
                    if (imagePath != null) {

                        val requestManager = Glide.with(
                            holder.itemView.context
                        )
                        // Each bind launches on a new main-thread scope with this holder and
                        // entry, so a quickly rebound holder can have more than one launch in
                        // flight.
                        CoroutineScope(Dispatchers.Main).launch {
                            ImageLoadCoroutine(
                                holder,
                                requestManager,
                                imageModel,
                                this@ImageGridAdapter, null
                            ).invokeSuspend(Unit)
                        }

                    }

                    // This overrides the VISIBLE set just above, so the icon ends up matching the
                    // entry's selected flag.
                    if (imageModel.selected) {
                        holder.selectIcon.visibility = View.VISIBLE
                    } else {
                        holder.selectIcon.visibility = View.GONE
                    }
                    // image click listener
                    holder.imageView.setOnClickListener(
                        ImageClickListener(
                            imageModel,
                            this,
                            position,
                            holder
                        )
                    )
                    // image long click listener
                    holder.imageView.setOnLongClickListener(
                        ImageLongClickListener(
                            imageModel,
                            this,
                            position,
                            holder
                        )
                    )
                } catch (e: Exception) {
                    // Any exception in the loading or listener setup is only logged, and the row
                    // keeps the visibility already set above.
                    Log.i("TAG", "onBindViewHolder: ")
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Runs the cleanup off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            ClearGlideCacheCoroutine(this@ImageGridAdapter)
        }
    }

    /**
     * Builds a new list in imageList order holding selected entries that are not placeholders; for
     * example, [A selected, "null" selected, B] gives [A], and an empty imageList gives an empty
     * list.
     */
    fun getSelectedImages(): ArrayList<FileDataModel>
        {
            val selected = ArrayList<FileDataModel>()
            try {
                var index = 0
                for (item in imageList) {
                    if (index < 0) {
                        throw NullPointerException()
                    }
                    if (item.selected && item.filePath != "null") {
                        selected.add(item)
                    }
                    index++
                }
            } catch (e: Exception) {
            }
            return selected
        }

    /**
     * Applies the same filter as getSelectedImages but only counts, so it always equals
     * getSelectedImages().size; an empty list gives 0.
     */
    val countSelected: Int
        get() {
            var count = 0
            try {
                if (imageList.isNotEmpty()) {
                    var index = 0
                    for (item in imageList) {
                        if (index < 0) {
                            throw NullPointerException()
                        }
                        if (item.selected && item.filePath != "null") {
                            count++
                        }
                        index++
                    }
                }
            } catch (e: Exception) {
            }
            return count
        }

    /**
     * Counts every entry that is not a placeholder, whether or not it is selected; for example,
     * [A, "null", B] gives 2.
     */
    val countNonEmpty: Int
        get() {
            var count = 0
            try {
                if (imageList.isNotEmpty()) {
                    var index = 0
                    for (item in imageList) {
                        if (index < 0) {
                            throw NullPointerException()
                        }
                        if (item.filePath != "null") {
                            count++
                        }
                        index++
                    }
                }
            } catch (e: Exception) {
            }
            return count
        }

    /**
     * Marks every non-placeholder entry as selected, while placeholders keep whatever flag they
     * had.
     */
    fun selectAll() {
        try {
            var index = 0
            for (item in imageList) {
                if (index < 0) {
                    throw NullPointerException()
                }
                if (!item.selected && item.filePath != "null") {
                    item.selected = true
                }
                index++
            }
            // A full refresh rebinds every visible row, so each select icon picks up its new flag.
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the flag on every non-placeholder entry, so a placeholder that was marked selected
     * stays marked.
     */
    fun deselectAll() {
        try {
            var index = 0
            for (item in imageList) {
                if (index < 0) {
                    throw NullPointerException()
                }
                if (item.selected && item.filePath != "null") {
                    item.selected = false
                }
                index++
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /** The counts under the names the screens call them by. */
    fun countSelected(): Int = countSelected

    fun countNonEmpty(): Int = countNonEmpty
}
