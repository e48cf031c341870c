/*
 * Connects CorpusSearchResultFragment to its layout. The constructor fills mResultView and
 * mSwitcher, routes list item taps to onItemClick with parent and position, and routes taps on the
 * failure view to onClick. unbind clears both fields, removes both listeners and throws if called
 * a second time.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusSearchResultFragment_ViewBinding implements Unbinder {
    public CorpusSearchResultFragment target;

    public View resultListView;
    public View failureView;

    public CorpusSearchResultFragment_ViewBinding(CorpusSearchResultFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the text names the field
        // and method in that error.
        resultListView = Utils.findRequiredView(view, R.id.fragment_corpus_search_result_list, "field 'mResultView' and method 'onItemClick'");
        target.mResultView = Utils.castView(resultListView, R.id.fragment_corpus_search_result_list, "field 'mResultView'", ListView.class);
        ((AdapterView<?>)resultListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(parent, position);
            }
        });

        target.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.fragment_corpus_search_result_switcher, "field 'mSwitcher'"), R.id.fragment_corpus_search_result_switcher, "field 'mSwitcher'", ViewAnimator.class);

        failureView = Utils.findRequiredView(view, R.id.fragment_corpus_search_result_failure, "method 'onClick'");
        // Debounced, so rapid repeated taps on the failure view do not start several reloads
        // together.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusSearchResultFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind hit the check above.
        this.target = null;

        target.mResultView = null;
        target.mSwitcher = null;

        ((AdapterView<?>)resultListView).setOnItemClickListener(null);
        resultListView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
