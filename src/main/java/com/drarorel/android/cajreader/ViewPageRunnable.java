/*
 * When run, opens the select menu for the page rectangle it stored when it was built, through
 * MyView.showSelectMenu.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.pageview.PageRect;

class ViewPageRunnable implements Runnable {

    public final PageRender.MyView view;
    public final PageRect page;

    public ViewPageRunnable(PageRender.MyView view, PageRect page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public void run() {
        PageRender.MyView.showSelectMenu(view, page);
    }

}
