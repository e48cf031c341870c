/*
 * Glide target that sets a loaded image as the background of the course detail screen's
 * mOpenVipHold view. The resource must be a Drawable because of the cast. Clearing the load leaves
 * the background untouched.
 */
package app.audio.callbacks;

import android.graphics.drawable.Drawable;

import com.drarorel.reader.core.audio.main.CourseDetailsActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CourseDetailCoverTarget extends CustomTarget {

    public final CourseDetailsActivity activity;

    public CourseDetailCoverTarget(CourseDetailsActivity courseDetailsActivity) {
        this.activity = courseDetailsActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.activity.mOpenVipHold.setBackground((Drawable) resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
