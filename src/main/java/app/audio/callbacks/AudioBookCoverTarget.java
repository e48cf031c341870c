/*
 * Glide target that sets a loaded image as the background of the audio book detail screen's
 * mOpenVipHold view once the image is ready. The resource is cast to Drawable, so it must be
 * loaded as one. Clearing the load leaves the background as it is.
 */
package app.audio.callbacks;

import android.graphics.drawable.Drawable;

import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AudioBookCoverTarget extends CustomTarget {

    public final AudioBookDetailActivity activity;

    public AudioBookCoverTarget(AudioBookDetailActivity audioBookDetailActivity) {
        this.activity = audioBookDetailActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.activity.mOpenVipHold.setBackground((Drawable) resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
