/*
 * Stores a page number, two offsets and a page rectangle when it is built. When run, it passes
 * them unchanged to MyView.showPageMenu.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.pageview.PageRect;

class ScrollToRunnable implements Runnable {

    public final PageRender.MyView view;
    public final int page;
    public final int offsetX;
    public final int offsetY;
    public final PageRect listener;

    public ScrollToRunnable(PageRender.MyView view, int page, int offsetX, int offsetY, PageRect listener) {
        this.view = view;
        this.page = page;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.listener = listener;
    }

    @Override
    public void run() {
        PageRender.MyView.showPageMenu(view, page, offsetX, offsetY, listener);
    }

}
