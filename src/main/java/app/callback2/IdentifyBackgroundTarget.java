/*
 * Glide calls onResourceReady with the decoded drawable once the request succeeds, and it becomes
 * the background of StudentIdentifyActivity's mIdentify08Root. onLoadCleared does nothing, so the
 * drawable stays as the background after the request is cleared.
 */
package app.callback2;

import android.graphics.drawable.Drawable;

import com.drarorel.reader.core.account.main.activity.StudentIdentifyActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets a loaded image as the background of mIdentify08Root.
 */
@SuppressWarnings("unused")
public class IdentifyBackgroundTarget extends CustomTarget<Drawable> {

    public final StudentIdentifyActivity activity;

    public IdentifyBackgroundTarget(StudentIdentifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        activity.mIdentify08Root.setBackground(resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

}
