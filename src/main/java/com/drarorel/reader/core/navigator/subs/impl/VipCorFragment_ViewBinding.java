/*
 * Connects a VipCorFragment to its layout. The constructor sets the fragment's switcher, swipe
 * layout and WebView fields from required views. It routes clicks on the failure reload view
 * through a debouncing listener to onClick, passing the clicked view. unbind sets those three
 * fields to null, detaches the listener, and throws if called a second time.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipCorFragment_ViewBinding implements Unbinder {
    public VipCorFragment target;

    public View reloadView;

    public VipCorFragment_ViewBinding(VipCorFragment target, View source) {
        this.target = target;

        View view;
        // castView checks the found view against the expected class. A layout id that points to
        // another view type therefore fails while binding, not at first use.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.switcher, "field 'mSwitcher'"), R.id.switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mSwipeLoadLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeLoadLayout'", SwipeToLoadLayout.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.swipe_target, "field 'mWebView'"), R.id.swipe_target, "field 'mWebView'", WebView.class);
        // Only the listener needs this view, so it is kept here and not on the fragment.
        view = Utils.findRequiredView(source, R.id.activity_failure_reload, "method 'onClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local because this.target is set to null before the fragment's fields are
        // cleared.
        VipCorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing these lets the fragment's own null checks on mSwitcher, mSwipeLoadLayout and
        // mWebView skip work once the view is gone.
        target.mSwitcher = null;
        target.mSwipeLoadLayout = null;
        target.mWebView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
