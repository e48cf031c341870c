/*
 * Binds ValviVexHistoryFragment's history list into mHistoryListView and sets a click listener
 * that forwards the raw list position to onItemClick(int), which subtracts one for the header.
 * unbind clears the field, detaches the listener and drops its references, and a second unbind
 * throws IllegalStateException.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class ValviVexHistoryFragment_ViewBinding implements Unbinder {

    public ValviVexHistoryFragment target;

    /**
     * Kept separately so that unbind can detach the listener after mHistoryListView has been
     * nulled.
     */
    public View itemClickView;

    public ValviVexHistoryFragment_ViewBinding(final ValviVexHistoryFragment valviVexHistoryFragment, View view) {
        this.target = valviVexHistoryFragment;
        View findRequiredView = Utils.findRequiredView(view, R.id.fragment_rss_search_history_keyword,
                "field 'mHistoryListView' and method 'onItemClick'");
        valviVexHistoryFragment.mHistoryListView = Utils.findRequiredViewAsType(findRequiredView,
                R.id.fragment_rss_search_history_keyword, "field 'mHistoryListView'", ListView.class);
        this.itemClickView = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Only the history list routes to the one-argument onItemClick. The fragment's own
                // four-argument onItemClick is registered separately on the two footer grids.
                valviVexHistoryFragment.onItemClick(position);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ValviVexHistoryFragment valviVexHistoryFragment = this.target;
        if (valviVexHistoryFragment != null) {
            this.target = null;
            valviVexHistoryFragment.mHistoryListView = null;
            ((AdapterView<?>) this.itemClickView).setOnItemClickListener(null);
            this.itemClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
