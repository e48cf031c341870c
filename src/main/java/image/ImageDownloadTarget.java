package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import imagedownload.ImageDownloader;

/**
 * A Glide target without a view for a picture being downloaded: the loaded picture goes to the
 * callback's onSuccess, a failed load to its onFailure.
 */
public class ImageDownloadTarget extends CustomTarget<Drawable> {

    public final ImageDownloader.Callback callback;

    public ImageDownloadTarget(ImageDownloader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        callback.onSuccess(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onFailure();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
