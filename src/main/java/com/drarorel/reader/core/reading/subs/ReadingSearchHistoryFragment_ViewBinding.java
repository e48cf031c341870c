/*
 * Butter Knife binder that finds the search_history_content view in the fragment's root, stores it
 * in mContent as a MonitorView and clears it again on unbind.
 */
package com.drarorel.reader.core.reading.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ReadingSearchHistoryFragment_ViewBinding implements Unbinder {
    public ReadingSearchHistoryFragment target;

    public ReadingSearchHistoryFragment_ViewBinding(ReadingSearchHistoryFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout.
        target.mContent = Utils.castView(Utils.findRequiredView(source, R.id.search_history_content, "field 'mContent'"),
                R.id.search_history_content, "field 'mContent'", MonitorView.class);
    }

    @Override
    public void unbind() {
        ReadingSearchHistoryFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}
