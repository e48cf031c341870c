/*
 * Sends every touch event the RecyclerView offers to a ReadingMultiListener. The listener's result
 * decides whether the RecyclerView takes over the gesture.
 */
package fastscroll;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.reading.listener.ReadingMultiListener;

import me.zhanghai.android.fastscroll.i_2;

public class TouchHandlerListener extends RecyclerView.SimpleOnItemTouchListener {

    public final ReadingMultiListener touchHandler;

    public TouchHandlerListener(i_2 fastScroller, ReadingMultiListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        touchHandler.handleTouch(event);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Returning true makes the RecyclerView intercept the gesture, and its later events arrive
        // in onTouchEvent instead of reaching child views.
        return touchHandler.handleTouch(event);
    }
}
