package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/** Glide's CenterInside transformation under the name the app uses. */
public final class CenterInsideTransform extends CenterInside {
}
