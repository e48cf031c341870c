/*
 * Overlay view that fills itself with a fixed background colour and consumes every touch. It
 * reports each ACTION_DOWN to its ShadowListener and plays cover_alpha_in when made visible or
 * cover_alpha_out when set to GONE.
 */
package com.drarorel.reader.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drarorel.reader.R;

import app.reading.listener.ReadingMultiListener;

public class ShadowLayer extends View implements View.OnTouchListener {
    public ShadowListener listener;

    public interface ShadowListener {
    }

    public ShadowLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#55000000"));
        // Passing this resolves to View's setOnTouchListener, because the overload below takes a
        // ShadowListener.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The listener is cast to ReadingMultiListener to reach onShow, so any other
            // ShadowListener implementation throws ClassCastException.
            if (listener != null) ((ReadingMultiListener) listener).onShow();
        }
        // Returning true consumes every event, so views beneath receive no touches.
        return true;
    }

    public void setOnTouchListener(ShadowListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cover_alpha_in));
        } else if (visibility == View.GONE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cover_alpha_out));
        }
    }
}
