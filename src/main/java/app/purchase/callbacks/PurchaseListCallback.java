/*
 * Turns a "ContentList" response into PCF0500 items. Each entry supplies the corpus id, title and
 * add time, and its nested "Collection" object supplies the media count and code. The list is
 * passed to handleResult only while the fragment is added. Network failures and parsing exceptions
 * go to showLoadError.
 */
package app.purchase.callbacks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.PCF.PCF0500;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseFragment;

import java.util.ArrayList;

import okhttp3.Headers;

import app.util2.DensityUtils;
import http.HttpCallback;
import log.Logger2;

public class PurchaseListCallback extends HttpCallback {

    public final PurchaseFragment fragment;

    public PurchaseListCallback(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        PurchaseFragment.showLoadError(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String body = (String) object;
        try {
            PurchaseFragment.stopRefreshing(fragment);
            Logger2.log(body);

            JSONObject root = JSON.parseObject(body);

            // A missing ContentList yields null and fails at size(), which leads to a load error;
            // an empty array delivers an empty list.
            JSONArray contentList = root.getJSONArray("ContentList");

            ArrayList<PCF0500> data = new ArrayList<>();
            for (int i = 0; i < contentList.size(); i++) {
                JSONObject entry = contentList.getJSONObject(i);
                // A missing Collection makes getInteger throw on null, so one bad entry fails the
                // whole page.
                JSONObject collection = entry.getJSONObject("Collection");

                PCF0500 temp = new PCF0500();
                temp.setId(entry.getString("CorpusId"));
                temp.setTitle(entry.getString("CorpusTitle"));
                String addTime = entry.getString("AddTime");
                // Keep the raw value when it cannot be reformatted.
                try {
                    // Keeps only the date part and drops hours, minutes and seconds; on any
                    // conversion failure the original string is stored instead.
                    addTime = DensityUtils.convertDate(addTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                } catch (Exception e) {
                }
                temp.setAddTime(addTime);
                temp.setMediaCount(collection.getInteger("MediaCount"));
                temp.setCode(collection.getString("Code"));
                data.add(temp);
            }

            // This check applies only on success; the catch path still calls showLoadError on a
            // detached fragment.
            if (fragment.isAdded()) {
                PurchaseFragment.handleResult(fragment, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PurchaseFragment.showLoadError(fragment);
        }
    }
}
