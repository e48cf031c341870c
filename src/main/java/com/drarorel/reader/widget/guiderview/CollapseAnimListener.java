package com.drarorel.reader.widget.guiderview;

import android.view.View;

import hg.a_2;
import hg.b_2;

public class CollapseAnimListener extends b_2 {
    public final GuiderView2.GuiderItem item;
    public final View view;

    public CollapseAnimListener(GuiderView2.GuiderItem item, View view) {
        this.item = item;
        this.view = view;
    }

    /**
     * This runs when a collapse finishes. It clears the expand view's fill-after slide before
     * hiding it.
     */
    @Override
    public void onAnimationEnd(a_2 animation) {
        view.setVisibility(View.GONE);
        item.expandView.clearAnimation();
        item.expandView.setVisibility(View.GONE);
    }
}
