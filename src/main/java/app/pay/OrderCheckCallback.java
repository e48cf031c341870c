/*
 * Handles the reply to one order verification request. An ErrorCode of E0056 counts as paid and
 * reports the order's transaction code to onSuccess. Every other code, an unparsable reply or a
 * request failure calls verifyOrder again, which stops at the fragment's retry limit and then
 * reports failure.
 */
package app.pay;

import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

import image.ImageLoader;
import http.HttpCallback;
import log.Logger2;
import util.StringUtil;

import okhttp3.Headers;

import org.json.JSONObject;

public class OrderCheckCallback extends HttpCallback {

    public final PayFragment fragment;
    public final PayFragment.PayCallback callback;
    public final OrderResult result;

    public OrderCheckCallback(PayFragment fragment, PayFragment.PayCallback callback, OrderResult result) {
        super();
        this.fragment = fragment;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("check OrderNo onFailure:")));
        PayFragment.verifyOrder(fragment, result, callback);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object res) {
        String result = (String) res;
        try {
            String response = "" + result;
            Logger2.log(response);

            JSONObject obj = new JSONObject(result);
            String rtnCode = obj.getString("ErrorCode");

            int status = 0;
            String rtnMsg = obj.getString("ErrorMessage");
            // Only E0056 gives status 0; E0057 to E0059 give 1 to 3 and any other code gives -1,
            // but every non-zero status is handled the same way below. A missing ErrorCode or
            // ErrorMessage key makes getString throw, which goes to the catch.
            switch (rtnCode) {
                case "E0056":
                    status = 0;
                    break;
                case "E0057":
                    status = 1;
                    break;
                case "E0058":
                    status = 2;
                    break;
                case "E0059":
                    status = 3;
                    break;
                default:
                    status = -1;
                    break;
            }

            if (status != 0) {
                PayFragment.verifyOrder(fragment, this.result, callback);

            } else {
                callback.onSuccess(this.result.getTransactionCode());
            }

        } catch (Exception e) {
            e.printStackTrace();
            PayFragment.verifyOrder(fragment, this.result, callback);
        }
    }

}
