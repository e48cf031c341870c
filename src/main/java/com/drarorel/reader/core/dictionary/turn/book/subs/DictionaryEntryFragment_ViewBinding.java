/*
 * Binds DictionaryEntryFragment to its layout: the constructor fills mAnimator and mTangramView
 * and hooks the failure view, and unbind reverses those steps. A missing id or a wrong view class
 * throws during construction, and a second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.dictionary.turn.book.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds mAnimator and mTangramView, and sends failure-view clicks to reLoad through
 * DebouncingOnClickListener.
 */
public class DictionaryEntryFragment_ViewBinding implements Unbinder {
    public DictionaryEntryFragment target;
    /**
     * Kept so unbind can remove its click listener.
     */
    public View failureButton;

    public DictionaryEntryFragment_ViewBinding(final DictionaryEntryFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_dic_entry_animator, "field 'mAnimator'");
        target.mAnimator = Utils.castView(view, R.id.fragment_dic_entry_animator, "field 'mAnimator'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_entry_tangram, "field 'mTangramView'");
        target.mTangramView = Utils.castView(view, R.id.fragment_dic_entry_tangram, "field 'mTangramView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_entry_failure, "method 'reLoad'");
        failureButton = view;
        // Debounced, so quick repeated taps do not each start a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryEntryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these makes the fragment's null-checked view updates do nothing for replies that
        // arrive late.
        target.mAnimator = null;
        target.mTangramView = null;
        failureButton.setOnClickListener(null);
        failureButton = null;
    }
}
