/*
 * When a height-collapse animation ends, this hides the animated view and the item's expandView.
 * It also clears expandView's fill-after translate so the slid offset is dropped.
 */
package com.drarorel.reader.widget.guiderview;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CollapseAnimListener extends AnimatorListenerAdapter {
    public final GuiderRowContainer.GuiderItem item;
    public final View view;

    public CollapseAnimListener(GuiderRowContainer.GuiderItem item, View view) {
        this.item = item;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        item.expandView.clearAnimation();
        item.expandView.setVisibility(View.GONE);
    }
}
