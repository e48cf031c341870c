/*
 * Resets the producer activity's order view when the producer order popup closes: the popup
 * registers this listener on its window, and on dismissal the listener sets the arrow icon back as
 * that view's right drawable.
 */
package app.zalsanix.popup;

import android.widget.PopupWindow;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;

import app.zalsanix.detail.ZalsaNixProducerListener;
import app.util2.ViewUtils;

public final class ProducerDismissListener implements PopupWindow.OnDismissListener {
    public final ProducerOrderPopup producerPopup;

    public ProducerDismissListener(ProducerOrderPopup producerPopup) {
        this.producerPopup = producerPopup;
    }

    @Override
    public final void onDismiss() {
        // With no callback set, dismissal changes nothing. A set callback must be a
        // ZalsaNixProducerListener, or the cast throws.
        if (producerPopup.callback != null) {
            // The callback is read at dismissal time, so one set after the popup was built still
            // counts.
            ZalsaNixProducerActivity activity = ((ZalsaNixProducerListener) producerPopup.callback).activity;
            ViewUtils.setDrawableRight(activity.mOrderView, ViewUtils.getDrawable(activity, R.drawable.state_arrow_icon));
        }
    }
}
