package imagedownload;

import android.graphics.drawable.Drawable;

/**
 * Downloads of a picture to be kept on the device: the loaded picture, or the failure, goes to
 * the callback.
 */
public final class ImageDownloader {

    private ImageDownloader() {
    }

    public interface Callback {

        void onFailure();

        void onSuccess(Drawable drawable);
    }
}
