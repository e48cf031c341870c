/*
 * A ListView in which one row at a time can be swiped sideways to reveal its menu. setAdapter
 * wraps every adapter in a SwipeMenuAdapter tied to this list, so rows are SwipeItemLayouts.
 * onTouchEvent uses the down point to decide whether a gesture is a vertical scroll or a
 * horizontal swipe, and forwards swipe events to the row under the finger, kept in openItem.
 * During a swipe it sends the list a cancel so no click or selection fires. The menu creator,
 * interpolators and listeners stored here are read by the adapter and the menu layout.
 */
package com.lanvarix.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

import swipemenu.SwipeItemLayout;
import swipemenu.SwipeMenuCreator;

public class SwipeMenuListView extends ListView {

    public int touchState;
    public int pressedPosition;

    public float downX;
    public float downY;

    private final int TOUCH_STATE_NONE = 0;
    private final int TOUCH_STATE_SWIPING = 1;
    private final int TOUCH_STATE_VERTICAL_SLIDE = 2;

    /**
     * Both slops are given in dp and turned into pixels in the constructor, e.g. 5 dp and 3 dp
     * become 15 px and 9 px at density 3.
     */
    public int verticalSlop = 5;
    public int horizontalSlop = 3;

    public SwipeMenuCreator menuCreator;
    public OnSwipeListener onSwipeListener;
    public SwipeItemLayout openItem;
    public Interpolator openInterpolator;
    public Interpolator closeInterpolator;
    public OnMenuItemClickListener onMenuItemClickListener;
    public boolean refuseTouchEvent = false;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSlop = dp2px(horizontalSlop);
        verticalSlop = dp2px(verticalSlop);
        touchState = TOUCH_STATE_NONE;
    }

    /**
     * The cast truncates toward zero, so 3 dp at density 1.5 gives 4 px.
     */
    public final int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When refused, the list acts as a plain ListView and row swiping is skipped.
        if (refuseTouchEvent) return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down while a row is open only closes that row. Returning false for a down means
            // the list gets no further events of this gesture.
            if (openItem != null && openItem.isOpen()) {
                openItem.smoothCloseMenu();
                openItem = null;
                return false;
            }
        }

        // Swipe tracking runs on every down, and after that only while a row is targeted; all
        // other events go straight to ListView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || openItem != null) {
            int action = ev.getActionMasked();
            int oldPosition = pressedPosition;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    touchState = TOUCH_STATE_NONE;
                    pressedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (pressedPosition == oldPosition && openItem != null && openItem.isOpen()) {
                        touchState = TOUCH_STATE_SWIPING;
                        openItem.onSwipe(ev);
                        return true;
                    }
                    // pointToPosition gives an adapter position, so subtracting the first visible
                    // position gives the child index. A down outside any row gives -1, getChildAt
                    // returns null for it, and openItem is cleared.
                    View view = getChildAt(pressedPosition - getFirstVisiblePosition());
                    if (openItem != null && openItem.isOpen()) {
                        openItem.smoothCloseMenu();
                        openItem = null;
                        return super.onTouchEvent(ev);
                    }
                    if (view instanceof SwipeItemLayout) {
                        openItem = (SwipeItemLayout) view;
                    } else {
                        openItem = null;
                    }
                    if (openItem != null) {
                        openItem.onSwipe(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Vertical movement is tested first, so a diagonal drag past both slops counts
                    // as a scroll, e.g. dx 20 and dy 20 with slops 9 and 15 picks vertical.
                    float dy = Math.abs((ev.getY() - downY));
                    float dx = Math.abs((ev.getX() - downX));
                    if (touchState == TOUCH_STATE_SWIPING) {
                        if (openItem != null) {
                            openItem.onSwipe(ev);
                        }
                        getSelector().setState(new int[]{0}); // 意在 Move 时，不显示选择器背景高亮状态
                        // A cancel passed to ListView stops its own press, long-press and scroll
                        // handling while the row is dragged.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    }
                    if (touchState == TOUCH_STATE_NONE) {
                        if (Math.abs(dy) > verticalSlop) {
                            touchState = TOUCH_STATE_VERTICAL_SLIDE;
                        } else if (dx > horizontalSlop) {
                            touchState = TOUCH_STATE_SWIPING;
                            if (onSwipeListener != null) {
                                onSwipeListener.onSwipeStart(pressedPosition);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On lift after a swipe the row settles open or closed. A closed row clears
                    // openItem and sets pressedPosition to -1, so onSwipeEnd then receives -1.
                    if (touchState == TOUCH_STATE_SWIPING) {
                        if (openItem != null) {
                            openItem.onSwipe(ev);
                            if (!openItem.isOpen()) {
                                pressedPosition = -1;
                                openItem = null;
                            }
                        }
                        if (onSwipeListener != null) {
                            onSwipeListener.onSwipeEnd(pressedPosition);
                        }
                        // Sent as a cancel so ListView does not treat the lift as an item click.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public void setRefuseTouchEvent(boolean refuseTouchEvent) {
        this.refuseTouchEvent = refuseTouchEvent;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The anonymous subclass supplies getListView, which the adapter needs to build menus and
        // handle menu clicks.
        super.setAdapter(new SwipeMenuAdapter(getContext(), adapter) {
            @Override
            SwipeMenuListView getListView() {
                return SwipeMenuListView.this;
            }
        });
    }

    public interface OnMenuItemClickListener {

    }

    /**
     * onSwipeStart fires once a move passes the horizontal slop, and onSwipeEnd fires on lift
     * after such a swipe.
     */
    public interface OnSwipeListener {
        void onSwipeEnd(int position);

        void onSwipeStart(int position);
    }

}
