/*
 * Starts a VIP purchase. Once its view exists, the dialog posts an order request built from the
 * selected item, and OrderCheckResponseCallback passes the reply to handlePayResponse. That method
 * launches the Alipay or WeChat SDK according to the item's pay channel. The SDK callbacks then
 * either close the dialog or call showCheckDialog, which replaces this dialog with
 * OrderPayCheckDialog to confirm the payment. order and listener must be assigned before the
 * dialog is shown.
 */
package app.vip2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.lanvarix.cube.library.CubeDialog;

import app.pay.alipay.AliPayManager;
import app.pay.alipay.AliPayParams;
import app.pay.wechat.WeChatPayManager;
import app.pay.wechat.WXPayParams;
import app.reader.util.ReaderHelper;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderPayDialog extends CubeDialog<OrderPayDialog> {

    public ONV0002 order;
    public OrderPayCheckDialog.OrderPayCheckListener listener;

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Without an order, no request is sent and the dialog stays up showing only its layout.
        if (order != null) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("action", "pay");
            params.put("ordertype", 18);
            params.put("code", order.getVipCode());
            params.put("alipayEncrypt", "true");
            params.put("secret", "");
            params.put("channel", order.getPayChannel());
            params.put("idenId", UserPrefs.getUid());
            params.put("clientId", ReaderHelper.getClientId());
            params.put("identifier", "");
            //优惠券
            params.put("discountCode", TextUtils.isEmpty(order.getCouponCode()) ? "" : order.getCouponCode());
            params.put("appid", GuidManager.getGuid());
            // The dialog is passed both as the dialog to update and as the fragment for the
            // response handler.
            AppUtils.postJsonSimple("", JSON.toJSONString(params), new OrderCheckResponseCallback(this, this));
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_vip_pay_order;
    }

    public static void handlePayResponse(OrderPayDialog dialog, JSONObject object) {
        // Pay channel 0 selects Alipay; any other channel value falls through to WeChat.
        if (dialog.order.getPayChannel() == 0) {
            String aliPayString = object.getString("alipayString");
            String transactionCode = object.getString("TransactionCode");

            AliPayManager manager = new AliPayManager();
            AliPayParams aliPayParams = new AliPayParams(aliPayString);
            // If the dialog is no longer attached to an activity, no SDK is started and the dialog
            // remains open.
            if (dialog.getActivity() != null) {
                manager.pay(dialog.getActivity(), aliPayParams, new AlipayResultCallback(dialog, transactionCode));
            }
        } else {
            WeChatPayManager manager = WeChatPayManager.Companion.getInstance();

            // The WeChat request is built from the reply's Prepayid, Noncestr, Timestamp and Sign
            // fields, plus a fixed package value.
            String sign = object.getString("Sign");

            String prepayId = object.getString("Prepayid");
            String nonceStr = object.getString("Noncestr");
            String timeStamp = object.getString("Timestamp");
            String transactionCode = object.getString("TransactionCode");

            WXPayParams params = new WXPayParams();
            params.setAppId("");
            params.setPartnerId("");
            params.setPrepayId(prepayId);
            params.setPackageValue("Sign=WXPay");
            params.setNonceStr(nonceStr);
            params.setTimeStamp(timeStamp);

            params.setSign(sign);

            if (dialog.getActivity() != null) {
                manager.pay(dialog.getActivity(), params, new WechatResultCallback(dialog, transactionCode));
            }
        }
    }

    public static void showCheckDialog(OrderPayDialog dialog, String transactionCode, String payType) {
        // This dialog is dismissed first. The check dialog is then shown through the same parent
        // fragment manager, with setCancelAble(false), and the transaction code becomes its
        // orderId.
        dialog.dismissAllowingStateLoss();
        FragmentManager manager = dialog.getParentFragmentManager();
        OrderPayCheckDialog checkDialog = new OrderPayCheckDialog();
        checkDialog.listener = dialog.listener;
        checkDialog.orderId = transactionCode;
        checkDialog.payType = payType;
        checkDialog.setCancelAble(false).show(manager);
    }

}
