/*
 * A view whose measured height is the system status bar height, looked up once in the constructor;
 * its width is whatever size the parent offers.
 */
package com.drarorel.reader.core.navigator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBar extends View {

    public int statusBarHeight;

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and then the height becomes
        // -1.
        if (resourceId > 0) statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        else statusBarHeight = -1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored, so the parent's height constraint never changes this
        // view's height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}
