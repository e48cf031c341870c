/*
 * Progress box that sends the carrier's request to the payment endpoint and, from the reply,
 * closes, grants through the monitor, or hands off to the recharge or pay box. onViewCreated finds
 * the hint label, then routes on the carrier's route string, which picks the action and the hint
 * text; process fills the Param and posts it. Every reply path calls dismiss, and failures open a
 * notice box through NTManager with an Error code and text.
 */
package com.drarorel.union.pay.library.cube.hand;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.drarorel.union.pay.library.R;
import com.drarorel.union.pay.library.base.Carrier;
import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Order;
import com.drarorel.union.pay.library.base.Param;
import com.drarorel.union.pay.library.cube.base.Cuber;
import com.drarorel.union.pay.library.cube.notice.NTManager;
import com.drarorel.union.pay.library.help.MonitorHelper;
import com.drarorel.union.pay.library.port.Monitor;
import com.drarorel.union.pay.library.post.Client;
import com.drarorel.union.pay.library.subs.HB0Data;
import com.drarorel.union.pay.library.vars.Errors;
import com.drarorel.union.pay.library.vars.Web;

import okhttp3.Headers;

/**
 * HB0PC0Box
 * 处理弹窗
 *
 */
public class HB0PC0Box extends Cuber<HB0PC0Box> {

    private TextView mHintView;

    public HB0PC0Box() {
    }

    private void initView() {
        mHintView = (TextView) findViewById(R.id.HB0PC_hint);
    }

    public static HB0PC0Box instance() {
        return new HB0PC0Box();
    }

    private void process(final Carrier<? extends Data> carrier) {
        // Writes the HB0Data code, channel "1" and the data's order type into the carrier's Param,
        // then serializes it with fastjson.
        Param param = carrier.getParam();
        param.setCode(((HB0Data) carrier.getData()).getCode());
        param.setChannel("1");
        param.setOrdertype(carrier.getData().getOderType());
        String json = JSON.toJSONString(param);
        // Posts the JSON to Web.getPaymentUrl() with "V5" as the first argument and the token from
        // getToken(); the callback below decides what opens next.
        Client.postJson("V5", Web.getPaymentUrl(), json, getToken(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                dismiss();
                // A network failure picks a notice by action: pay shows Z0003, check shows Z0002,
                // and any other action only dismisses.
                switch (carrier.getAction()) {
                    case "pay":
                        NTManager.showNT0TS0Box(new com.drarorel.union.pay.library.base.Error("Z0003", Errors.getText("Z0003")), getFragmentManager(), monitor);
                        break;
                    case "check":
                        NTManager.showNT0TS0Box(new com.drarorel.union.pay.library.base.Error("Z0002", Errors.getText("Z0002")), getFragmentManager(), monitor);
                        break;
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, String response) {
                try {
                    Order order = JSON.parseObject(response, Order.class);
                    // A null error code makes this String switch throw NullPointerException,
                    // which, like a parse failure, lands in the catch and shows Z0001.
                    switch (order.getErrorCode()) {
                        case "101":
                            // Code 101 grants "HB" only when the reply's hasRight flag is set,
                            // while 102 and 103 grant unconditionally.
                            if (order.isHasRight())
                                MonitorHelper.Grant(monitor, "HB");
                            dismiss();
                            break;
                        case "102":
                        case "103":
                            MonitorHelper.Grant(monitor, "HB");
                            dismiss();
                            break;
                        case "104":
                            dismiss();
                            // Codes 104 and 105 store the reply on the carrier before opening the
                            // next box, because HB0CZ0Box and HB0ZF0Box read the order from the
                            // carrier in initView.
                            carrier.setOrder(order);
                            HBManager.showHB0CZ0Box(carrier, getFragmentManager(), monitor);
                            break;
                        case "105":
                            carrier.setOrder(order);
                            HBManager.showHB0ZF0Box(carrier, getFragmentManager(), monitor);
                            dismiss();
                            break;
                        default:
                            dismiss();
                            // Unknown codes pass the server's own code and message into the
                            // notice.
                            NTManager.showNT0TS0Box(new com.drarorel.union.pay.library.base.Error(order.getErrorCode(), order.getErrorMessage()), getFragmentManager(), monitor);
                            break;
                    }
                } catch (Exception ex) {
                    dismiss();
                    NTManager.showNT0TS0Box(new com.drarorel.union.pay.library.base.Error("Z0001", Errors.getText("Z0001")), getFragmentManager(), monitor);
                }
            }
        });
    }

    private void route(Carrier<? extends Data> carrier) {
        // PHB001 pays and CHB001 checks; any other route sends no request and leaves this box
        // showing.
        switch (carrier.getRoute()) {
            case "PHB001":
                mHintView.setText("正在支付订单...");
                carrier.setAction("pay");
                process(carrier);
                break;
            case "CHB001":
                mHintView.setText("正在生成订单...");
                carrier.setAction("check");
                process(carrier);
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.box_hb_pc;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initView must run before route, since route writes to mHintView, which stays null until
        // initView sets it.
        initView();
        route(getCarrier());
    }

    @Override
    public HB0PC0Box setCarrier(Carrier<? extends Data> carrier) {
        this.carrier = carrier;
        return this;
    }

    @Override
    public HB0PC0Box setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public <M extends Monitor> HB0PC0Box setMonitor(M monitor) {
        this.monitor = monitor;
        return this;
    }
}
