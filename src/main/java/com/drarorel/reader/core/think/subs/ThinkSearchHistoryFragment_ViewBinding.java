/*
 * Wires ThinkSearchHistoryFragment to its inflated layout. The constructor finds the history
 * layout, the history list, the hot-recommend grid and its root layout, stores them on the
 * fragment's fields, and then attaches listeners. Item clicks on both the list and the grid go to
 * the fragment's single OnItemClick. All eight debounced buttons go to its single OnClick, which
 * dispatches on the clicked view's id. Every view that gets a listener is kept in a field so
 * unbind can detach it, and unbind may run only once.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

public class ThinkSearchHistoryFragment_ViewBinding implements Unbinder {
    public ThinkSearchHistoryFragment target;
    /**
     * Kept only so unbind can remove the item listener; it is held as a plain View and cast back
     * to AdapterView there.
     */
    public View historyListItemView;
    public View hotRecommendItemView;

    /**
     * Each button field holds the view the constructor gave a listener, so unbind can clear that
     * listener later.
     */
    public View clearButton;
    public View hotSearch000Button;
    public View hotSearch001Button;
    public View hotSearch002Button;
    public View hotSearch003Button;
    public View hotSearch004Button;
    public View hotSearch005Button;
    public View allMoreButton;

    /**
     * Lookups run in a fixed order, and a missing id throws from Utils partway through, leaving
     * the earlier fields assigned; the layout must define all twelve ids used here.
     */
    public ThinkSearchHistoryFragment_ViewBinding(final ThinkSearchHistoryFragment fragment, View view) {
        this.target = fragment;
        // 获取历史布局控件
        fragment.mHistoryLayoutView = Utils.findRequiredViewAsType(view, R.id.search_history_layout, "field 'mHistoryLayoutView'", LinearLayout.class);
        // 获取历史查询列表
        View lv = Utils.findRequiredView(view, R.id.search_history_keyword, "field 'mHistoryListView' and method 'OnItemClick'");
        // castView checks that the found view is a MuxListView before it is stored, while the
        // listener below only needs it as an AdapterView.
        fragment.mHistoryListView = Utils.castView(lv, R.id.search_history_keyword, "field 'mHistoryListView'", MuxListView.class);
        historyListItemView = lv;
        // 设置历史查询列表点击事件通知
        ((AdapterView) lv).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row view and id are dropped; the fragment only needs the parent,
                // whose id tells which list was tapped, and the position.
                fragment.OnItemClick(parent, position);
            }
        });

        // 获取热门推荐列表
        View hr = Utils.findRequiredView(view, R.id.think_hot_recommend, "field 'mHotRecommendView' and method 'OnItemClick'");
        fragment.mHotRecommendView = Utils.castView(hr, R.id.think_hot_recommend, "field 'mHotRecommendView'", MuxGridView.class);
        hotRecommendItemView = hr;
        // 设置热门推荐列表点击事件通知
        ((AdapterView) hr).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fragment.OnItemClick(parent, position);
            }
        });

        // 获取热门推荐根布局
        fragment.mHotRecommendRootView = Utils.findRequiredViewAsType(view, R.id.layout_think_hot_recommend, "field 'mHotRecommendRootView'", LinearLayout.class);

        // 设置点击事件
        View clearView = Utils.findRequiredView(view, R.id.search_history_clear, "method 'OnClick'");
        clearButton = clearView;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // does not clear history or launch a screen twice.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 清空历史
                fragment.OnClick(v);
            }
        });

        View hotSearch000View = Utils.findRequiredView(view, R.id.hot_search_000, "method 'OnClick'");
        hotSearch000Button = hotSearch000View;
        // The six hot_search buttons differ only in id; OnClick reads v.getId() to pick the
        // ranking code, so the same listener body serves each of them.
        hotSearch000View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View hotSearch001View = Utils.findRequiredView(view, R.id.hot_search_001, "method 'OnClick'");
        hotSearch001Button = hotSearch001View;
        hotSearch001View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View hotSearch002View = Utils.findRequiredView(view, R.id.hot_search_002, "method 'OnClick'");
        hotSearch002Button = hotSearch002View;
        hotSearch002View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View hotSearch003View = Utils.findRequiredView(view, R.id.hot_search_003, "method 'OnClick'");
        hotSearch003Button = hotSearch003View;
        hotSearch003View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View hotSearch004View = Utils.findRequiredView(view, R.id.hot_search_004, "method 'OnClick'");
        hotSearch004Button = hotSearch004View;
        hotSearch004View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View hotSearch005View = Utils.findRequiredView(view, R.id.hot_search_005, "method 'OnClick'");
        hotSearch005Button = hotSearch005View;
        hotSearch005View.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });

        View allMoreView = Utils.findRequiredView(view, R.id.think_hot_all_more, "method 'OnClick'");
        allMoreButton = allMoreView;
        allMoreView.setOnClickListener(new DebouncingOnClickListener() {  // 设置其他按钮点击监听器
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared; a repeated unbind finds target null and
        // throws instead of dereferencing listener fields that are already null.
        ThinkSearchHistoryFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 解绑控件
        fragment.mHistoryLayoutView = null;
        fragment.mHistoryListView = null;
        fragment.mHotRecommendView = null;
        fragment.mHotRecommendRootView = null;

        ((AdapterView) historyListItemView).setOnItemClickListener(null);
        historyListItemView = null;
        ((AdapterView) hotRecommendItemView).setOnItemClickListener(null);
        hotRecommendItemView = null;

        clearButton.setOnClickListener(null);
        clearButton = null;
        hotSearch000Button.setOnClickListener(null);
        hotSearch000Button = null;
        hotSearch001Button.setOnClickListener(null);
        hotSearch001Button = null;
        hotSearch002Button.setOnClickListener(null);
        hotSearch002Button = null;
        hotSearch003Button.setOnClickListener(null);
        hotSearch003Button = null;
        hotSearch004Button.setOnClickListener(null);
        hotSearch004Button = null;
        hotSearch005Button.setOnClickListener(null);
        hotSearch005Button = null;
        allMoreButton.setOnClickListener(null);
        allMoreButton = null;
    }
}
