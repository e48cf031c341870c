package com.drarorel.android.component;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A panel shown over a reader page: a toolbar or a menu that is built once for its activity and
 * then shown at a point or beside a rect, and hidden again. mDismissListener hears when it goes.
 */
public abstract class PopupPanel implements View.OnClickListener {

    public interface OnDismissListener {
        void onDismiss();

        // Dismissed by a touch at the point
        void onDismiss(int x, int y);
    }

    public OnDismissListener mDismissListener;

    public abstract String getId();

    public abstract boolean isShowing();

    // Whether the point, in window coordinates, falls on the panel
    public abstract boolean hitTest(int x, int y);

    public abstract void show_(ViewGroup parent, int x, int y, Object... args);

    public abstract void show_(ViewGroup parent, Rect rect, Object... args);

    public abstract void hide_();

    public abstract void update(Object... args);

    // Builds the panel's views for the activity; panels without views of their own keep this
    public void createControlPanel(Activity activity, ViewGroup parent) {
    }

    // Places the panel again after the configuration changed; panels that stay put keep this
    public void updateLocation(Configuration newConfig) {
    }

    /**
     * Fades the activity's window from one alpha to another, to dim it behind a panel (e.g. 1 to
     * 0.6) or light it again (0.6 to 1).
     */
    public static void bgAlpha(Activity activity, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = (float) animation.getAnimatedValue();
            activity.getWindow().setAttributes(params);
        });
        animator.start();
    }
}
