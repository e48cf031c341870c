/*
 * Handles the HTTP response for a purchase list. The JSON "content" array is turned into objects
 * of the fragment's itemClass. A failed request, an "error" value other than 1, or any parsing
 * exception all end in showLoadError on the fragment.
 */
package app.purchase.callbacks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class PurchaseArrayCallback extends HttpCallback {

    public final PurchaseFragment fragment;

    public PurchaseArrayCallback(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        PurchaseFragment.showLoadError(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String body = (String) object;
        try {
            // Stopped before parsing, so the refresh indicator ends even when parsing throws.
            PurchaseFragment.stopRefreshing(fragment);
            Logger2.log(body);

            JSONObject jo = JSON.parseObject(body);
            // getInteger yields an Integer. If "error" is missing, unboxing it for == throws
            // NullPointerException, which the catch below turns into a load error.
            if (jo.getInteger("error") == 1) {

                // The element type comes from fragment.itemClass, so one callback serves any item
                // type the fragment declares.
                List content = JSON.parseArray(jo.getJSONArray("content").toJSONString(), fragment.itemClass);

                PurchaseFragment.handleResult(fragment, content);
            } else {
                PurchaseFragment.showLoadError(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PurchaseFragment.showLoadError(fragment);
        }
    }
}
