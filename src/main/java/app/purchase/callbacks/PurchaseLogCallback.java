/*
 * Turns a download-log response into PCF0100 items and updates the fragment's totalPages from the
 * server's RecordCount. The response counts as successful when its "Error" string is blank. The
 * items are then handed to handleResult; any other outcome ends in showLoadError.
 */
package app.purchase.callbacks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.PCF.PCF0100;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseFragment;

import java.util.ArrayList;

import okhttp3.Headers;

import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

public class PurchaseLogCallback extends HttpCallback {

    public final PurchaseFragment fragment;

    public PurchaseLogCallback(PurchaseFragment fragment) {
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

            JSONObject jo = JSON.parseObject(body);
            // Any non-blank "Error" text is treated as failure, whatever the rest of the body
            // holds.
            if (AppUtils.isBlank(jo.getString("Error"))) {

                JSONArray array = jo.getJSONArray("Log");
                ArrayList<PCF0100> data = new ArrayList<>();
                // A null or empty Log array still reaches handleResult, as an empty list.
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        // Ceiling division: a RecordCount of 25 with pageSize 10 gives 24/10+1 =
                        // 3, and 20 gives 2. It is recomputed for every entry, so the last entry's
                        // value wins, and a pageSize of 0 throws into the catch.
                        fragment.totalPages = (temp.getInteger("RecordCount") - 1) / fragment.pageSize + 1;
                        PCF0100 item = new PCF0100();
                        // endsWith is case-sensitive: names ending ".nh" are kept as they are, and
                        // all others are uppercased, for example "abc.pdf" becomes "ABC.PDF". A
                        // missing file name throws NullPointerException.
                        item.setFileName(temp.getString("文件名").endsWith(".nh") ? temp.getString("文件名") : temp.getString("文件名").toUpperCase());
                        item.setTitle(temp.getString("题名"));
                        item.setTime(temp.getString("下载时间"));
                        item.setProductId(temp.getString("ProductID"));
                        data.add(item);
                    }
                }

                PurchaseFragment.handleResult(fragment, data);
            } else {
                PurchaseFragment.showLoadError(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PurchaseFragment.showLoadError(fragment);
        }
    }
}
