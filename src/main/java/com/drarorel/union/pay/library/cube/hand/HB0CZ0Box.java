/*
 * Dialog box that shows an order's price, usable amount and account balance, with cancel, recharge
 * and declare buttons. It reads the HB0Data and Order already stored on its Carrier, so the
 * carrier must hold an order before the view is created; HB0PC0Box stores one before opening this
 * box. All three buttons share one ActionListener, and recharge or declare reach the inherited
 * monitor through MonitorHelper only when a monitor was set.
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
 * HB0CZ0Box
 * 充值弹窗
 *
 */
public class HB0CZ0Box extends Cuber<HB0CZ0Box> {

    public HB0CZ0Box() {
    }

    /**
     * The price goes between the {} separators given to ColorPhrase, with inner colour 0xFFFB0E1B
     * and outer colour opaque black; for a price of 12.5 the source text is 应付金额：{12.5 元}.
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
        // The cast throws ClassCastException unless the carrier holds HB0Data, and a null order
        // makes the three label builders below throw.
        HB0Data data = (HB0Data) getCarrier().getData();
        Order order = getCarrier().getOrder();

        TextView hintView = (TextView) findViewById(R.id.HB0CZ_hint);
        TextView undoView = (TextView) findViewById(R.id.HB0CZ_undo_recharge);
        TextView execView = (TextView) findViewById(R.id.HB0CZ_exec_recharge);
        TextView declareView = (TextView) findViewById(R.id.HB0CZ_exec_declare);

        ActionListener listener = new ActionListener();
        execView.setOnClickListener(listener);
        undoView.setOnClickListener(listener);
        declareView.setOnClickListener(listener);

        hintView.setText("充值");
        ((TextView) findViewById(R.id.HB0CZ_title)).setText(data.getName());
        ((TextView) findViewById(R.id.HB0CZ_price)).setText(getAmount(order));
        ((TextView) findViewById(R.id.HB0CZ_usable)).setText(getAvail(order));
        ((TextView) findViewById(R.id.HB0CZ_total)).setText(getBalance(order));
    }

    public static HB0CZ0Box instance() {
        return new HB0CZ0Box();
    }

    private void onDeclare() {
        // With no monitor set, the declare button does nothing.
        if (monitor != null)
            MonitorHelper.Declare(monitor);
    }

    private void onRecharge() {
        if (monitor != null)
            MonitorHelper.Recharge(monitor);
    }

    @Override
    public int initContentView() {
        return R.layout.box_hb_cz;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView();
    }

    /**
     * Each setter stores into the inherited field and returns this typed as HB0CZ0Box, so
     * HBManager can chain setCarrier, setMonitor and show.
     */
    @Override
    public HB0CZ0Box setCarrier(Carrier<? extends Data> carrier) {
        this.carrier = carrier;
        return this;
    }

    @Override
    public HB0CZ0Box setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public <M extends Monitor> HB0CZ0Box setMonitor(M monitor) {
        this.monitor = monitor;
        return this;
    }

    public class ActionListener implements View.OnClickListener {

        private ActionListener() {
        }

        @Override
        public void onClick(View v) {
            // Recharge closes the box before notifying the monitor, while declare leaves it open;
            // the checks are separate ifs, but a view has one id, so at most one branch runs.
            if (v.getId() == R.id.HB0CZ_undo_recharge) {
                dismiss();
            }
            if (v.getId() == R.id.HB0CZ_exec_recharge) {
                dismiss();
                onRecharge();
            }
            if (v.getId() == R.id.HB0CZ_exec_declare) {
                onDeclare();
            }
        }
    }
}
