package com.drarorel.reader.widget.touchtextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Read-only stand-in for a search box: it shows the typed text while a filter panel covers the
 * real box, and a touch on it asks the owner to bring the editable box back.
 */
public class TouchTextView extends AppCompatTextView {

    /**
     * Told when the user touches the text, so the owner can show the editable box again.
     */
    public interface OnTextTouchListener {
        void onShow();
    }

    private OnTextTouchListener touchListener;

    public TouchTextView(Context context) {
        super(context);
    }

    public TouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchListener(OnTextTouchListener listener) {
        this.touchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is consumed from its down event on; the owner hears of it once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP && touchListener != null) {
            touchListener.onShow();
        }
        return true;
    }
}
