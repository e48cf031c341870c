/*
 * Draws a text label centred over the thumb position of a standard seek bar. The constructor sizes
 * the paint from the scaled density and grows the top padding by one line of font spacing; onDraw
 * then places the text inside that added padding, and setText stores the text and asks for a
 * redraw.
 */
package com.drarorel.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that shows a short text, such as "3/12", above its thumb. Room for the text is kept
 * above the bar.
 */
public class SeekBarEx extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public SeekBarEx(Context context) {
        this(context, null);
    }

    public SeekBarEx(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekBarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, taken from scaledDensity so the label follows the user's font size
        // setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        int textHeight = (int) Math.ceil(textPaint.getFontSpacing());
        // The added top padding is the band onDraw writes the text into.
        setPadding(getPaddingLeft(), getPaddingTop() + textHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || text.length() == 0) {
            return;
        }
        int max = getMax();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The thumb's place along the padded track, e.g. width 300, padding 20 each side, max 10,
        // progress 5 gives 20 + 260 * 5 / 10 = 150; a max of 0 puts it at the left padding.
        float x = getPaddingLeft() + (max > 0 ? available * (float) getProgress() / max : 0);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float half = bounds.width() / 2f;
        // Keeps the centred text inside the view: with text 30 wide and a view 300 wide, x stays
        // within 15..285.
        x = Math.max(half, Math.min(getWidth() - half, x));
        // The baseline sits one descent above the top padding, so the descenders end at the edge
        // of the band.
        canvas.drawText(text, x, getPaddingTop() - textPaint.descent(), textPaint);
    }
}
