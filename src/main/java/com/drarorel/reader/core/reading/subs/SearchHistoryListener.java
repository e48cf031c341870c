/*
 * Receives RshAdapter actions for the history list and keeps a final reference to the fragment
 * that created it.
 */
package com.drarorel.reader.core.reading.subs;

import app.journal.adapter.RshAdapter;

public class SearchHistoryListener implements RshAdapter.OnRshActionListener {

    public final ReadingSearchHistoryFragment fragment;

    public SearchHistoryListener(ReadingSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

}
