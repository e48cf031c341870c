/*
 * Handles a download-log response in which a status field of 1 marks success. The data array is
 * parsed into CDL0100 records and handed to CardDownloadSearchFragment.showResults. Any other
 * status, a network failure or any exception while parsing calls showLoadError instead.
 */
package app.cardsearch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDL.CDL0100;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class DownLogListCallback extends HttpCallback {

    public final CardDownloadSearchFragment fragment;

    public DownLogListCallback(CardDownloadSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        CardDownloadSearchFragment.showLoadError(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object o) {
        String url = (String) o;

        try {
            Logger2.log(url);
            JSONObject result = JSON.parseObject((String) o);
            // A missing status field fails when unboxed to int, and the catch below turns that
            // into a load error.
            int code = result.getInteger("status");

            if (1 == code) {
                JSONArray array = result.getJSONArray("data");
                // A missing or empty data array still counts as success and gives an empty list
                // rather than an error.
                List<CDL0100> recordList = new ArrayList<>();
                if (array != null && array.size() > 0) {
                    recordList.addAll(JSON.parseArray(array.toJSONString(), CDL0100.class));
                }
                CardDownloadSearchFragment.showResults(fragment, recordList);
            } else {
                CardDownloadSearchFragment.showLoadError(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CardDownloadSearchFragment.showLoadError(fragment);
        }
    }
}
