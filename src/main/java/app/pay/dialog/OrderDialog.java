package app.pay.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.lanvarix.cube.library.CubeDialog;

import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;

/**
 * Sends one order request ("check" makes the order, "pay" pays it) to the payment gateway while
 * showing what it does, closes, and tells the callback how the gateway answered:
 * 101 owned already (when it says so) and 102/103 bought: onFinish; 104 the balance is short:
 * onRetry; 105 the order waits for the user's confirmation: onSuccess; 106 an order to pay by
 * Alipay or WeChat: onFinish; 107 the payment is not completed: onPending; 400 the sign-in has
 * lapsed: onResultWarning; any other code: onResultError. A failed call or an unreadable answer
 * is onError.
 */
public class OrderDialog extends CubeDialog<OrderDialog> {

    public static final String PAYMENT = "https://service.example/gateway/m001/app/pay/commit.do?p=android&r=";

    public OrderParam request;
    public Callback callback;

    @Override
    public int initContentView() {
        return R.layout.cube_pay_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (request == null) {
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) findViewById(R.id.cube_pay_order_hint)).setText("pay".equals(request.action) ? "正在支付订单..." : "正在生成订单...");
        AppUtils.postJsonSimple(PAYMENT + System.currentTimeMillis(), JSON.toJSONString(request), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                dismissAllowingStateLoss();
                if (callback != null) callback.onError(ApiError.NetworkTimeout);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                if (isAdded()) dismissAllowingStateLoss();
                OrderResult result;
                try {
                    result = JSON.parseObject((String) response, OrderResult.class);
                } catch (Exception e) {
                    result = null;
                }
                if (callback == null) return;
                if (result == null) {
                    callback.onError(ApiError.ParseFailed);
                    return;
                }
                dispatch(result);
            }
        });
    }

    public final void dispatch(OrderResult result) {
        switch (result.getErrorCode()) {
            case 101:
                if (result.isHasRight()) callback.onFinish(result);
                break;
            case 102:
            case 103:
            case 106:
                callback.onFinish(result);
                break;
            case 104:
                callback.onRetry(result);
                break;
            case 105:
                callback.onSuccess(result);
                break;
            case 107:
                callback.onPending(result);
                break;
            case 400:
                callback.onResultWarning(result);
                break;
            default:
                callback.onResultError(result);
                break;
        }
    }

    public interface Callback {
        void onSuccess(OrderResult result);

        void onFinish(OrderResult result);

        void onResultError(OrderResult result);

        void onResultWarning(OrderResult result);

        void onError(ApiError error);

        void onPending(OrderResult result);

        void onRetry(OrderResult result);
    }
}
