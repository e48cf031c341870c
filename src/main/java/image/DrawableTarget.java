/*
 * Glide target with no view of its own that hands a loaded drawable, and the clearing of that
 * load, to one Callback.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target without a view: the loaded picture goes to the callback, as does its clearing.
 */
public class DrawableTarget extends CustomTarget<Drawable> {

    public final Callback callback;

    public DrawableTarget(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        callback.onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide may reuse the drawable after this, so the callback should drop the one it got in
        // onResourceReady; the placeholder is not passed on.
        callback.onLoadCleared();
    }

    public interface Callback {

        void onResourceReady(Drawable drawable);

        void onLoadCleared();
    }
}
