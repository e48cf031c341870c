package image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options whose chained calls keep the ImageOptions type.
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {

    public static ImageOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    // A required transformation fails the load when it cannot be applied; an optional one is
    // skipped for resources it does not fit
    public ImageOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }

    // Takes one of the ScaleType values
    public ImageOptions scaleType(DownsampleStrategy strategy) {
        return downsample(strategy);
    }
}
