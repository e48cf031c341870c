/*
 * Parses the author-list HTTP response for CorpusFocusAuthorActivity. A non-empty "UserFansEntity"
 * array becomes COR0002 objects, which are passed to subscribeAuthors. A missing or empty array
 * yields an empty list for onAuthorsLoaded. Network failures and parse exceptions are both logged
 * and end in onLoadFailed.
 */
package app.corpus.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.core.corpus.main.activity.CorpusFocusAuthorActivity;

import java.util.ArrayList;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class FocusAuthorCallback extends HttpCallback {
    public final CorpusFocusAuthorActivity activity;

    public FocusAuthorCallback(CorpusFocusAuthorActivity corpusFocusAuthorActivity) {
        this.activity = corpusFocusAuthorActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        Logger2.log(ImageUtils.concat("sam onFailure focus -> ", exc));
        CorpusFocusAuthorActivity.onLoadFailed(this.activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        try {
            Logger2.log("sam onSuccess focus -> " + body);
            // A body that fails to parse, or parses to null, throws here and reaches the catch, so
            // the load is reported as failed rather than empty.
            JSONArray authors = JSON.parseObject(body).getJSONArray("UserFansEntity");
            if (authors != null && authors.size() > 0) {
                CorpusFocusAuthorActivity.subscribeAuthors(this.activity, JSON.parseArray(authors.toJSONString(), COR0002.class));
            } else {
                CorpusFocusAuthorActivity.onAuthorsLoaded(this.activity, new ArrayList());
            }
        } catch (Exception e) {
            Logger2.log(ImageUtils.concat("sam -> ", e));
            CorpusFocusAuthorActivity.onLoadFailed(this.activity);
        }
    }
}
