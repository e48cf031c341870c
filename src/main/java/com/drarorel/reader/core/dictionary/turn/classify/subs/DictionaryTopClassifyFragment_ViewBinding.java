/*
 * Binds the views of DictionaryTopClassifyFragment by hand in the ButterKnife pattern. The
 * constructor looks up the switcher, the list and the failure view in the inflated layout, casts
 * the first two into the fragment's fields, and routes taps on the failure view to the fragment's
 * OnClick. unbind reverses this once, clearing the fields and the listener so the binding no
 * longer holds the fragment or its views.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryTopClassifyFragment_ViewBinding implements Unbinder {

    public DictionaryTopClassifyFragment target;

    public View failureView;

    public DictionaryTopClassifyFragment_ViewBinding(final DictionaryTopClassifyFragment target, View source) {
        this.target = target;
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.top_classify_switcher,
                "field 'mSwitcherView'"), R.id.top_classify_switcher, "field 'mSwitcherView'",
                ViewAnimator.class);
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.top_classify_content,
                "field 'mContentView'"), R.id.top_classify_content, "field 'mContentView'",
                MonitorView.class);
        // The failure view is kept in a field only so that unbind can remove its click listener
        // later; the fragment itself has no field for it.
        View view = Utils.findRequiredView(source, R.id.top_classify_failure, "method 'OnClick'");
        failureView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // the failure view starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryTopClassifyFragment _target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (_target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        _target.mSwitcherView = null;
        _target.mContentView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
