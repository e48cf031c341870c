/*
 * Submits a recharge order. It copies RechargeOrderParams into a JSON body under fixed server key
 * names and adds an RSA-encrypted signature built from the session uid and the current time. It
 * then posts the body and turns the reply into a ResultCallback call. Network errors and
 * unparsable replies reach onError as exception text.
 */
package recharge;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.recharge.order.OrderResult;

import java.util.LinkedHashMap;

import okhttp3.Headers;

import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;
import crypto.RsaCipher;
import log.Logger2;

public class RechargeSubmitter {

    /**
     * Posts the order. The callback gets onOrderCreated only for error code E0051.
     */
    public static void submitOrder(RechargeOrderParams params, ResultCallback callback) {
        // fastjson leaves null map values out by default, so the null keys and any unset params
        // fields are left out of the body.
        final LinkedHashMap<String, Object> params2POST = new LinkedHashMap<>();
        params2POST.put("UserName", params.userName);
        // The two int fields go out as JSON numbers and everything else as strings.
        params2POST.put("RechargeFlag", params.rechargeFlag);
        params2POST.put("RechargeType", params.rechargeType);
        params2POST.put("AppTag", params.appTag);
        params2POST.put("Uid", params.uid);

        params2POST.put("Amount", params.amount);
        params2POST.put("ActuFee", params.actualFee);
        params2POST.put("MobilePhoneNumber", null);

        params2POST.put("RechargeCardNumber", params.rechargeCardNumber);
        params2POST.put("RechargeCardPassword", params.rechargeCardPassword);

        params2POST.put("DiscountType", params.discountType);
        params2POST.put("DiscountCouponID", params.discountCouponId);
        params2POST.put("DiscountCode", null);
        // Signature: uid and current time, encrypted
        String originStr = UserPrefs.getUid() + ":::" + DensityUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String encryptStr = RsaCipher.encrypt(originStr);
        params2POST.put("SignatureInfo", encryptStr);
        AppUtils.postJsonSimple("https://service.example/m007/recharge/commit", JSON.toJSONString(params2POST), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(e.toString());
                callback.onError(e.toString());
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                String body = (String) response;
                try {
                    Logger2.debug(body);
                    // A null body or a null error code throws inside the try, so the catch reports
                    // it through onError.
                    OrderResult result = JSON.parseObject(body, OrderResult.class);
                    switch (result.getErrorCode()) {
                        case "E0051":
                            callback.onOrderCreated(result);
                            break;

                        case "E0070":
                            // This code itself is passed as the message, not the server text, so
                            // callers can test for it.
                            callback.onError("E0070");
                            break;

                        default:
                            callback.onError(result.getErrorMessage());
                            break;
                    }
                } catch (Exception e) {
                    callback.onError(e.toString());
                }
            }
        });
    }

    public interface ResultCallback {

        void onError(String message);

        void onOrderCreated(OrderResult result);
    }
}
