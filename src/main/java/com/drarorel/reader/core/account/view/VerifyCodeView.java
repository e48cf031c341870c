/*
 * refreshCode builds the code, and both the constructor and each tap call it. onDraw then paints
 * the current code in random dark colours over three random lines, choosing new colours and lines
 * on every redraw.
 */
package com.drarorel.reader.core.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a four-character picture code (letters and digits) over a few noise lines. A tap draws a
 * new code; {@link #code} is the one shown.
 */
public class VerifyCodeView extends View implements View.OnClickListener {

    /**
     * 55 characters: the letters without I, O, i, l and o, plus the digits 2 to 9, so look-alike
     * characters never appear.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    private final Random random = new Random();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The constructor sets this before the first draw; it keeps upper and lower case exactly as
     * drawn.
     */
    public String code;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2f);
        setOnClickListener(this);
        refreshCode();
    }

    /**
     * Draws a new code.
     */
    public void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        invalidate();
    }

    @Override
    public void onClick(View v) {
        refreshCode();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(240, 244, 250));
        textPaint.setTextSize(height * 0.6f);
        // Spreads the four characters over width/5 slots. For a width of 200, step is 40 and the
        // characters start at x = 24, 64, 104 and 144, with the baseline at 70% of the height.
        float step = width / (code.length() + 1f);
        for (int i = 0; i < code.length(); i++) {
            // Each channel stays below 150, which keeps the text darker than the light background.
            textPaint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), height * 0.7f, textPaint);
        }
        for (int i = 0; i < 3; i++) {
            linePaint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            // Math.max guards nextInt, which throws for 0 when the view has not been sized yet.
            canvas.drawLine(random.nextInt(Math.max(width, 1)), random.nextInt(Math.max(height, 1)),
                    random.nextInt(Math.max(width, 1)), random.nextInt(Math.max(height, 1)), linePaint);
        }
    }
}
