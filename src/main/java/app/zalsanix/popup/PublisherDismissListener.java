/*
 * Resets the publisher activity's order view when the publisher order popup closes: the popup
 * registers this listener on its window, and on dismissal the listener puts the arrow icon back as
 * that view's right drawable.
 */
package app.zalsanix.popup;

import android.widget.PopupWindow;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;

import app.zalsanix.detail.ZalsaNixPublisherListener;
import app.util2.ViewUtils;

public final class PublisherDismissListener implements PopupWindow.OnDismissListener {
    public final PublisherOrderPopup publisherPopup;

    public PublisherDismissListener(PublisherOrderPopup publisherPopup) {
        this.publisherPopup = publisherPopup;
    }

    @Override
    public final void onDismiss() {
        // With no callback set, dismissal changes nothing. A set callback must be a
        // ZalsaNixPublisherListener, or the cast throws.
        if (publisherPopup.callback != null) {
            // The callback is read only when the window closes, so a callback set after
            // construction still takes effect.
            ZalsaNixPublisherActivity activity = ((ZalsaNixPublisherListener) publisherPopup.callback).activity;
            ViewUtils.setDrawableRight(activity.mOrderView, ViewUtils.getDrawable(activity, R.drawable.state_arrow_icon));
        }
    }
}
