/*
 * Handles closing of the text-note popup. It clears any active selection, whose absence is marked
 * by -1, and nulls the view's popup field, differing from the plain popup handler only in its log
 * message.
 */
package com.drarorel.android.cajreader;

import android.util.Log;
import android.widget.PopupWindow;

class MyViewTextNoteDismissListener implements PopupWindow.OnDismissListener
{
    public final PageRender.MyView view;

    public MyViewTextNoteDismissListener(PageRender.MyView view)
    {
        this.view = view;
    }

    public void onDismiss()
    {
        Log.d(this.view.pageRender.TAG, "text_note_popup_dismissListener");
        if(view.selectedIndex != -1)
        {
            PageRender.MyView.clearSelection(view);
        }
        view.popup = null;
    }
}
