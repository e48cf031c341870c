package app.journal.catalog;

import android.graphics.drawable.Drawable;

import app.image.target.ImageTarget;
import app.image.transition.TransitionCallback;

/**
 * Target for the VIP banner image. The loaded drawable becomes the layout's background, because
 * the banner is a ConstraintLayout and not an ImageView.
 */
public class VipBackgroundTarget extends ImageTarget {
    public final JournalCatalogFragment fragment;

    public VipBackgroundTarget(JournalCatalogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the load is cleared, the last background is kept.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, TransitionCallback callback) {
        Drawable drawable = (Drawable) resource;
        fragment.vipHoldLayout.setBackground(drawable);
    }
}
