/*
 * Binds the search result fragment's list and switcher by id, sends list item clicks to
 * onItemClick and sends failure-view clicks to ReLoad. unbind undoes both bindings and nulls the
 * fragment's view fields. The list and failure views are kept in fields here so unbind can remove
 * their listeners.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;

public class ZalsaNixSearchResultFragment_ViewBinding implements Unbinder {
    public ZalsaNixSearchResultFragment target;
    public View resultListView;
    public View failureView;

    public ZalsaNixSearchResultFragment_ViewBinding(ZalsaNixSearchResultFragment target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the id is absent, so each of these
        // ids must exist in the fragment's layout.
        View resultListViewPresenter = Utils.findRequiredView(source, R.id.fragment_corpus_search_result_list, "field 'mResultView' and method 'onItemClick'");
        target.mResultView = Utils.castView(resultListViewPresenter, R.id.fragment_corpus_search_result_list, "field 'mResultView'", ListView.class);
        resultListView = resultListViewPresenter;
        ((AdapterView<?>) resultListViewPresenter).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked view and row id are dropped, because the fragment only needs the
                // adapter view and the position.
                target.onItemClick(parent, position);
            }
        });
        View mSwitcherPresenter = Utils.findRequiredView(source, R.id.fragment_corpus_search_result_switcher, "field 'mSwitcher'");
        target.mSwitcher = Utils.castView(mSwitcherPresenter, R.id.fragment_corpus_search_result_switcher, "field 'mSwitcher'", ViewAnimator.class);
        View failureViewPresenter = Utils.findRequiredView(source, R.id.fragment_corpus_search_result_failure, "method 'ReLoad'");
        failureView = failureViewPresenter;
        // Retry clicks reach ReLoad through DebouncingOnClickListener.doClick.
        failureViewPresenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ReLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSearchResultFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mResultView = null;
        // Once these are null, the fragment's mSwitcher null checks skip switcher updates from
        // late network callbacks.
        target.mSwitcher = null;
        ((AdapterView<?>) resultListView).setOnItemClickListener(null);
        resultListView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
