/*
 * Holds the producer activity it is built with, for use as a ProducerOrderPopup callback.
 */
package app.zalsanix.detail;

import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;

import app.zalsanix.popup.ProducerOrderPopup;

public class ZalsaNixProducerListener implements ProducerOrderPopup.ProducerPopupCallback {
    public final ZalsaNixProducerActivity activity;

    public ZalsaNixProducerListener(ZalsaNixProducerActivity activity) {
        this.activity = activity;
    }
}
