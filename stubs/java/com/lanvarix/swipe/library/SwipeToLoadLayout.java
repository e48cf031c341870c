// Stand-in for Aspsine SwipeToLoadLayout (the app names the library com.lanvarix.swipe.library):
// a pull-to-refresh container in the classic style. Its content is the child with id swipe_target
// (or the only child), the optional header the child with id swipe_refresh_header; pulling the
// content down past the header's height (or 64dp) and letting go starts a refresh.
package com.lanvarix.swipe.library;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATIO = 0.5f;
    private static final int ANIMATION_MS = 200;

    private final int touchSlop;
    private final int defaultTrigger;
    private View header;
    private View target;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int swipeStyle;
    private boolean refreshing;
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int targetId = idOf("swipe_target");
        int headerId = idOf("swipe_refresh_header");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (targetId != 0 && child.getId() == targetId) target = child;
            else if (headerId != 0 && child.getId() == headerId) header = child;
        }
        if (target == null && getChildCount() > 0) target = getChildAt(getChildCount() == 1 ? 0 : getChildCount() - 1);
        if (header == target) header = null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Only kept: nothing here starts a load-more, while the library lets a pull up past the
        // footer start one.
        loadMoreEnabled = enabled;
    }

    /** 0 classic; the other styles of the library are laid out the same way here. */
    public void setSwipeStyle(int style) {
        swipeStyle = style;
        requestLayout();
    }

    public void setRefreshing(boolean refreshing) {
        // Callers may ask from a timer thread: the change then runs on the main thread, as a scroll.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> setRefreshing(refreshing));
            return;
        }
        if (refreshing && !refreshEnabled) return;
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            animateTo(triggerOffset());
            if (refreshListener != null) refreshListener.onRefresh();
        } else {
            animateTo(0);
        }
    }

    private int triggerOffset() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultTrigger;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != target) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) continue;
            if (child == header) {
                int bottom = top + offset;
                child.layout(left, bottom - child.getMeasuredHeight(), left + child.getMeasuredWidth(), bottom);
            } else {
                // Anything else (a load-more footer) waits below the content.
                int y = top + offset + (target != null ? target.getMeasuredHeight() : 0);
                child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    private boolean canPullDown() {
        return refreshEnabled && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPullDown() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!canPullDown() || ev.getY() - downY <= touchSlop) return true;
                    dragging = true;
                    lastY = ev.getY();
                }
                setOffset(Math.max(0, offset + (int) ((ev.getY() - lastY) * DRAG_RATIO)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerOffset()) setRefreshing(true);
                    else animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(int newOffset) {
        // Only the offset moves; the library also tells a header that implements its SwipeTrigger
        // interface of each pull, release and reset, which this layout never does.
        offset = newOffset;
        requestLayout();
    }

    private void animateTo(int to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
