package com.drarorel.reader.core.corpus.subs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtils;

/**
 * Lays tags left to right, wrapping onto new lines. Removed children go into a weak pool that
 * refreshViews draws from.
 */
public class TagGroup extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {

    /**
     * The maximum number of lines to show, 1 by default.
     */
    public int maxLines = 1;

    /**
     * The constructor replaces both spacings with 5 dp in pixels, so these initial values hold
     * only until then.
     */
    public float verticalSpacing = 0;

    public float horizontalSpacing = 5;

    public TagAdapter adapter;

    public List<View> tags;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Listens to its own hierarchy so every removed child lands in viewPool.
        setOnHierarchyChangeListener(this);

        horizontalSpacing = DensityUtils.dp2px(context, 5.0F);
        verticalSpacing = DensityUtils.dp2px(context, 5.0F);
    }

    public void refreshViews() {

        // For non-empty data the adapter must be a BaseTagAdapter and also a TagTextAdapter. No
        // adapter or no items removes all children, which then fill the pool.
        if (adapter != null && ((BaseTagAdapter<?>) adapter).getCount() > 0) {
            if (tags == null) {
                tags = new ArrayList<>();
            } else {
                tags.clear();
            }
            int ctChildCount = getChildCount();
            int adapterCount = ((BaseTagAdapter<?>) adapter).getCount();
            // Surplus children are dropped first and go to the pool. The single requestLayout
            // below covers every change made here.
            if (adapterCount < ctChildCount) {
                removeViewsInLayout(adapterCount, ctChildCount - adapterCount);
            }
            for (int i = 0, count = ((BaseTagAdapter<?>) adapter).getCount(); i < count; i++) {
                View child;
                child = (i < ctChildCount) ? getChildAt(i) : null;
                // Past the existing children, the pool supplies a view. When the pool is empty or
                // its reference was cleared, getView receives null and creates one.
                if (child == null) {
                    // no existing child at this position, reuse a pooled view if any
                    View tag = ((TagTextAdapter) adapter).getView(i, viewPool.get(), this);
                    addViewInLayout(tag, i, tag.getLayoutParams(), true);
                    tags.add(tag);
                } else {
                    ((TagTextAdapter) adapter).getView(i, child, this);
                    tags.add(child);
                }
            }
            requestLayout();
        } else {
            if (tags != null) {
                tags.clear();
            }
            this.removeAllViews();
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft(), childLeft = paddingLeft;
        int paddingRight = getPaddingRight();
        int width = r - l - paddingRight;
        int paddingTop = getPaddingTop(), childTop = paddingTop;


        int paddingBottom = getPaddingBottom();

        int ct = getChildCount();

        int lineSpacing = 0;
        for (int i = 0; i < ct; ++i) {
            View child = getChildAt(i);
            int cr = child.getMeasuredWidth();
            int cb = child.getMeasuredHeight();
            if (child.getVisibility() == GONE)
                continue;
            // Wrap when this child's right edge would pass the right padding. The next top moves
            // down by the previous line's tallest child plus verticalSpacing, e.g. 20 + 5 = 25 px.
            if (childLeft + cr > width) {
                // next line
                paddingTop += verticalSpacing + lineSpacing;
                childLeft = paddingLeft;
                childTop = paddingTop;
                lineSpacing = cb;
            } else {
                lineSpacing = Math.max(lineSpacing, cb);
            }
            child.layout(childLeft, childTop, childLeft + cr, childTop + cb);
            // The float spacing is truncated by the compound assignment: 0 + 100 + 13.125 gives
            // 113.
            childLeft += cr + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mw = MeasureSpec.getMode(widthMeasureSpec);
        int mh = MeasureSpec.getMode(heightMeasureSpec);
        int sw = MeasureSpec.getSize(widthMeasureSpec);
        int sh = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured against this group's own specs before their widths are summed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Width of the current line
        int lineWidth = 0;

        // Record line count
        int lines = 0;

        // Total height of this layout
        int height = 0;

        // Width and height of current child
        int w, h;

        // Height of current line
        int lineHeight = 0;

        // Calculate width and height of this layout
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
            if (child.getVisibility() == GONE)
                continue;
            lineWidth += w;
            // The child does not fit, so it wraps to a new line
            if (lineWidth > sw - getPaddingLeft() - getPaddingRight()) {
                lines += 1;
                // Measuring stops at maxLines. With the default of 1, the first overflowing child
                // ends the loop and the height covers only the first line.
                if (lines >= maxLines)
                    break;
                // Add spacing between lines
                height += verticalSpacing + lineHeight;
                // The new line starts with this child
                lineWidth = w;
                lineHeight = h;
            } else {
                // Get max line height
                lineHeight = Math.max(lineHeight, h);
            }
            // Spacing follows every child, including the last. Two 40 px tags with 5 px spacing
            // give a line width of 90 before padding.
            lineWidth += horizontalSpacing;
        }

        int maxLineWidth;
        // lines == 0 that means there is only one line
        if (lines == 0) {
            maxLineWidth = lineWidth + getPaddingLeft() + getPaddingRight();
        } else {
            // Once any wrap happens, the group claims the full available width.
            maxLineWidth = sw;
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exactly specified size takes precedence over the measured one
        setMeasuredDimension(mw != MeasureSpec.EXACTLY ? maxLineWidth : sw,
                mh != MeasureSpec.EXACTLY ? height : sh);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Every removed child is pooled, including those removed by removeAllViews. Only weak
        // references are kept, so pooled views can still be collected.
        viewPool.put(child);
    }

    /**
     * Sets the adapter and rebuilds the tag views from it.
     *
     * @param adapter the adapter supplying the tags
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        refreshViews();
    }

    /**
     * Marker type for adapters that supply tag views.
     */
    public interface TagAdapter {
    }

    /**
     * Base adapter holding the list of tag items.
     */
    public static abstract class BaseTagAdapter<T> implements TagAdapter {
        public TagGroup group;

        public List<T> items;

        public BaseTagAdapter(TagGroup group) {
            this.group = group;
        }

        public int getCount() {
            return this.items == null ? 0 : this.items.size();
        }
    }

    /**
     * Pool of weak references to removed child views kept for reuse.
     */
    public static final class WeakViewPool<T> {
        /**
         * Fixed-size stack. top is the index of the newest entry, or -1 when empty.
         */
        public WeakReference<T>[] pool;
        public int top = -1;

        @SuppressWarnings("unchecked")
        public WeakViewPool(int maxSize) {
            this.pool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, maxSize);
        }

        private T get() {
            T ret = null;
            synchronized (this) {
                if (top != -1 && top <= pool.length) {
                    // The referent may already be cleared, so get can return null from a non-empty
                    // pool. The slot is popped either way.
                    ret = pool[top].get();
                    pool[top] = null;
                    --top;
                }
            }
            return ret;
        }

        private void put(T t) {
            synchronized (this) {
                // A full pool drops further views. With size 30, top runs from 0 to 29.
                if (top == -1 || top < pool.length - 1) {
                    pool[++top] = new WeakReference<>(t);
                }
            }
        }
    }

    /**
     * Holds at most 30 removed views.
     */
    public WeakViewPool<View> viewPool = new WeakViewPool<>(30);
}
