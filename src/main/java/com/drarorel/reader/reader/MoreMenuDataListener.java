/*
 * Hands a successful BookLoader share-info result to a ReaderMoreDialog: it stores the Data,
 * passes it to the dialog's listener when one is set, then refreshes the header. Load start and
 * error do nothing.
 */
package com.drarorel.reader.reader;

import com.drarorel.reader.reader.bean.Data;

public class MoreMenuDataListener implements BookLoader.ShareInfoListener {
    public final ReaderMoreDialog dialog;

    public MoreMenuDataListener(ReaderMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadSuccess(Data datum) {
        dialog.data = datum;
        if (dialog.listener != null) {
            dialog.listener.onInitData(datum);
        }
        dialog.updateHeader();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadError() {
    }
}
