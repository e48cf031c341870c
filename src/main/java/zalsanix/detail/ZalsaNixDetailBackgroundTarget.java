package zalsanix.detail;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import target.ImageTarget;
import transition.TransitionCallback;

public class ZalsaNixDetailBackgroundTarget extends ImageTarget {
    public final ZalsaNixDetailFragment fragment;

    public ZalsaNixDetailBackgroundTarget(ZalsaNixDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, TransitionCallback transition) {
        Drawable drawable = (Drawable) resource;
        fragment.mOpenVipHold.setBackground(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
