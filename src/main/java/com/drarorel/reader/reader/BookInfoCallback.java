/*
 * Hands the book detail response to a ShareInfoListener, and a transport failure is reported as
 * onLoadError.
 */
package com.drarorel.reader.reader;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Maps the whole book detail response to ZalsaNixBookInfoBean without checking any errorcode. Only an
 * exception leads to onLoadError.
 */
public class BookInfoCallback extends HttpCallback {

    public final BookLoader.ShareInfoListener callback;

    public BookInfoCallback(BookLoader.ShareInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        final String text = (String) response;
        try {
            Logger2.log(text);
            // Any exception from parsing, from toSharer or from the listener's own onLoadSuccess
            // is caught and turned into onLoadError.
            ZalsaNixBookInfoBean bean = JSON.parseObject(text, ZalsaNixBookInfoBean.class);
            if (callback != null)
                callback.onLoadSuccess(bean.toSharer());
        } catch (Exception e) {
            if (callback != null)
                callback.onLoadError();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (callback != null)
            callback.onLoadError();
    }
}
