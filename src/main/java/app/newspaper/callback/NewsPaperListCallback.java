/*
 * Handles the HTTP response listing a newspaper's articles and builds NDI0100 records for
 * NewsPaperCatalogFragment's list. Here success is an integer errorcode of 1 with the articles
 * under rows, unlike the E0001 check in the info callback. Each row's FileName and Title become
 * one record. The list then goes to the adapter, the header view is attached, and switcher child 1
 * is shown.
 */
package app.newspaper.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperCatalogFragment;

import java.util.ArrayList;

import log.Logger2;
import http.HttpCallback;
import okhttp3.Headers;

public class NewsPaperListCallback extends HttpCallback {

    public final NewsPaperCatalogFragment fragment;

    public NewsPaperListCallback(NewsPaperCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        if (fragment.mSwitcher != null) {
            fragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int code, Headers headers, Object body) {
        String result = (String) body;
        try {
            Logger2.debug("sam success " + result);
            if (fragment.destroyed) {
                return;
            }
            /**
             * get newspaper list
             */
            JSONObject obj = JSON.parseObject(result);
            if (1 == obj.getIntValue("errorcode")) {
                JSONArray arr = obj.getJSONArray("rows");
                // A fresh list replaces any earlier articles rather than appending to them.
                fragment.articles = new ArrayList();
                // If rows is absent, arr is null and the handler below shows child 2. An empty
                // rows array yields an empty list that is still shown.
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject article = arr.getJSONObject(i);
                    String FileName = article.getString("FileName");
                    String Title = article.getString("Title");
                    NDI0100 record = new NDI0100(FileName, Title);
                    fragment.articles.add(record);
                }
                fragment.adapter.items = fragment.articles;

                // The header goes in before setAdapter, the order that older Android ListView
                // releases require.
                fragment.mNewsList.addHeaderView(fragment.headerView);

                fragment.mNewsList.setAdapter(fragment.adapter);
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(1);
                }
            } else {
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(2);
                }
            }
        } catch (Exception ex) {
            // Any exception while parsing or building the list shows child 2.
            if (fragment.mSwitcher != null) {
                fragment.mSwitcher.setDisplayedChild(2);
            }
            ex.printStackTrace();
        }
    }

}
