/*
 * Binds the web view screen's title, share view, WebView and progress bar into a
 * TbsWebViewActivity's fields and routes taps on share and finish to its onClick through debounced
 * listeners. The share view is both the activity's mMenuView and one of the binder's own listener
 * views, so unbind nulls the field and also detaches the listener. unbind throws if the bindings
 * were already cleared.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TbsWebViewActivity_ViewBinding implements Unbinder {

    public TbsWebViewActivity target;
    public View viewFinish;
    public View viewShare;

    public TbsWebViewActivity_ViewBinding(TbsWebViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the type check, throwing
        // IllegalStateException with the field name if either fails.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.activity_tbs_webview_title, "field 'mTitleView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.activity_tbs_webview_share, "field 'mMenuView' and method 'onClick'");
        target.mMenuView = view;
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_tbs_webview, "field 'mWebView'", WebView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.activity_tb_progress, "field 'mProgressView'", ProgressBar.class);
        // The finish view has no field in the activity; it is kept only here so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.activity_tbs_webview_finish, "method 'onClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        TbsWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleView = null;
        target.mMenuView = null;
        target.mWebView = null;
        target.mProgressView = null;

        viewShare.setOnClickListener(null);
        viewShare = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
