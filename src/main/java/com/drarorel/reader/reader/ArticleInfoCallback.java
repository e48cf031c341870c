/*
 * Turns the article detail response into share info for a BookLoader.ShareInfoListener. The logged
 * body is parsed as a JSON object. Only an errorcode of 1 together with a non-null rows object is
 * mapped to NDB0100 and passed on through toSharer. Every other outcome, including a transport
 * failure or an exception while parsing, reports onLoadError.
 */
package com.drarorel.reader.reader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NDB.NDB0100;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class ArticleInfoCallback extends HttpCallback {

    /**
     * May be null; each call on it below is guarded.
     */
    public final BookLoader.ShareInfoListener callback;

    public ArticleInfoCallback(BookLoader.ShareInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        final String text = (String) response;
        try {
            Logger2.log(text);
            JSONObject start = JSON.parseObject(text);
            // A missing errorcode gives null here, which throws on the comparison below and is
            // reported by the catch, not by the else branch.
            Integer error = start.getInteger("errorcode");
            JSON rows = start.getJSONObject("rows");
            if (1 == error && rows != null) {
                NDB0100 bean = JSON.parseObject(rows.toString(), NDB0100.class);
                if (callback != null)
                    callback.onLoadSuccess(bean.toSharer());
            } else {
                if (callback != null)
                    callback.onLoadError();
            }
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
