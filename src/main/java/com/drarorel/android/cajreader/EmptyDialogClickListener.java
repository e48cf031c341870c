/*
 * Dismisses the dialog whichever button index arrives, leaving the reader as it was.
 */
package com.drarorel.android.cajreader;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final PageRender render;

    public EmptyDialogClickListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
