/*
 * Binds the sort fragment's switcher and list to their views and routes row taps to onItemClick
 * and failure-view clicks to reLoad. Both listener-bearing views are kept in fields so unbind can
 * detach them. unbind clears everything and throws if called a second time.
 */
package com.drarorel.reader.core.journal.home.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalChannelSortFragment_ViewBinding implements Unbinder {
    public JournalChannelSortFragment target;
    public View contentView;

    public View failureView;

    public JournalChannelSortFragment_ViewBinding(final JournalChannelSortFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_switcher, "field 'mSwitcher'"), R.id.corpus_sort_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // One lookup serves both the field and the row-click binding; the description names both
        // uses for the error a missing id raises.
        View view = Utils.findRequiredView(source, R.id.corpus_list_content, "field 'mContent' and method 'onItemClick'");
        target.mContent = Utils.castView(view, R.id.corpus_list_content, "field 'mContent'", ListView.class);
        contentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> param, View param1, int position, long param3) {
                // Only the row position is passed on; the parent, row view and row id are dropped.
                target.onItemClick(position);
            }
        });
        failureView = Utils.findRequiredView(source, R.id.corpus_load_failure, "method 'reLoad'");
        // Debounced, so several quick taps on the failure view trigger one reLoad.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelSortFragment target = this.target;

        // target is cleared on the first call; any later call finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else
            this.target = null;

        target.mSwitcher = null;
        target.mContent = null;

        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        // Released only after its row listener was taken off, which would otherwise keep the
        // fragment reachable from the list.
        contentView = null;

        // Removing the listener releases the captured fragment from the failure view.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
