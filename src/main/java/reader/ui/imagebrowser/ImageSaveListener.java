/*
 * Handles the outcome of an image download in the image browser: a failure shows a short toast,
 * and a success passes the bitmap with a fixed name to ImageSaver.saveBitmap.
 */
package reader.ui.imagebrowser;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util2.ImageSaver;

import com.drarorel.reader.core.dictionary.turn.image.main.ImageBrowserActivity;

import imagedownload.ImageDownloader;

public class ImageSaveListener implements ImageDownloader.Callback {
    public final ImageBrowserActivity activity;

    public ImageSaveListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "图片保存失败");
    }

    @Override
    public void onSuccess(Drawable drawable) {
        // A drawable that isn't a BitmapDrawable is neither saved nor reported.
        if (drawable instanceof BitmapDrawable) {
            ImageSaver.saveBitmap(activity, "Xinghe", ((BitmapDrawable) drawable).getBitmap());
        }
    }
}
