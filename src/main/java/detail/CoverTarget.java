/*
 * Glide target that sets the loaded cover drawable as the background of the header's
 * ConstraintLayout. The failure and clear callbacks put in their own drawables the same way.
 */
package detail;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;

/**
 * Puts the blurred cover behind the journal home's header as the frame's background.
 */
public class CoverTarget extends CustomViewTarget<ConstraintLayout, Drawable> {
    public final JournalDetailHomeActivity activity;

    public CoverTarget(JournalDetailHomeActivity activity, ConstraintLayout view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable may be null, which removes the background.
        view.setBackground(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
        // When Glide clears the request, the placeholder replaces the loaded drawable, so the view
        // stops showing a resource Glide may reuse.
        view.setBackground(placeholder);
    }
}
