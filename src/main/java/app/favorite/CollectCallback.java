/*
 * Handles the response to a collect request and reports the result through the
 * CollectResultHolder's callback. A response counts as success only when content.errorCode equals
 * "1". Any other code, a missing field, unparsable JSON or a transport failure ends in
 * CollectResultHolder.notifyFailure.
 */
package app.favorite;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

import okhttp3.Headers;

public class CollectCallback extends HttpCallback {

    public final CollectResultHolder holder;

    public CollectCallback(CollectResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String response = (String) data;
        try {
            Logger2.log(response);
            JSONObject json = JSON.parseObject(response);
            // A missing content object or errorCode throws here, and the catch below reports that
            // as a failure.
            String errorCode = json.getJSONObject("content").getString("errorCode");
            if (errorCode.equals("1")) {
                if (null != holder.callback) {
                    holder.callback.onSuccess();
                }
            } else {
                CollectResultHolder.notifyFailure(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CollectResultHolder.notifyFailure(holder);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Logger2.log(ImageLoader.appendMessage(exception, StringUtil.newBuilder("收藏失败:")));
        CollectResultHolder.notifyFailure(holder);
    }
}
