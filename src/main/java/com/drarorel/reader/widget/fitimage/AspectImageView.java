/*
 * Sizes an image view so its width and height keep a fixed ratio, read from the aspect attribute.
 * Whichever dimension the parent constrains is kept, the other is derived from it, and both are
 * then handed to the superclass as exact sizes.
 */
package com.drarorel.reader.widget.fitimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.drarorel.reader.R;

import imageview.FitImageView;

public class AspectImageView extends FitImageView {
    /**
     * Default ratio of width to height, kept when the layout sets no aspect attribute.
     */
    public float aspectRatio = 1.4429348f;

    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A one-entry attribute array, so the aspect value sits at index 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.aspect});
        aspectRatio = a.getFloat(0, aspectRatio);
        a.recycle();
    }

    /* direction 0 derives the height from the width, any other value the width from the height. */
    public final int measureDimension(int size, float aspect, int direction) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Padding is removed before scaling and added back after: width 300 with 10 padding each
        // side and this default ratio gives round(280 / 1.4429348) = 194, plus the vertical
        // padding.
        return direction == 0
                ? Math.round((size - horizontalPadding) / aspect) + verticalPadding
                : Math.round((size - verticalPadding) * aspect) + horizontalPadding;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int specModeH = View.MeasureSpec.getMode(heightMeasureSpec);
        // A bounded width always wins; the height spec is used only when the width is unspecified,
        // and with both unspecified the sizes pass through unchanged.
        if (specMode == View.MeasureSpec.EXACTLY || specMode == View.MeasureSpec.AT_MOST) {
            specHeight = measureDimension(specWidth, aspectRatio, 0);
        } else if (specModeH == View.MeasureSpec.EXACTLY || specModeH == View.MeasureSpec.AT_MOST) {
            specWidth = measureDimension(specHeight, aspectRatio, 1);
        }

        // Forcing EXACTLY makes the superclass take the derived size rather than measure its own.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(specWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(specHeight, View.MeasureSpec.EXACTLY));
    }
}
