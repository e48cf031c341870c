/*
 * When the popup closes, clears the view's selection if one exists (selectedIndex other than -1)
 * and drops the popup reference so the view knows nothing is showing.
 */
package com.drarorel.android.cajreader;

import android.util.Log;
import android.widget.PopupWindow;

class MyViewDismissListener implements PopupWindow.OnDismissListener
{
    public final PageRender.MyView view;

    public MyViewDismissListener(PageRender.MyView view)
    {
        this.view = view;
    }

    public void onDismiss()
    {
        Log.d(this.view.pageRender.TAG, "onDismiss");
        if(view.selectedIndex != -1)
        {
            PageRender.MyView.clearSelection(view);
        }
        view.popup = null;
    }
}
