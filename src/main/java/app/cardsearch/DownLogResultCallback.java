/*
 * Handles a second download-log response shape, in which a blank Error field marks success. Each
 * entry of the Log array is copied field by field into a new CDL0100, and the list goes to
 * CardDownloadSearchFragment.showResults. A non-blank Error, a network failure or any exception
 * calls showLoadError.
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
import app.util.AppUtils;

public class DownLogResultCallback extends HttpCallback {

    public final CardDownloadSearchFragment fragment;

    public DownLogResultCallback(CardDownloadSearchFragment fragment) {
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

            String error = result.getString("Error");
            if (AppUtils.isBlank(error)) {
                List<CDL0100> recordList = new ArrayList<>();
                JSONArray array = result.getJSONArray("Log");
                // A missing or empty Log array still gives an empty result list.
                if (array != null && array.size() > 0) {
                    for (int index = 0; index < array.size(); index++) {
                        JSONObject item = array.getJSONObject(index);
                        CDL0100 record = new CDL0100();
                        // File names ending in .nh are kept as they are and all others are
                        // upper-cased, so a.pdf becomes A.PDF. An entry without a file name throws
                        // here, and the catch then reports a load error for the whole list.
                        record.setCode(item.getString("文件名").endsWith(".nh") ? item.getString("文件名") : item.getString("文件名").toUpperCase());
                        record.setTitle(item.getString("题名"));
                        record.setGrantd(item.getString("下载时间"));
                        record.setDbsource(item.getString("来源数据库"));
                        recordList.add(record);
                    }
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
