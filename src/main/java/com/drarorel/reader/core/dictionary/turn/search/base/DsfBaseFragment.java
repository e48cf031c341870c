package com.drarorel.reader.core.dictionary.turn.search.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.List;

import app.fragment.ButterKnifeFragment;

/**
 * Filter panel in the drawer of the dictionary search results. Subclasses add their FilterView
 * sections to mFilterHolderView and keep the picked keywords in their own static caches; "重置"
 * clears the picks and rebuilds the sections, "确定" closes the drawer, which applies them.
 */
public abstract class DsfBaseFragment extends ButterKnifeFragment {

    public LinearLayout mFilterHolderView;

    public abstract void initView();

    public abstract void initData();

    public abstract void onResetFilters();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dsf_base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFilterHolderView = view.findViewById(R.id.dsf_filter_holder);
        view.findViewById(R.id.dsf_filter_reset).setOnClickListener(v -> {
            onResetFilters();
            mFilterHolderView.removeAllViews();
            initView();
            initData();
        });
        view.findViewById(R.id.dsf_filter_confirm).setOnClickListener(v -> {
            if (getActivity() instanceof DsrBaseActivity) ((DsrBaseActivity) getActivity()).closeDrawer();
        });
        initView();
        initData();
    }

    /**
     * The names of the picked items joined with "、", e.g. "汉语、历史"; "" when nothing is picked.
     */
    public String joinFilterNames(List<? extends FilterView.FilterItem> items) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (i > 0) names.append("、");
            names.append(items.get(i).getFilterName());
        }
        return names.toString();
    }
}
