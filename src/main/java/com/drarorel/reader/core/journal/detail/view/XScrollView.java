/*
 * ScrollView that, on each scroll change, fades the detail activity's title bar to opaque white
 * and its title text to opaque dark. It also swaps the back, share and search icons between white
 * and dark variants. The registered listener must be a JournalDetailScrollCallback, whose activity
 * field supplies every view it changes. With no listener set, only the normal scroll happens.
 */
package com.drarorel.reader.core.journal.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailScrollCallback;

/**
 * 可监听滚动条位置的ScrollView
 */

public class XScrollView extends ScrollView {
    public interface OnScrollChangedListener {

    }

    /**
     * onScrollChanged casts this to JournalDetailScrollCallback outside the try, so any other
     * implementation throws ClassCastException there.
     */
    public OnScrollChangedListener scrollChangedListener;

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            JournalDetailHomeActivity activity = ((JournalDetailScrollCallback)scrollChangedListener).activity;
            try {
                // Scroll distance at which the bar becomes fully opaque: the title container's
                // vertical center minus the title text's vertical center, in pixels.
                int alpha = (activity.mTitleContainer.getBottom() + activity.mTitleContainer.getTop() - activity.mTitleText.getBottom() - activity.mTitleText.getTop()) / 2;
                // Scales the scroll offset to 0–255; for example, a threshold of 100 and t of 50
                // gives 127. A zero threshold throws ArithmeticException, which the catch handles.
                alpha = t * 255 / alpha;
                alpha = alpha < 0 ? 0 : Math.min(alpha, 255);
                activity.mTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                activity.mTitleText.setTextColor(Color.argb(alpha, 0x12, 0x12, 0x12));
                // Icons stay white until alpha reaches exactly 255, then switch to the dark set.
                if (alpha < 255) {
                    activity.mBackView.setImageResource(R.drawable.icon_action_back_white);
                    activity.mShareView.setImageResource(R.drawable.icon_action_bar_share_white);
                    activity.mSearchView.setImageResource(R.drawable.icon_action_bar_search_white);
                } else {
                    activity.mBackView.setImageResource(R.drawable.icon_action_bar_back);
                    activity.mShareView.setImageResource(R.drawable.icon_action_bar_share);
                    activity.mSearchView.setImageResource(R.drawable.icon_action_bar_search);
                }
            } catch (Exception e) {
                // On any failure, such as a zero threshold, the bar falls back to its fully opaque
                // state with dark text and icons.
                e.printStackTrace();
                activity.mTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                activity.mTitleText.setTextColor(Color.argb(255, 0x12, 0x12, 0x12));
                activity.mBackView.setImageResource(R.drawable.icon_action_bar_back);
                activity.mShareView.setImageResource(R.drawable.icon_action_bar_share);
                activity.mSearchView.setImageResource(R.drawable.icon_action_bar_search);
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops the title-bar updates.
     */
    public void setOnScrollChangedListener(final OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }
}
