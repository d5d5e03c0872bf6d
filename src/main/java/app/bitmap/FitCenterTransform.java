package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** Glide's FitCenter transformation under the name the app uses. */
public final class FitCenterTransform extends FitCenter {
}
