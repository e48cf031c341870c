package app.audio.callbacks;

import android.graphics.drawable.Drawable;

import com.drarorel.reader.core.audio.main.CourseDetailsActivity;

import v3.c_2;
import w3.d_2;

public class CourseDetailCoverTarget extends c_2 {

    public final CourseDetailsActivity activity;

    public CourseDetailCoverTarget(CourseDetailsActivity courseDetailsActivity) {
        this.activity = courseDetailsActivity;
    }

    @Override
    public void f(Object obj, d_2 transition) {
        // The resource must be a Drawable, and it replaces the background of mOpenVipHold.
        this.activity.mOpenVipHold.setBackground((Drawable) obj);
    }

    /**
     * Intentionally empty: nothing changes here.
     */
    @Override
    public void i(Drawable drawable) {
    }
}
