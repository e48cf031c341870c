/*
 * Connects DictionaryEntryReadActivity to its layout. The constructor looks up each required view
 * in source, casts it into the activity's fields, and routes clicks on the back, share and more
 * views to the activity's onClick. The three clickable views are kept here so that unbind can
 * detach their listeners after clearing the activity's fields. A binding can be unbound only once.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.base.views.StateWebView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryEntryReadActivity_ViewBinding implements Unbinder {
    public DictionaryEntryReadActivity target;

    public View backView;
    public View shareView;
    public View moreView;

    /**
     * findRequiredView fails with an error naming the field or method when an id is missing from
     * the layout, and castView does the same when the view has the wrong type.
     */
    public DictionaryEntryReadActivity_ViewBinding(final DictionaryEntryReadActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.dict_entry_read_top_bar, "field 'mTopBar'"),
                R.id.dict_entry_read_top_bar, "field 'mTopBar'", ConstraintLayout.class);
        // The back view is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.dict_entry_read_back, "field 'mBackView' and method 'onClick'");
        target.mBackView = Utils.castView(view, R.id.dict_entry_read_back, "field 'mBackView'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
        // double tap does not share or open the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.dict_entry_read_web, "field 'mWebView'"),
                R.id.dict_entry_read_web, "field 'mWebView'", StateWebView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.dict_entry_read_progress, "field 'mProgressBar'"),
                R.id.dict_entry_read_progress, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dict_entry_read_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dict_entry_read_more, "method 'onClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryEntryReadActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mBackView = null;
        target.mWebView = null;
        target.mProgressBar = null;

        // Listeners are removed before the references are dropped, so these views no longer lead
        // back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
