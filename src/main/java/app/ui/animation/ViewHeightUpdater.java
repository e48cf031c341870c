/*
 * Drives a view's height from an integer-valued ValueAnimator: on each frame the animated value
 * replaces the height in the target view's layout params, and setLayoutParams reapplies them so
 * the view lays out again.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;

import com.drarorel.reader.widget.guiderview.GridView;

import android.animation.ValueAnimator;

/**
 * 根据动画值更新View的高度
 */
public class ViewHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;

    public ViewHeightUpdater(GridView gridView, View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast only succeeds when the animator yields Integer values, as ValueAnimator.ofInt
        // does; a float animator would throw ClassCastException here.
        int height = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams param = targetView.getLayoutParams();
        param.height = height;
        targetView.setLayoutParams(param);
    }
}
