/*
 * Handles a tap on a page thumbnail by dismissing the render's popup and turning the page view to
 * that page. Grid positions start at 0 while page numbers start at 1, so thumbnail 0 opens page 1.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailItemClickListener implements AdapterView.OnItemClickListener
{
    public final PageNumberClickListener owner;

    public ThumbnailItemClickListener(PageNumberClickListener owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        PageRender.getPopupWindow(this.owner.render).dismiss();
        PageRender.getPageView(this.owner.render).turnToPage(position + 1, 0, 0);
    }
}
