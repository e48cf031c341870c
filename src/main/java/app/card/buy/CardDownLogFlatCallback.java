/*
 * Handles a download-record reply whose entries use Chinese field names. Success is signalled by
 * the Error field rather than by a status code. Each Log entry is copied field by field into a new
 * CDL0100, and the list goes to showLogsLoaded. Any failure, including a field that throws while
 * copying, shows the error state instead.
 */
package app.card.buy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDL.CDL0100;
import com.drarorel.reader.core.card.main.CardDownLogActivity;

import http.HttpCallback;

import app.util.AppUtils;

import log.Logger2;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * 下载记录接口回调
 */
public class CardDownLogFlatCallback extends HttpCallback {

    private final CardDownLogActivity activity;

    public CardDownLogFlatCallback(CardDownLogActivity activity) {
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
            String error = json.getString("Error");
            /* 加载下载记录成功 */
            if (AppUtils.isBlank(error)) {
                /* 解析下载记录数据 */
                ArrayList<CDL0100> logs = new ArrayList<>();
                // A null or empty Log array still reaches showLogsLoaded, with an empty list.
                JSONArray array = json.getJSONArray("Log");
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject log = array.getJSONObject(i);
                        CDL0100 cdl = new CDL0100();
                        // A file name ending in .nh is kept as is; any other is upper-cased, so
                        // x.nh stays and ab12.pdf becomes AB12.PDF. A missing name throws and
                        // lands in the catch.
                        cdl.setCode(log.getString("文件名").endsWith(".nh") ? log.getString("文件名") : log.getString("文件名").toUpperCase());
                        cdl.setTitle(log.getString("题名"));
                        cdl.setGrantd(log.getString("下载时间"));
                        cdl.setDbsource(log.getString("来源数据库"));
                        logs.add(cdl);
                    }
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
