package com.drarorel.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around the audio cover of the float window: a faint full circle, and over it an arc for
 * the part played (progress of maxValue). With no maximum only the faint circle shows.
 */
public class MixProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxValue;
    private int progress;

    public MixProgressBar(Context context) {
        this(context, null);
    }

    public MixProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x33000000);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFE8452C);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, maxValue);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = track.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, track);
        if (maxValue > 0) {
            float sweep = 360f * Math.min(progress, maxValue) / maxValue;
            canvas.drawArc(bounds, -90f, sweep, false, arc);
        }
    }
}
