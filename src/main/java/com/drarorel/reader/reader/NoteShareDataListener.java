/*
 * Hands a successful BookLoader share-info result to a NoteShareActivity, storing the Data before
 * bindData runs; load start and error are ignored.
 */
package com.drarorel.reader.reader;

import com.drarorel.reader.reader.bean.Data;

public class NoteShareDataListener implements BookLoader.ShareInfoListener {
    public final NoteShareActivity activity;

    public NoteShareDataListener(NoteShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(Data datum) {
        activity.data = datum;
        activity.bindData();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadError() {
    }
}
