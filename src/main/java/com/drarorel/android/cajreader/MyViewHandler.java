/*
 * Runs page-view work on this Handler's looper thread, chosen by msg.what. Code 0 updates the view
 * with arg1, 1 releases pages and 2 lays out the tiled view. Any other code is only logged.
 */
package com.drarorel.android.cajreader;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import util.StringUtil;

class MyViewHandler extends Handler {

    public final PageRender.MyView view;

    public MyViewHandler(PageRender.MyView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(view.pageRender.TAG, StringUtil.newBuilder("handle update Message=").append(msg.what).toString());
        switch (msg.what) {
            case 0:
                view.updateView(msg.arg1);
                break;
            case 1:
                PageRender.MyView.releasePages(view);
                break;
            case 2:
                view.layoutTiledView();
                break;
        }
    }

}
