/*
 * Draws a progress ring with a text in its middle, and redraws it whenever a setter changes what
 * is shown. The setters only store a value (clamping the progress, or looking up a colour
 * resource) and call invalidate(). onDraw recomputes the ring from the current size on each pass.
 * One Paint is reused for the grey track, the coloured arc and the text, so its style, colour and
 * size are set again before each of them.
 */
package com.drarorel.reader.widget.circularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100) and shows a text in its
 * middle: the percent ("25%"), or the text set with setText. The colours are given as colour
 * resource ids.
 */
public class RateTextCircularProgress extends View {

    public int progress;
    public String text;
    public int textColor = Color.parseColor("#00B51D");
    public int primaryColor = Color.parseColor("#00B51D");
    public final int trackColor = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public RateTextCircularProgress(Context context) {
        this(context, null);
    }

    public RateTextCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..100, so 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * The argument is a colour resource id, not a colour value; it is looked up through the view's
     * context.
     */
    public void setTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setPrimaryColor(int colorRes) {
        primaryColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 36dp in each direction; resolveSize lets an exact or smaller limit
        // from the parent win.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        // The ring is inset by half the stroke so the stroke stays inside the view. For example,
        // 120x90 gives size 90, stroke 7.5, left 15 + 3.75 = 18.75 and top 3.75.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        ring.set(left, top, left + size - stroke, top + size - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(trackColor);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(primaryColor);
        // -90 degrees is the top, and the sweep is proportional, so progress 25 draws a 90-degree
        // arc clockwise.
        canvas.drawArc(ring, -90, 360f * progress / 100f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(size / 4f);
        String shown = text != null ? text : progress + "%";
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down to
        // centre the text vertically.
        canvas.drawText(shown, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
