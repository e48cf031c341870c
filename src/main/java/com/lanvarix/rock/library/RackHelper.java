/*
 * Holds the settings and shared drawing state for RackVew. The constructor reads circle radii,
 * gap, circles per column, redraw interval and colour from the view's styled attributes and builds
 * the fill paint. The layout fields after them (height, spacing, column count, remainder,
 * per-column counts) are filled in by RackVew.onSizeChanged. The handler and repeating task here
 * drive the redraw loop.
 */
package com.lanvarix.rock.library;

import com.drarorel.reader.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;

public class RackHelper {

    public int minRadius;
    public int maxRadius;
    public int gap;
    public int verticalCircleCount;
    public int updateInterval;
    public int fillColor;
    public int height;
    public int columnSpacing;
    public int columnCount;
    public int remainder;
    public int[] circleCounts;

    /**
     * Created with the no-argument constructor, so the redraw loop runs on the looper of the
     * thread that built the view.
     */
    public Handler handler = new Handler();

    public RackVew rackView;
    public Paint paint;

    public RackHelper(RackVew rackView, Context context, AttributeSet attrs, int defStyleAttr) {
        this.rackView = rackView;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RackVew, defStyleAttr, 0);
        minRadius = attributes.getInteger(R.styleable.RackVew_rv_min_circle_radius, 5);
        maxRadius = attributes.getInteger(R.styleable.RackVew_rv_max_circle_radius, 15);
        gap = attributes.getInteger(R.styleable.RackVew_rv_gap_circle_square, 2);
        verticalCircleCount = attributes.getInteger(R.styleable.RackVew_rv_ver_circle_number, 12);
        updateInterval = attributes.getInteger(R.styleable.RackVew_rv_per_circle_update, 150);
        fillColor = attributes.getInteger(R.styleable.RackVew_rv_circle_fill_color, 0xFFFF0000);
        attributes.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Invalidates the view and then reposts itself after updateInterval ms, so it repeats until
     * RackVew.stop or start removes it with removeCallbacks.
     */
    public Runnable updateTask = new Runnable() {
        public void run() {
            rackView.postInvalidate();
            handler.postDelayed(this, updateInterval);
        }
    };

}
