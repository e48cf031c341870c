/*
 * Shows a ready-made list of year entries as a grid, without any network request, and reports the
 * tapped entry to the filter listener. onViewCreated takes the term list, the base selection and
 * the route from the CatalogWarpBean argument and attaches a CatalogNetFirstAdapter. A tap writes
 * that entry's year and month into route and passes route to the listener.
 */
package com.drarorel.reader.core.journal.terms.frgm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.journal.terms.adpt.CatalogNetFirstAdapter;

import app.filter2.FilterDialogFragment;

import java.util.List;

/**
 * <p>
 * 期刊目录筛选器 - 年份列表
 */
public class JournalFilterNetFirstFragment extends FilterDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * 目录列表视图
     */
    @BindView(R.id.fragment_journal_filter_month_list)
    public GridView mMonthView;

    /**
     * 数据源
     */
    public List<TermBean> terms;

    /**
     * 网络请求路由
     */
    public JCU0100 route;

    /**
     * 当前选中项
     */
    public JCU0100 base;

    /**
     * 列表适配器
     */
    public CatalogNetFirstAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_filter_net_first;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must carry a CatalogWarpBean under this key; route is used later by taps.
        CatalogWarpBean data = getArguments().getParcelable("CatalogWarpBean");

        base = data.getBase();
        route = data.getRoute();

        this.terms = data.getTerm();//数据源
        this.adapter = new CatalogNetFirstAdapter(getActivity());
        // With no term list the adapter is left unattached and the grid shows nothing. Attaching
        // it would reach getCount, which reads terms without a null check.
        if (null == terms) return;

        adapter.terms = terms;
        // base may be null, in which case no cell is highlighted.
        adapter.selectedTerm = base;//显示传进来默认选中项
        mMonthView.setAdapter(adapter);//填充视图
    }

    @Override
    @OnItemClick(R.id.fragment_journal_filter_month_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the tap is ignored and route is not modified.
        if (null == listener) return;
        // The entry's month field may hold a year label or 全部文章, and it is copied into route as it
        // stands.
        route.setYear(adapter.terms.get(position).getYear());
        route.setMonth(adapter.terms.get(position).getMonth());
        listener.onFilterItemClick(route);
    }

}
