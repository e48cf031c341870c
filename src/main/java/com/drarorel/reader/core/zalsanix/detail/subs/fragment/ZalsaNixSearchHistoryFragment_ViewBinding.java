/*
 * Wires ZalsaNixSearchHistoryFragment to its layout in the ButterKnife style. The constructor
 * looks up each required view, stores the four bound views in the fragment's fields, and attaches
 * listeners that forward item taps to OnItemClick and button taps to OnClick. Each view that gets
 * a listener is also kept in a field here, so unbind can detach it. unbind may be called only
 * once; it clears the fragment's fields and removes every listener.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixSearchHistoryFragment_ViewBinding implements Unbinder {
    public ZalsaNixSearchHistoryFragment target;
    /**
     * Kept so unbind can remove the item-click listener. The same list and grid views are also
     * held in the fragment's fields.
     */
    public View historyKeywordView;
    public View hotRecommendItemView;
    public View clearHistoryView;
    public View hotSearchView0;
    public View hotSearchView1;
    public View hotSearchView2;
    public View hotSearchView3;
    public View hotSearchView4;
    public View hotSearchView5;
    public View allMoreView;

    /**
     * The listeners capture the constructor's target parameter, not the field. Clearing
     * this.target alone would not stop them from calling the fragment, which is why unbind removes
     * each listener.
     */
    public ZalsaNixSearchHistoryFragment_ViewBinding(ZalsaNixSearchHistoryFragment target, View source) {
        this.target = target;

        target.mHistoryLayoutView = Utils.castView(Utils.findRequiredView(source, R.id.search_history_layout, "field 'mHistoryLayoutView'"), R.id.search_history_layout, "field 'mHistoryLayoutView'", LinearLayout.class);
        // findRequiredView throws when the id is not in the layout. The description string names
        // the field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.search_history_keyword, "field 'mHistoryListView' and method 'OnItemClick'");
        target.mHistoryListView = Utils.castView(view, R.id.search_history_keyword, "field 'mHistoryListView'", MuxListView.class);
        historyKeywordView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                // The list and the grid both call the same OnItemClick, which tells them apart by
                // parent.getId(). The row id is not passed on.
                target.OnItemClick(p, position);
            }
        });
        view = Utils.findRequiredView(source, R.id.pin_de_hot_recommend, "field 'mHotRecommendView' and method 'OnItemClick'");
        target.mHotRecommendView = Utils.castView(view, R.id.pin_de_hot_recommend, "field 'mHotRecommendView'", MuxGridView.class);
        hotRecommendItemView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                target.OnItemClick(p, position);
            }
        });
        // The recommendation root is bound only as a field and gets no listener, so unbind has
        // nothing to detach from it.
        target.mHotRecommendRootView = Utils.castView(Utils.findRequiredView(source, R.id.layout_pin_de_hot_recommend, "field 'mHotRecommendRootView'"), R.id.layout_pin_de_hot_recommend, "field 'mHotRecommendRootView'", LinearLayout.class);

        clearHistoryView = Utils.findRequiredView(source, R.id.search_history_clear, "method 'OnClick'");
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, so
        // one tap on clear runs deleteSearch once.
        clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // The six hot-search buttons are wired identically, and OnClick gives them all the same
        // action.
        hotSearchView0 = Utils.findRequiredView(source, R.id.hot_search_000, "method 'OnClick'");
        hotSearchView0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        hotSearchView1 = Utils.findRequiredView(source, R.id.hot_search_001, "method 'OnClick'");
        hotSearchView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        hotSearchView2 = Utils.findRequiredView(source, R.id.hot_search_002, "method 'OnClick'");
        hotSearchView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        hotSearchView3 = Utils.findRequiredView(source, R.id.hot_search_003, "method 'OnClick'");
        hotSearchView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        hotSearchView4 = Utils.findRequiredView(source, R.id.hot_search_004, "method 'OnClick'");
        hotSearchView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        hotSearchView5 = Utils.findRequiredView(source, R.id.hot_search_005, "method 'OnClick'");
        hotSearchView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // The all-more link is registered after the hot-search buttons but is handled by the same
        // OnClick switch.
        allMoreView = Utils.findRequiredView(source, R.id.pin_de_hot_all_more, "method 'OnClick'");
        allMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSearchHistoryFragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared first. Each listener is then removed before its
        // view reference is dropped, so the views no longer hold anonymous classes that reach the
        // fragment.
        target.mHistoryLayoutView = null;
        target.mHistoryListView = null;
        target.mHotRecommendView = null;
        target.mHotRecommendRootView = null;

        ((AdapterView<?>) historyKeywordView).setOnItemClickListener(null);
        historyKeywordView = null;

        ((AdapterView<?>) hotRecommendItemView).setOnItemClickListener(null);
        hotRecommendItemView = null;

        // Click views follow the same order: first the listener is detached, then the reference is
        // dropped.
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
        hotSearchView0.setOnClickListener(null);
        hotSearchView0 = null;
        hotSearchView1.setOnClickListener(null);
        hotSearchView1 = null;
        hotSearchView2.setOnClickListener(null);
        hotSearchView2 = null;
        hotSearchView3.setOnClickListener(null);
        hotSearchView3 = null;
        hotSearchView4.setOnClickListener(null);
        hotSearchView4 = null;
        hotSearchView5.setOnClickListener(null);
        hotSearchView5 = null;
        allMoreView.setOnClickListener(null);
        allMoreView = null;
    }
}
