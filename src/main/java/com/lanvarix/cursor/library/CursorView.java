/*
 * Draws one dot per page of a ViewPager's adapter in a centred horizontal row, the current page's
 * dot in selectedColor and the rest in normalColor. setViewPager attaches listeners so that a page
 * change redraws the row and an adapter swap measures it again. Both sizing and drawing read the
 * page count from the pager, so nothing is drawn until a pager with an adapter is set.
 */
package com.lanvarix.cursor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page cursor of a ViewPager: a dot for each page in a row, the dot of the page shown drawn
 * darker, following the pager as it turns.
 */
public class CursorView extends View {

    public ViewPager viewPager;
    public int radius;
    public int gap;
    public int normalColor = 0xFFD8D8D8;
    public int selectedColor = 0xFF00B51D;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CursorView(Context context) {
        this(context, null);
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are a 3dp radius and an 8dp gap in pixels, so at density 2 they are 6 px and 16
        // px.
        radius = Math.round(3 * density);
        gap = Math.round(8 * density);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // A new adapter can change the page count, so the width is measured again.
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> requestLayout());
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The width is the dots plus the gaps between them: 5 pages with radius 6 and gap 16 give
        // 5*12 + 4*16 = 124 px, with padding added around it.
        int width = count == 0 ? 0 : count * radius * 2 + (count - 1) * gap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) return;
        int rowWidth = count * radius * 2 + (count - 1) * gap;
        // This is the centre of the first dot, with the whole row centred in the view's width.
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
