/*
 * Pay confirmation box with the same price, usable amount and balance labels as HB0CZ0Box, read
 * from the carrier's HB0Data and Order. Its pay button does not pay directly: for a carrier on
 * route CHB001 it switches the route to PHB001 and reopens HB0PC0Box, which then sends the request
 * with action pay. Declare goes to the monitor when one is set, and cancel just closes the box.
 */
package com.drarorel.union.pay.library.cube.hand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.union.pay.library.R;
import com.drarorel.union.pay.library.base.Carrier;
import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Order;
import com.drarorel.union.pay.library.cube.base.Cuber;
import com.drarorel.union.pay.library.help.ColorPhrase;
import com.drarorel.union.pay.library.help.MonitorHelper;
import com.drarorel.union.pay.library.port.Monitor;
import com.drarorel.union.pay.library.subs.HB0Data;

/**
 * HB0ZF0Box
 * 支付弹窗
 *
 */
public class HB0ZF0Box extends Cuber<HB0ZF0Box> {

    public HB0ZF0Box() {
    }

    /**
     * Same ColorPhrase setup as HB0CZ0Box: the price segment sits between the {} separators,
     * coloured 0xFFFB0E1B, and the rest is opaque black.
     */
    private CharSequence getAmount(Order order) {
        return ColorPhrase.from("应付金额：{" + order.getPrice() + " 元}")
                .withSeparator("{}")
                .innerColor(0xFFFB0E1B)
                .outerColor(0xFF000000)
                .format();
    }

    private String getAvail(Order order) {
        return "适用余额：" + order.getConformMoney() + " 元";
    }

    private String getBalance(Order order) {
        return "* 账户余额：" + order.getBalance() + " 元";
    }

    private void initView() {
        // Needs HB0Data and a stored order; HB0PC0Box sets the order before opening this box on
        // reply code 105.
        HB0Data data = (HB0Data) getCarrier().getData();
        Order order = getCarrier().getOrder();

        TextView hintView = (TextView) findViewById(R.id.HB0ZF_hint);
        TextView undoView = (TextView) findViewById(R.id.HB0ZF_undo_pay);
        TextView execView = (TextView) findViewById(R.id.HB0ZF_exec_pay);
        TextView declareView = (TextView) findViewById(R.id.HB0ZF_exec_declare);

        ActionListener listener = new ActionListener();
        execView.setOnClickListener(listener);
        undoView.setOnClickListener(listener);
        declareView.setOnClickListener(listener);

        hintView.setText("支付");
        ((TextView) findViewById(R.id.HB0ZF_title)).setText(data.getName());
        ((TextView) findViewById(R.id.HB0ZF_price)).setText(getAmount(order));
        ((TextView) findViewById(R.id.HB0ZF_usable)).setText(getAvail(order));
        ((TextView) findViewById(R.id.HB0ZF_total)).setText(getBalance(order));
    }

    public static HB0ZF0Box instance() {
        return new HB0ZF0Box();
    }

    private void onDeclare() {
        if (monitor != null)
            MonitorHelper.Declare(monitor);
    }

    private void switchAction() {
        // Only a CHB001 carrier is rerouted; on PHB001 or any other route the pay button closes
        // the box without a new request.
        if ("CHB001".equals(getCarrier().getRoute())) {
            // The route must change before HB0PC0Box is shown, because its onViewCreated reads the
            // route to choose the pay action.
            getCarrier().setRoute("PHB001");
            HBManager.showHB0PC0Box(getCarrier(), getFragmentManager(), getMonitor());
        }
    }

    @Override
    public int initContentView() {
        return R.layout.box_hb_zf;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView();
    }

    @Override
    public HB0ZF0Box setCarrier(Carrier<? extends Data> carrier) {
        this.carrier = carrier;
        return this;
    }

    @Override
    public HB0ZF0Box setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public <M extends Monitor> HB0ZF0Box setMonitor(M monitor) {
        this.monitor = monitor;
        return this;
    }

    public class ActionListener implements View.OnClickListener {

        private ActionListener() {
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.HB0ZF_undo_pay) {
                dismiss();
            }
            // switchAction runs before dismiss, so the processing box is requested while this box
            // is still showing.
            if (v.getId() == R.id.HB0ZF_exec_pay) {
                switchAction();
                dismiss();
            }
            if (v.getId() == R.id.HB0ZF_exec_declare) {
                onDeclare();
            }
        }
    }
}
