/*
 * Binds DictionarySpecialListActivity to its layout. The constructor fills the title, WebView and
 * progress fields and sends clicks on the finish and share views to the activity's OnClick. unbind
 * clears those fields, removes both listeners and throws on a second call.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionarySpecialListActivity_ViewBinding implements Unbinder {
    public DictionarySpecialListActivity target;

    public View finishView;
    public View shareView;

    public DictionarySpecialListActivity_ViewBinding(final DictionarySpecialListActivity target, View source) {
        this.target = target;


        View view;
        // findRequiredView and castView fail with an error naming mTitleView if the id is missing
        // or the view is not a TextView.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_list_title, "field 'mTitleView'"),
                R.id.dictionary_special_list_title, "field 'mTitleView'", TextView.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_list_webview, "field 'mWebView'"),
                R.id.dictionary_special_list_webview, "field 'mWebView'", WebView.class);
        target.mProgressView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_list_progress, "field 'mProgressView'"),
                R.id.dictionary_special_list_progress, "field 'mProgressView'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dictionary_special_list_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_special_list_share, "method 'OnClick'");
        shareView = view;
        // The debouncing listener swallows rapid repeat taps, so one burst of taps opens a single
        // share box.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionarySpecialListActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mWebView = null;
        target.mProgressView = null;

        // Removing the listeners cuts the link from these views back to the activity before the
        // references are nulled.
        finishView.setOnClickListener(null);
        finishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
