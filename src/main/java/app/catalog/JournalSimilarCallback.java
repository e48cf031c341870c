/*
 * Completes the journal-detail chain: stores the similar-journal search results in journalData and
 * reports completion to the fragment and its listener.
 */
package app.catalog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JCD.JCD0800;

import java.util.List;

import common.ImageUtils;
import util.StringUtil;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class JournalSimilarCallback extends HttpCallback {
    public final BaseJournalFragment fragment;

    public JournalSimilarCallback(BaseJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageUtils.concat("sam  simi onFailure ", e));
        fragment.onLoadFailed();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String string = (String) response;
        Logger2.log(StringUtil.concat("sam simi success ", string));
        try {
            JSONObject map = JSON.parseObject(string);
            int error = map.getIntValue("errorcode");
            if (1 == error) {
                List<JCD0800> list = JSON.parseArray(map.getString("rows"), JCD0800.class);
                fragment.journalData.setSimilarList(list);
                if (fragment.isAdded()) {
                    fragment.onDataLoaded();
                }
                if (fragment.listener != null) {
                    fragment.listener.onJournalLoaded(fragment.journalData);
                }
            } else {
                fragment.onLoadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.onLoadFailed();
        }
    }
}
