/*
 * Connects CorpusSearchHistoryFragment to its inflated layout. The constructor looks up each
 * required view, casts it into the matching public field of the fragment, and installs listeners
 * that forward to the fragment's OnClick and OnItemClick. Views that carry listeners are kept in
 * fields so unbind can detach those listeners later. unbind clears every field it set and every
 * listener it installed, and a second call throws.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

public class CorpusSearchHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterward marks the binding as released.
     */
    public CorpusSearchHistoryFragment target;

    /**
     * Views that hold listeners, kept only so unbind can reach them.
     */
    public View allMoreView;
    public View clearView;
    public View historyItemView;
    public View hotSearchItemView;
    public View hotRecommendItemView;

    public CorpusSearchHistoryFragment_ViewBinding(CorpusSearchHistoryFragment target, View view) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not a LinearLayout; the quoted text names the field in that error.
        target.mHistoryLayoutView = Utils.castView(Utils.findRequiredView(view, R.id.search_history_layout, "field 'mHistoryLayoutView'"), R.id.search_history_layout, "field 'mHistoryLayoutView'", LinearLayout.class);

        // This view is both a bound field and a tap source, so it is looked up once and reused for
        // the cast and the listener.
        historyItemView = Utils.findRequiredView(view, R.id.search_history_keyword, "field 'mHistoryListView' and method 'OnItemClick'");
        target.mHistoryListView = Utils.castView(historyItemView, R.id.search_history_keyword, "field 'mHistoryListView'", MuxListView.class);
        ((AdapterView<?>)historyItemView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only parent and position are forwarded; OnItemClick tells the three lists apart
                // by parent.getId().
                target.OnItemClick(parent, position);
            }
        });

        hotSearchItemView = Utils.findRequiredView(view, R.id.corpus_hot_search, "field 'mHotSearchView' and method 'OnItemClick'");
        target.mHotSearchView = Utils.castView(hotSearchItemView, R.id.corpus_hot_search, "field 'mHotSearchView'", MuxGridView.class);
        ((AdapterView<?>)hotSearchItemView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hot search grid forwards to the same OnItemClick as the history list.
                target.OnItemClick(parent, position);
            }
        });

        target.mHotSearchRootView = Utils.castView(Utils.findRequiredView(view, R.id.layout_corpus_hot_search, "field 'mHotSearchRootView'"), R.id.layout_corpus_hot_search, "field 'mHotSearchRootView'", LinearLayout.class);

        hotRecommendItemView = Utils.findRequiredView(view, R.id.corpus_hot_recommend, "field 'mHotRecommendView' and method 'OnItemClick'");
        target.mHotRecommendView = Utils.castView(hotRecommendItemView, R.id.corpus_hot_recommend, "field 'mHotRecommendView'", MuxGridView.class);
        ((AdapterView<?>)hotRecommendItemView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.OnItemClick(parent, position);
            }
        });

        target.mHotRecommendRootView = Utils.castView(Utils.findRequiredView(view, R.id.layout_corpus_hot_recommend, "field 'mHotRecommendRootView'"), R.id.layout_corpus_hot_recommend, "field 'mHotRecommendRootView'", LinearLayout.class);

        clearView = Utils.findRequiredView(view, R.id.search_history_clear, "method 'OnClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on clear runs OnClick once.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        allMoreView = Utils.findRequiredView(view, R.id.corpus_hot_recommend_all_more, "method 'OnClick'");
        allMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusSearchHistoryFragment target = this.target;
        // A null target means unbind already ran; a repeat is rejected instead of ignored.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the rest of the teardown, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view tree.
        target.mHistoryLayoutView = null;
        target.mHistoryListView = null;
        target.mHotSearchView = null;
        target.mHotSearchRootView = null;
        target.mHotRecommendView = null;
        target.mHotRecommendRootView = null;

        ((AdapterView<?>)historyItemView).setOnItemClickListener(null);
        // Each listener is removed before its view reference is dropped, since the view can no
        // longer be reached afterward.
        historyItemView = null;

        ((AdapterView<?>)hotSearchItemView).setOnItemClickListener(null);
        hotSearchItemView = null;

        ((AdapterView<?>)hotRecommendItemView).setOnItemClickListener(null);
        hotRecommendItemView = null;

        clearView.setOnClickListener(null);
        clearView = null;

        allMoreView.setOnClickListener(null);
        allMoreView = null;
    }
}
