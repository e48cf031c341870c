/*
 * Lays an adapter's views out in rows of three, with a gap between cells. notifyDataSetChanged
 * rebuilds the children from the adapter and gives each position the view it held before, along
 * with a click listener that knows that position. onMeasure and onLayout both work out the same
 * cell width from the width less padding and gaps. Both use rowHeight to size each row by its
 * tallest cell.
 */
package com.lanvarix.nine.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of its adapter in a grid of three columns. A tap on a picture is reported
 * to the image click listener with the picture's position.
 */
public class NineGridView<A extends NineGridView.Adapter> extends ViewGroup {

    public interface Adapter<T> {
        int getCount();

        // The view of the picture at the position; convertView is the one shown there before
        View getView(NineGridView parent, int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public static final int COLUMNS = 3;

    public A adapter;
    public OnImageClickListener onImageClickListener;
    /**
     * The gap in pixels between columns and between rows; it starts at 4dp, which is 8 px at
     * density 2.
     */
    public int spacing;
    /**
     * The view last returned for each position, offered back to the adapter as convertView; the
     * list never shrinks, so entries past a smaller count stay for a later, larger one.
     */
    private final List<View> cells = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(A adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public A getAdapter() {
        return adapter;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    // Asks the adapter again for every picture, reusing the views shown before
    public void notifyDataSetChanged() {
        removeAllViews();
        // With no adapter the grid is emptied and its measured height is just the padding.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < cells.size() ? cells.get(i) : null;
            View cell = adapter.getView(this, i, old);
            if (i < cells.size()) cells.set(i, cell);
            else cells.add(cell);
            final int position = i;
            // This listener replaces any click listener the adapter set on the view.
            cell.setOnClickListener(v -> {
                if (onImageClickListener != null) onImageClickListener.onImageClick(position, v);
            });
            addView(cell);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300, no padding and spacing 8 give (300 - 16) / 3 = 94 px; the 2 px left
        // over by integer division stay empty at the right.
        int cellWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int height = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        // The loop runs once per started row of three, so 7 cells make 3 rows, the last with one
        // cell; spacing is added only between rows.
        for (int row = 0; row * COLUMNS < count; row++) {
            int rowHeight = rowHeight(row, cellWidth);
            height += rowHeight + (row > 0 ? spacing : 0);
        }
        // resolveSize lets an exact or at-most height from the parent override the summed content
        // height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    // Measures the row's cells at the cell width; a row whose cells have no height yet is square
    private int rowHeight(int row, int cellWidth) {
        int rowHeight = 0;
        for (int i = row * COLUMNS; i < Math.min(getChildCount(), (row + 1) * COLUMNS); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Cells are measured with no height limit; if every cell in the row reports 0, the row
        // becomes as tall as a cell is wide.
        return rowHeight > 0 ? rowHeight : cellWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int top = getPaddingTop();
        int count = getChildCount();
        for (int row = 0; row * COLUMNS < count; row++) {
            // The rows are measured again here, and each cell is laid out at the full row height,
            // so shorter cells stretch to the tallest one.
            int rowHeight = rowHeight(row, cellWidth);
            for (int i = row * COLUMNS; i < Math.min(count, (row + 1) * COLUMNS); i++) {
                // i % COLUMNS picks the column: the cell at index 4 sits in column 1, at
                // paddingLeft + cellWidth + spacing.
                int left = getPaddingLeft() + (i % COLUMNS) * (cellWidth + spacing);
                getChildAt(i).layout(left, top, left + cellWidth, top + rowHeight);
            }
            top += rowHeight + spacing;
        }
    }
}
