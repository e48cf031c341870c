package com.drarorel.android.component;

import android.view.View;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * A translate animation that also redraws a companion view on every frame, so a view sliding out
 * next to the animated one stays drawn in step with it. The companion may be null.
 */
public class MyTranslateAnimation extends TranslateAnimation {
    private final View companion;

    public MyTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, View companion) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
        this.companion = companion;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (companion != null) {
            companion.invalidate();
        }
    }
}
