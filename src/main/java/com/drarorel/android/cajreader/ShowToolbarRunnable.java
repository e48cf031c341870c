/*
 * When run, asks the page render behind the view to show its toolbar.
 */
package com.drarorel.android.cajreader;

class ShowToolbarRunnable implements Runnable {

    public final PageRender.MyView view;

    public ShowToolbarRunnable(PageRender.MyView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pageRender.showToolbar();
    }

}
