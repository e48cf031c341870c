/*
 * Holds the publisher activity it is built with, for use as a PublisherOrderPopup callback.
 */
package app.zalsanix.detail;

import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;

import app.zalsanix.popup.PublisherOrderPopup;

public class ZalsaNixPublisherListener implements PublisherOrderPopup.PublisherPopupCallback {
    public final ZalsaNixPublisherActivity activity;

    public ZalsaNixPublisherListener(ZalsaNixPublisherActivity activity) {
        this.activity = activity;
    }
}
