package com.drarorel.reader.core.dictionary.turn.book.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds mAnimator and mTangramView, and sends failure-view clicks to reLoad through
 * DebouncedClickListener.
 */
public class DictionaryEntryFragment_ViewBinding implements Unbinder {
    public DictionaryEntryFragment target;
    public View failureButton;

    public DictionaryEntryFragment_ViewBinding(final DictionaryEntryFragment target, View source) {
        this.target = target;
        View view;
        view = ViewFinder.findView(source, R.id.fragment_dic_entry_animator, "field 'mAnimator'");
        target.mAnimator = ViewFinder.castView(view, R.id.fragment_dic_entry_animator, "field 'mAnimator'", ViewAnimator.class);
        view = ViewFinder.findView(source, R.id.fragment_dic_entry_tangram, "field 'mTangramView'");
        target.mTangramView = ViewFinder.castView(view, R.id.fragment_dic_entry_tangram, "field 'mTangramView'", MonitorView.class);
        view = ViewFinder.findView(source, R.id.fragment_dic_entry_failure, "method 'reLoad'");
        failureButton = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works only once; a second call throws. The fragment's mAnimator null checks rely
        // on these fields being null after the view is destroyed.
        DictionaryEntryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mAnimator = null;
        target.mTangramView = null;
        failureButton.setOnClickListener(null);
        failureButton = null;
    }
}
