/*
 * Handles the reply to a download-record request. The body is logged and parsed as JSON. A status
 * of 1 turns the data array into CDL0100 objects that go to showLogsLoaded. Any other status, a
 * transport failure or a parse exception goes to showLogsError.
 */
package app.card.buy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDL.CDL0100;
import com.drarorel.reader.core.card.main.CardDownLogActivity;

import http.HttpCallback;

import log.Logger2;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * 用户下载记录回调
 */
public class CardDownLogCallback extends HttpCallback {

    private final CardDownLogActivity activity;

    public CardDownLogCallback(CardDownLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        ex.printStackTrace();
        /* 显示加载出错 */
        CardDownLogActivity.showLogsError(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String respStr = (String) response;
        try {
            Logger2.log(respStr);
            JSONObject json = JSON.parseObject(respStr);
            // A missing status field makes this unboxing throw, and the catch turns that into the
            // error state.
            int status = json.getInteger("status");
            /* 加载下载记录成功 */
            if (1 == status) {
                /* 解析下载记录数据 */
                JSONArray array = json.getJSONArray("data");
                ArrayList<CDL0100> logs = new ArrayList<>();
                // A null or empty data array still counts as success and shows an empty list.
                if (array != null && array.size() > 0) {
                    logs.addAll(JSON.parseArray(array.toJSONString(), CDL0100.class));
                }
                CardDownLogActivity.showLogsLoaded(activity, logs);
            } else {
                /* 显示加载出错 */
                CardDownLogActivity.showLogsError(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            /* 显示加载出错 */
            CardDownLogActivity.showLogsError(activity);
        }
    }
}
