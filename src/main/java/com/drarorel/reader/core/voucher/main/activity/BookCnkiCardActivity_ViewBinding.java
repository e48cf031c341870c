/*
 * Looks up the card screen's WebView and progress bar by id, failing if either is missing, and
 * assigns them to the activity; unbind clears both fields and throws if called a second time.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class BookCnkiCardActivity_ViewBinding implements Unbinder {

    public BookCnkiCardActivity target;

    public BookCnkiCardActivity_ViewBinding(BookCnkiCardActivity target, View source) {
        this.target = target;
        // The description string appears in the error when the view is missing.
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.card_webview, "field 'mWebView'"), R.id.card_webview, "field 'mWebView'", WebView.class);
        target.mProgressView = Utils.castView(Utils.findRequiredView(source, R.id.card_progress, "field 'mProgressView'"), R.id.card_progress, "field 'mProgressView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BookCnkiCardActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        target.mProgressView = null;
    }
}
