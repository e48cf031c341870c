/*
 * Closes the annotation-writing dialog it holds whenever the view it is attached to is clicked.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    public final WriteAnnotationDialog dialog;

    public DismissClickListener(WriteAnnotationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
