package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import log.Logger2;

/**
 * Puts a loaded audio book cover into its image view. A cover that fails to load leaves the view
 * as it is and is logged with the book code.
 */
public class CoverLoadTarget extends CustomViewTarget<ImageView, Drawable> {

    public final String bookCode;

    public CoverLoadTarget(ImageView view, String bookCode) {
        super(view);
        this.bookCode = bookCode;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Logger2.debug("cover not loaded: " + bookCode);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
