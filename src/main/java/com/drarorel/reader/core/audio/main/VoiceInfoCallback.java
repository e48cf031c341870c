/*
 * Turns the voice-info HTTP reply into listener calls: a code of 1 yields the parsed rows object
 * as a track for onLoaded, while any other code, a parse error or a transport failure ends in
 * onLoadFailed.
 */
package com.drarorel.reader.core.audio.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADU.ADU0200;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

// 拉取语音数据
public class VoiceInfoCallback extends HttpCallback {

    public final ListenerHolder holder;

    public VoiceInfoCallback(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
        // The listener is read when the reply arrives, so whatever the holder holds at that moment
        // is notified.
        ListenerHolder.VoiceListener listener = holder.listener;
        if (listener != null)
            listener.onLoadFailed();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String result = (String) object;
        // A parse error or a missing rows object throws inside this block and is reported as a
        // load failure.
        try {
            Logger2.debug(result);
            JSONObject valid = JSON.parseObject(result);
            // getIntValue yields 0 when code is absent, which counts as a failure.
            if (1 == valid.getIntValue("code")) {
                String temp = valid.getJSONObject("rows").toJSONString();
                ADU0200 audio =
                        JSON.parseObject(temp, ADU0200.class);
                // 通知回调
                ListenerHolder.VoiceListener listener = holder.listener;
                if (listener != null)
                    listener.onLoaded(audio);
            } else {
                // 通知回调
                ListenerHolder.VoiceListener listener = holder.listener;
                if (listener != null)
                    listener.onLoadFailed();
            }
        } catch (Exception e) {
            // 通知回调
            ListenerHolder.VoiceListener listener = holder.listener;
            if (listener != null)
                listener.onLoadFailed();
        }
    }
}
