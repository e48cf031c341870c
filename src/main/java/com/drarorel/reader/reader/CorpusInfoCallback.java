/*
 * Reads the corpus info response for a ShareInfoListener. The logged body's CorpusModel object is
 * serialized again and mapped to COR0000, whose toSharer result goes to onLoadSuccess. No
 * errorcode is checked. A missing CorpusModel makes toString throw on null, and that, any other
 * exception, or a transport failure ends in onLoadError.
 */
package com.drarorel.reader.reader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0000;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class CorpusInfoCallback extends HttpCallback {

    public final BookLoader.ShareInfoListener callback;

    public CorpusInfoCallback(BookLoader.ShareInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        final String text = (String) response;
        try {
            Logger2.log(text);
            JSONObject start = JSON.parseObject(text);
            COR0000 bean = JSON.parseObject(start.getJSONObject("CorpusModel").toString(), COR0000.class);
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
