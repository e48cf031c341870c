/*
 * Callback reporting an ImageView's new scale and rotation in degrees after a transform.
 */
package gesture;

import android.widget.ImageView;

public interface ImageTransformListener {
    void onImageViewTransformed(ImageView imageView, float scale, float degree);
}
