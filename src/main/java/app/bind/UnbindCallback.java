/*
 * Reports the outcome of an unbind request for one institution bean to an InstItemListener.
 */
package app.bind;

import com.drarorel.reader.core.unite.bean.InstBean;

import http.HttpCallback;

import app.inst.InstItemListener;

import log.Logger2;

import okhttp3.Headers;

public class UnbindCallback extends HttpCallback {

    public final InstItemListener listener;
    public final InstBean bean;

    public UnbindCallback(InstItemListener listener, InstBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        // The body is only logged, never inspected, so any successful response counts as unbound
        // and onInstUnchecked receives the bean given at construction.
        Logger2.debug("dev -> " + (String) result);
        if (null != listener) {
            listener.onInstUnchecked(bean);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug("dev -> " + e);
        // A failure passes a fixed message to onKeywordCleared, and with a null listener nothing
        // happens.
        if (null != listener) {
            listener.onKeywordCleared("\u89e3\u7ed1\u5931\u8d25,\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
        }
    }
}
