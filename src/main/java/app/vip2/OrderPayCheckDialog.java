/*
 * Polls the order-paid endpoint after a payment SDK reports success, so the payment is confirmed
 * by the server. Creating the view sends the first query. A failed, unpaid or unparsable reply
 * goes through retryCheckOrFail, which queries again until the retry limit is reached. A paid
 * reply goes to showPaySuccess. orderId and payType must be set before the dialog is shown, as
 * OrderPayDialog.showCheckDialog does.
 */
package app.vip2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.main.OpenVipSuccessActivity;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.utils.library.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCallback;
import app.util.AppUtils;
import app.vip4.VipDialogListener;
import okhttp3.Headers;

public class OrderPayCheckDialog extends CubeDialog<OrderPayCheckDialog> {

    /**
     * Number of retries made so far for this order; it is read and incremented only in
     * retryCheckOrFail.
     */
    public int retryCount;
    public String orderId;
    public String payType;

    /**
     * Comes from OrderPayDialog. The success and give-up paths cast it to VipDialogListener, so
     * any non-null value must be of that type.
     */
    public OrderPayCheckListener listener;

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        AppCompatTextView hintView = (AppCompatTextView) findViewById(R.id.hint_view);
        hintView.setText("正在检验订单...");
        queryPayStatus();
    }


    /**
     * With a listener present, this refreshes the VIP screen, sends the open-vip success action as
     * a local broadcast, and opens the success screen carrying the activity's selectedVip. Without
     * a listener, the dialog is only dismissed.
     */
    public static void showPaySuccess(OrderPayCheckDialog dialog) {
        dialog.dismissAllowingStateLoss();
        if (dialog.listener != null) {
            VipDialogListener vipListener = (VipDialogListener) dialog.listener;
            vipListener.activity.refreshData();
            AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.client.open.vip.success");
            OpenVipActivity activity = vipListener.activity;
            ONV0002 order = activity.selectedVip;
            Intent intent = new Intent(activity, OpenVipSuccessActivity.class);
            intent.putExtra("DATA", order);
            activity.startActivity(intent);
        }
    }

    /**
     * Worked count: the first query fails with retryCount at 0, and 0<3 retries. Retries follow at
     * 1 and 2. At 3 the test fails, so there is one initial query plus three retries before the
     * dialog closes with a warning toast.
     */
    public static void retryCheckOrFail(OrderPayCheckDialog dialog) {
        if (dialog.retryCount++ < 3) {
            dialog.queryPayStatus();
        } else {
            dialog.dismissAllowingStateLoss();
            if (dialog.listener != null) {
                ToastUtils.showWarningToast(((VipDialogListener) dialog.listener).activity, "");
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_vip_pay_order;
    }

    public final void queryPayStatus() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("orderId", this.orderId);
        params.put("payType", this.payType);
        // The request carries orderId and payType. The reply arrives asynchronously, and each
        // outcome either ends the check or comes back into this method through retryCheckOrFail.
        AppUtils.getApiWithParamsOnly("https://pay.example/pay/check/orderpayed.do", params, new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                retryCheckOrFail(OrderPayCheckDialog.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String data = (String) response;
                try {
                    JSONObject object = JSON.parseObject(data);
                    // If SuccessResult is missing, getBooleanValue reads it as false, so the reply
                    // counts as unpaid and triggers a retry.
                    boolean successResult = object.getBooleanValue("SuccessResult");
                    if (successResult) {
                        showPaySuccess(OrderPayCheckDialog.this);
                    } else {
                        retryCheckOrFail(OrderPayCheckDialog.this);
                    }
                } catch (Exception exception) {
                    retryCheckOrFail(OrderPayCheckDialog.this);
                }
            }
        });
    }

    public interface OrderPayCheckListener {
    }

}
