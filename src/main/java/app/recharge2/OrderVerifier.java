/*
 * Checks a recharge order with the server and reports the outcome through a MessageListener. Set
 * order, and optionally orderNum, before calling verifyOrder. The request is sent through
 * AppUtils, and the JSON reply's ErrorCode picks which listener method is called.
 */
package app.recharge2;

import com.drarorel.reader.recharge.bean.Order;

import util.StringUtil;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import app.callback4.MessageListener;
import app.util.AppUtils;

import java.util.LinkedHashMap;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * @description: 订单校验器
 */
public class OrderVerifier {
    /**
     * Receives every outcome, including network failures and unparseable replies.
     */
    public final MessageListener callback;

    public final void verifyOrder() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Order must be set even when orderNum is given, since the pay type always comes from it.
        params.put("payType", order.getOrderType());
        // A non-blank orderNum overrides the number stored on the order.
        params.put("id", AppUtils.isBlank(orderNum) ? order.getOrderNum() : orderNum);

        AppUtils.getApiWithParamsOnly("https://api.example/m007/recharge/verify.action", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("ken check OrderNo onFailure")));
                // Network errors reach the listener as the exception's text.
                callback.onHint(e.toString());
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                String result = (String) object;
                Logger2.log(StringUtil.concat("ken check OrderNo onSuccess : ", result));
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if either key is absent, which lands in the catch and calls
                    // onHint with null.
                    String errorCode = jsonObject.getString("ErrorCode");
                    String errorMessage = jsonObject.getString("ErrorMessage");
                    int flag = 0;
                    // E0056 and E0057 become flags 0 and 1; every other code falls through to
                    // onHint with the server's message.
                    switch (errorCode) {
                        case "E0056":
                            flag = 0;
                            break;
                        case "E0057":
                            flag = 1;
                            break;
                        case "E0058":
                            flag = 2;
                            break;
                        case "E0059":
                            flag = 3;
                            break;
                        default:
                            flag = -1;
                    }
                    switch (flag) {
                        case 0:
                            // Flag 0 gets onTitle and flag 1 gets onMessage, each with the same
                            // order number that was sent.
                            callback.onTitle(AppUtils.isBlank(orderNum) ? order.getOrderNum() : orderNum);
                            break;
                        case 1:
                            callback.onMessage(AppUtils.isBlank(orderNum) ? order.getOrderNum() : orderNum);
                            break;
                        case 2:
                            callback.onHint(errorMessage);
                            break;
                        case 3:
                            callback.onHint(errorMessage);
                            break;
                        default:
                            callback.onHint(errorMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onHint(null);
                }
            }
        });
    }

    /**
     * Optional; when blank, the number comes from order.
     */
    public String orderNum;
    public Order order;

    public OrderVerifier(MessageListener callback) {
        this.callback = callback;
    }
}
