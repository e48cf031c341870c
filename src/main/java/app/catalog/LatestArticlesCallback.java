/*
 * Handles the latest-articles reply of the journal-detail chain: stores an article list in
 * journalData and then starts the similar-journal search.
 */
package app.catalog;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JCD.JCD1300;

import java.util.ArrayList;
import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class LatestArticlesCallback extends HttpCallback {
    public final BaseJournalFragment fragment;

    public LatestArticlesCallback(BaseJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // Reports the failure without logging the exception.
        fragment.onLoadFailed();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String s = (String) response;
        try {
            Logger2.log("sam list success " + s);
            JSONObject jsonObject = JSON.parseObject(s);
            int error = jsonObject.getIntValue("errorcode");
            String period = jsonObject.getString("LatestPeriod");
            boolean isNet = jsonObject.containsKey("NetFirst") && jsonObject.getBoolean("NetFirst");
            // articles are only taken when the response is a net-first list without a latest period
            boolean isNF = TextUtils.isEmpty(period) && isNet;
            // With errorcode 1, an empty LatestPeriod and NetFirst true, the capitalised Rows
            // array becomes the article list. If LatestPeriod is set, an empty list is stored
            // instead, so this branch never leaves articles null. Either way searchSimilar follows
            // and relies on the journal bean stored by JournalDetailCallback.
            if (1 == error) {// 请求成功
                List<JCD1300> beans;
                if (isNF) {
                    beans = JSON.parseArray(jsonObject.getString("Rows"), JCD1300.class);
                } else {
                    beans = new ArrayList<>();
                }
                fragment.journalData.setArticles(beans);
                BaseJournalFragment.searchSimilar(fragment);
            } else {
                fragment.onLoadFailed();
            }
        } catch (Exception e) {
            // Parse errors go straight to onLoadFailed without printing a stack trace.
            fragment.onLoadFailed();
        }
    }
}
