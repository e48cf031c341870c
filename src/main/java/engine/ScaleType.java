package engine;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * How a loaded picture is scaled down to the size of its target, as ImageOptions.scaleType takes
 * it.
 */
public final class ScaleType {

    public static final DownsampleStrategy DEFAULT = DownsampleStrategy.DEFAULT;
    public static final DownsampleStrategy NONE = DownsampleStrategy.NONE;
    public static final DownsampleStrategy CENTER_CROP = DownsampleStrategy.CENTER_OUTSIDE;
    public static final DownsampleStrategy CENTER_INSIDE = DownsampleStrategy.CENTER_INSIDE;

    private ScaleType() {
    }
}
