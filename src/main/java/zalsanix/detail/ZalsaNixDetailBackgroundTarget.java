/*
 * Receives an image from Glide and sets it as the background of the detail fragment's mOpenVipHold
 * view.
 */
package zalsanix.detail;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ZalsaNixDetailBackgroundTarget extends CustomTarget<Object> {
    public final ZalsaNixDetailFragment fragment;

    public ZalsaNixDetailBackgroundTarget(ZalsaNixDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // The load must produce a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource;
        fragment.mOpenVipHold.setBackground(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
