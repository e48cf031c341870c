/*
 * Binds DictionarySpecialActivity to its layout. The constructor fills the title, WebView and
 * progress fields from source and routes clicks on the finish and search views to the activity's
 * OnClick. unbind clears these fields, detaches both listeners and refuses to run twice.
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

public class DictionarySpecialActivity_ViewBinding implements Unbinder {
    public DictionarySpecialActivity target;

    public View finishView;
    public View searchView;

    public DictionarySpecialActivity_ViewBinding(final DictionarySpecialActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has another type.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_title, "field 'mTitleView'"),
                R.id.dictionary_special_title, "field 'mTitleView'", TextView.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_webview, "field 'mWebView'"),
                R.id.dictionary_special_webview, "field 'mWebView'", WebView.class);
        target.mProgressView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_special_progress, "field 'mProgressView'"),
                R.id.dictionary_special_progress, "field 'mProgressView'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dictionary_special_finish, "method 'OnClick'");
        finishView = view;
        // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
        // opens search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_special_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionarySpecialActivity target = this.target;
        // A null target shows that unbind already ran, so the repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        // Only the field is cleared here; the WebView itself is destroyed by the activity's
        // onDestroy.
        target.mWebView = null;
        target.mProgressView = null;

        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
