/*
 * Binds the search screen's clear button and keyword box to ZalsaNixSearchActivity and routes
 * clicks on the clear and back views to its onClick(View), which tells them apart by id. Both
 * clickable views are kept here so unbind can detach their listeners after nulling the activity's
 * two fields. A second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixSearchActivity_ViewBinding implements Unbinder {
    public ZalsaNixSearchActivity target;

    public View clearView;
    public View backView;

    public ZalsaNixSearchActivity_ViewBinding(ZalsaNixSearchActivity target, View source) {
        this.target = target;

        View view;
        // The clear button is both a field and a click target, so one lookup serves the cast, the
        // kept reference and the listener; a missing id or a view that is not an ImageView throws
        // IllegalStateException.
        view = Utils.findRequiredView(source, R.id.pin_de_search_clear, "field 'mClearView' and method 'onClick'");
        target.mClearView = Utils.castView(view, R.id.pin_de_search_clear, "field 'mClearView'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKeyWordView = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_search_keyword, "field 'mKeyWordView'"), R.id.pin_de_search_keyword, "field 'mKeyWordView'", EditText.class);
        // Back has no field on the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.pin_de_search_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mClearView = null;
        target.mKeyWordView = null;

        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
