/*
 * Maps the magazine detail response to share info. When the logged body has errorcode 1 and a rows
 * object, rows becomes a JBS0100 whose toSharer result goes to the listener. Every other outcome
 * calls onLoadError, with each call on the listener guarded against null.
 */
package com.drarorel.reader.reader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JBS.JBS0100;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class JournalInfoCallback extends HttpCallback {

    public final BookLoader.ShareInfoListener callback;

    public JournalInfoCallback(BookLoader.ShareInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        final String text = (String) response;
        try {
            Logger2.log(text);
            JSONObject start = JSON.parseObject(text);
            // Unboxing into int means a missing errorcode throws here and is reported by the
            // catch, not by the else branch.
            int error = start.getInteger("errorcode");
            JSON rows = start.getJSONObject("rows");
            if (1 == error && rows != null) {
                JBS0100 bean = JSON.parseObject(rows.toString(), JBS0100.class);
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
