package app.gallery

import android.graphics.drawable.Drawable
import app.model.FileDataModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend coroutine for load thumbnail task. */
suspend fun LoadThumbnailCoroutine(holder: VideoViewHolder, item: FileDataModel?) {
    val requests = Glide.with(holder.itemView.context)
    // A null item gives a null path, and Glide handles a null model as a failed load.
    val path = item?.filePath
    // Decoding at 100x100 keeps thumbnail memory small whatever the source size.
    val drawableRequestBuilder: RequestBuilder<Drawable> = requests.asDrawable().load(path).override(100, 100)
    // The built request is only applied to the view on the main thread.
    withContext(Dispatchers.Main) { LoadImageCoroutine(drawableRequestBuilder, holder) }
}

/** Runs the LoadImageCoroutine block (the Glide load into the cell's thumbnail) at once. */
fun LoadImageCoroutine(requestBuilder: RequestBuilder<Drawable>, holder: VideoViewHolder) {
    LoadImageCoroutine(requestBuilder, holder, null).invoke(null, null)
}
