/*
 * Glide target that sets a loaded drawable as the background of the fragment's vipHoldLayout.
 * Clearing the load does nothing, so a background that is already set stays in place.
 */
package app.journal.catalog;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class VipBackgroundTarget extends CustomTarget {
    public final JournalCatalogFragment fragment;

    public VipBackgroundTarget(JournalCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition callback) {
        Drawable drawable = (Drawable) resource;
        fragment.vipHoldLayout.setBackground(drawable);
    }
}
