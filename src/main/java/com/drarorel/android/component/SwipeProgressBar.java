/*
 * Animates an indeterminate bar by redrawing itself on every frame while running. start records
 * the start time and schedules a frame; onDraw works out the colour cycle and the band's growth
 * from the elapsed time, then schedules the next frame, so the loop runs until stop clears the
 * flag.
 */
package com.drarorel.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin indeterminate progress bar: while started, a coloured band sweeps across it from the
 * middle outwards; stopped, it draws nothing.
 */
public class SwipeProgressBar extends View {
    private static final long CYCLE_MS = 1500;
    private static final int[] COLORS = {Color.rgb(0x33, 0xb5, 0xe5), Color.rgb(0x99, 0xcc, 0x00),
            Color.rgb(0xff, 0xbb, 0x33), Color.rgb(0xff, 0x44, 0x44)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public SwipeProgressBar(Context context) {
        this(context, null);
    }

    public SwipeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Calling start while running keeps the first start time, so the animation does not jump
        // back.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A preferred height of 4 dp; resolveSize lets an exact or smaller height spec win.
        int height = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // E.g. elapsed 3900 ms gives cycle 2 and fraction 900 / 1500 = 0.6: the third colour fills
        // the bar and a band of the fourth covers 60% of the width around the centre.
        int cycle = (int) (elapsed / CYCLE_MS);
        float fraction = (elapsed % CYCLE_MS) / (float) CYCLE_MS;
        int width = getWidth();
        float centre = width / 2f;
        // Each cycle's band colour becomes the next cycle's background, so the bar seems to fill
        // with a new colour every 1.5 s.
        canvas.drawColor(COLORS[cycle % COLORS.length]);
        paint.setColor(COLORS[(cycle + 1) % COLORS.length]);
        float half = centre * fraction;
        canvas.drawRect(centre - half, 0, centre + half, getHeight(), paint);
        // Rescheduling here keeps the loop going; once running is false, onDraw returns early and
        // no further frame is requested.
        postInvalidateOnAnimation();
    }
}
