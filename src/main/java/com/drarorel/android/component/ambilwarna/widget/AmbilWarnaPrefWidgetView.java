/*
 * Draws a white outlined square, optionally crossed by both diagonals, in pixel sizes derived from
 * the screen density. The constructor fixes the square size, stroke width and paint, and onDraw
 * reads them together with drawCross. showCross only sets the flag, so the cross shows or hides
 * the next time the view draws.
 */
package com.drarorel.android.component.ambilwarna.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaPrefWidgetView extends View {
    public float rectSize, strokeWidth;
    public boolean drawCross;
    public Paint paint;

    /**
     * Constructor
     *
     * @param context Calling activity
     * @param attrs   AttributeSet
     */
    public AmbilWarnaPrefWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds 24 dp to the nearest whole pixel: at density 1.5 this is floor(36 + 0.5) = 36.
        this.rectSize = (float) Math.floor(24 * density + 0.5f);
        this.strokeWidth = (float) Math.floor(1 * density + 0.5f);
        this.paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the square by one stroke width on every side so the stroke stays inside the view;
        // with rectSize 36 and strokeWidth 2 the square spans 2 to 34.
        canvas.drawRect(strokeWidth, strokeWidth, rectSize - strokeWidth, rectSize - strokeWidth, paint);
        if (drawCross) {
            // The two diagonals reuse the square's inset corners, top-left to bottom-right and
            // then bottom-left to top-right.
            canvas.drawLine(strokeWidth, strokeWidth, rectSize - strokeWidth, rectSize - strokeWidth, paint);
            canvas.drawLine(strokeWidth, rectSize - strokeWidth, rectSize - strokeWidth, strokeWidth, paint);
        }
    }

    /**
     * Cross diagonal method
     *
     * @param value cross
     */
    public void showCross(boolean value) {
        drawCross = value;
    }
}
