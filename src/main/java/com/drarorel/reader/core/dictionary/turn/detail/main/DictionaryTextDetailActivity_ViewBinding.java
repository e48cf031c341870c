/*
 * Binds the text detail screen's three view fields and three click views, each forwarding to
 * OnClick, and clears them in unbind. Here source is the activity and view is the layout root to
 * search. The listeners capture source directly, so removing them in unbind, not nulling target,
 * is what stops clicks reaching the activity.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryTextDetailActivity_ViewBinding implements Unbinder {
    public DictionaryTextDetailActivity target;
    public View finishView;
    public View failureView;
    public View shareView;

    public DictionaryTextDetailActivity_ViewBinding(DictionaryTextDetailActivity source, View view) {
        target = source;

        source.mTitleView = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_text_title, "field 'mTitleView'"), R.id.dictionary_text_title, "field 'mTitleView'", TextView.class);
        source.mSwitcherView = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_text_switcher, "field 'mSwitcherView'"), R.id.dictionary_text_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        // findRequiredView and castView throw if the id is missing or the view is of another
        // class, so a bad layout fails here rather than at first use.
        source.mWebView = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_text_webview, "field 'mWebView'"), R.id.dictionary_text_webview, "field 'mWebView'", WebView.class);

        finishView = Utils.findRequiredView(view, R.id.dictionary_text_finish, "method 'OnClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                source.OnClick(p0);
            }
        });

        failureView = Utils.findRequiredView(view, R.id.dictionary_text_failure, "method 'OnClick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                source.OnClick(p0);
            }
        });

        shareView = Utils.findRequiredView(view, R.id.dictionary_text_share, "method 'OnClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                source.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryTextDetailActivity target = this.target;
        // A second call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mSwitcherView = null;
        // onDestroy checks mWebView for null, so it skips destroying the WebView if unbind ran
        // first.
        target.mWebView = null;

        finishView.setOnClickListener(null);
        finishView = null;

        failureView.setOnClickListener(null);
        failureView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
