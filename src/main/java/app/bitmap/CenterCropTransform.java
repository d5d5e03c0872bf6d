package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's CenterCrop transformation under the name the app uses. */
public final class CenterCropTransform extends CenterCrop {
}
