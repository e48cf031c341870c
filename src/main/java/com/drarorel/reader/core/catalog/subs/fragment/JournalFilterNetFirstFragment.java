/*
 * Shows a grid of year-and-month terms passed in through the CatalogWarpBean argument, with no
 * network request, and reports the picked term as a catalog filter. onViewCreated reads the base,
 * the route and the term list. onItemClick copies the chosen term into the route and passes it to
 * filterListener.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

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
import com.drarorel.reader.core.catalog.subs.adapter.CatalogNetFirstAdapter;

import shared.reader.app.core.catalog.filter.BaseCatalogFilterFragment;

import java.util.List;

public class JournalFilterNetFirstFragment extends BaseCatalogFilterFragment implements AdapterView.OnItemClickListener {
    public JCU0100 catalogBase;
    public JCU0100 catalogRoute;
    public List<TermBean> terms;
    public CatalogNetFirstAdapter netAdapter;
    @BindView(R.id.fragment_journal_filter_month_list)
    public GridView mMonthView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_filter_net_first;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view,saved);
        CatalogWarpBean warp = getArguments().getParcelable("CatalogWarpBean");
        catalogBase = warp.getBase();
        catalogRoute = warp.getRoute();
        terms = warp.getTerm();
        netAdapter = new CatalogNetFirstAdapter(getActivity());
        // With a null term list no adapter is set, so the grid stays empty and never raises
        // clicks.
        if (terms != null) {
            netAdapter.terms = terms;
            netAdapter.current = catalogBase;
            mMonthView.setAdapter(netAdapter);
        }
    }

    @Override
    @OnItemClick(R.id.fragment_journal_filter_month_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same route object from the arguments is changed on every pick, so the listener
        // receives that one instance each time.
        if(filterListener != null) {
            catalogRoute.setYear(netAdapter.terms.get(position).getYear());
            catalogRoute.setMonth(netAdapter.terms.get(position).getMonth());
            filterListener.onFilterSelected(catalogRoute);
        }
    }

}
