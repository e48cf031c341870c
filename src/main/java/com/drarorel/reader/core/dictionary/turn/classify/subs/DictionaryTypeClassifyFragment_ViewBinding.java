/*
 * Hand-written ButterKnife binding for DictionaryTypeClassifyFragment. Its constructor finds the
 * required switcher and content list in the inflated view, casts them into the fragment's fields,
 * and attaches a debounced listener that calls the fragment's OnClick when the failure view is
 * tapped. unbind clears those fields and detaches the listener, and may be called only once.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryTypeClassifyFragment_ViewBinding implements Unbinder {

    public DictionaryTypeClassifyFragment target;

    public View failureView;

    public DictionaryTypeClassifyFragment_ViewBinding(final DictionaryTypeClassifyFragment target, View source) {
        this.target = target;
        // findRequiredView fails with the given field description if the layout lacks the id, so a
        // missing view shows up at bind time rather than as a later null.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_type_classify_switcher,
                "field 'mSwitcherView'"), R.id.dictionary_type_classify_switcher, "field 'mSwitcherView'",
                ViewAnimator.class);
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_type_classify_content,
                "field 'mContentView'"), R.id.dictionary_type_classify_content, "field 'mContentView'",
                MonitorView.class);
        // Kept in failureView so unbind can detach the listener; the fragment has no field for
        // this view.
        View view = Utils.findRequiredView(source, R.id.dictionary_type_classify_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryTypeClassifyFragment _target = this.target;
        // target is set to null on the first unbind, so a second call fails here.
        if (_target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        _target.mSwitcherView = null;
        _target.mContentView = null;
        // Removing the listener drops the anonymous listener's reference to the fragment.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
