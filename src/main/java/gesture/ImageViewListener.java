/*
 * Callback told that an ImageView has changed, receiving that view.
 */
package gesture;

import android.widget.ImageView;

public interface ImageViewListener {
    void onImageViewChanged(ImageView imageView);
}
