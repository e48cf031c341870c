/*
 * Binds a ValviVexActivity to its layout by putting the clear ImageView and keyword EditText into
 * activity fields, and the clear and back views call onClick through debouncing listeners. unbind
 * nulls both fields and removes the two listeners, and a second unbind throws.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ValviVexActivity_ViewBinding implements Unbinder {
    public ValviVexActivity target;

    public View clearView;
    public View backView;

    public ValviVexActivity_ViewBinding(ValviVexActivity target, View source) {
        this.target = target;

        View view;

        // The clear view is both a field and a click source, so it is fetched once, cast to
        // ImageView for the field, and kept in clearView for unbind.
        view = Utils.findRequiredView(source, R.id.rss_search_clear, "field 'mClearView' and method 'onClick'");
        target.mClearView = Utils.castView(view, R.id.rss_search_clear, "field 'mClearView'", ImageView.class);
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mKeyWordView = Utils.findRequiredViewAsType(source, R.id.rss_search_keyword, "field 'mKeyWordView'", EditText.class);

        // The back view has no activity field, and only this binding holds it so it can remove the
        // listener later.
        view = Utils.findRequiredView(source, R.id.rss_search_back, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ValviVexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearView = null;
        target.mKeyWordView = null;

        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
