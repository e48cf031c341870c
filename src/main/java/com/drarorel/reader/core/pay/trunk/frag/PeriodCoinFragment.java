/*
 * Shows the summary of a coin-priced subscription order as a fixed list of six rows in a
 * MonitorView. The code, order result and listener arrive through the constructor, and
 * onViewCreated builds the rows from them and hands them to a SubscriptionAdapter.
 */
package com.drarorel.reader.core.pay.trunk.frag;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPP.PPP0000;
import com.drarorel.reader.bean.PPP.PPP0100;
import com.drarorel.reader.bean.PPP.PPP0200;
import com.drarorel.reader.bean.PPP.PPP0300;
import com.drarorel.reader.bean.PPP.PPP0400;
import com.drarorel.reader.bean.PPP.PPP0500;
import com.drarorel.reader.bean.PPP.PPP0600;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import pay.adapter.SubscriptionAdapter;

public class PeriodCoinFragment extends PayFragment {
    @BindView(R.id.period_coin_monitor)
    public MonitorView<PPP0000, SubscriptionAdapter> monitorView;

    public PeriodCoinFragment(String code, OrderResult order, PayFragmentListener listener) {
        this.code = code;
        this.order = order;
        this.listener = listener;
    }

    /**
     * Used when the fragment manager recreates the page; it then stays empty in the hidden subs
     * panel until the next order replaces it.
     */
    public PeriodCoinFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_coin;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here leaves the MonitorView with no layout manager and no adapter.
        if (order == null) return;
        List list = new ArrayList<>();
        list.add(new PPP0100(code));
        // The price row gets 0.0 as its first value, then the order's price, original price and
        // VIP discount flag.
        list.add(new PPP0200(0.0, order.getPrice(), order.getOriginaliPrice(), order.isVipMemberDiscount()));
        list.add(new PPP0300());
        list.add(new PPP0400());
        list.add(new PPP0500());
        list.add(new PPP0600(order));
        monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        SubscriptionAdapter adapter = new SubscriptionAdapter(listener);
        // Items are assigned before setAdapter, so the first layout already sees all six rows in
        // the order they were added.
        adapter.items = list;
        monitorView.setAdapter(adapter);
    }
}
