/*
 * Handles the reply to an institution check: the JSON Success flag decides whether the Message
 * text becomes the bean's name and the bean is reported through onInstChecked, or is passed to
 * onKeywordChanged instead. Parse errors and network failures also end in onKeywordChanged with a
 * fixed message, and each listener call is skipped when the listener is null.
 */
package app.bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.unite.bean.InstBean;

import http.HttpCallback;

import app.inst.InstItemListener;

import log.Logger2;

import okhttp3.Headers;

public class InstNameCallback extends HttpCallback {
    public final InstBean bean;
    public final InstItemListener listener;

    public InstNameCallback(InstBean bean, InstItemListener listener) {
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        String message = (String) result;
        Logger2.debug("dev -> " + message);
        try {
            JSONObject object = JSON.parseObject(message);
            // fastjson's getBooleanValue reads a missing Success key as false, so such a reply
            // takes the failure branch.
            boolean success = object.getBooleanValue("Success");
            String name = object.getString("Message");
            if (success) {
                bean.setInstName(name);
                if (null != listener) {
                    listener.onInstChecked(bean);
                }
            } else {
                if (null != listener) {
                    listener.onKeywordChanged(name);
                }
            }
        } catch (Exception e) {
            if (null != listener) {
                listener.onKeywordChanged("Json \u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug("dev -> " + e);
        if (null != listener) {
            listener.onKeywordChanged("\u7f51\u7edc\u8d85\u65f6");
        }
    }
}
