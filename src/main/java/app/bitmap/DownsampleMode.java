package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's DownsampleStrategy constants under the name the app uses. */
public final class DownsampleMode {
    public static final DownsampleStrategy CENTER_OUTSIDE = DownsampleStrategy.CENTER_OUTSIDE;
    public static final DownsampleStrategy CENTER_INSIDE = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy FIT_CENTER = DownsampleStrategy.FIT_CENTER;

    private DownsampleMode() {
    }
}
