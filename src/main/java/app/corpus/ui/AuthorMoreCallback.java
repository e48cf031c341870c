/*
 * Handles the author-list HTTP response for CorpusAuthorMoreActivity. A non-empty "UserFansEntity"
 * array is parsed into COR0002 objects and passed to subscribeAuthors. A missing or empty array
 * sends an empty list straight to onFocusAuthorsLoaded. A network failure is logged, and both it
 * and any parse exception move the switcher to child 2 when the switcher exists.
 */
package app.corpus.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorMoreActivity;

import java.util.ArrayList;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class AuthorMoreCallback extends HttpCallback {
    public final CorpusAuthorMoreActivity activity;

    public AuthorMoreCallback(CorpusAuthorMoreActivity corpusAuthorMoreActivity) {
        this.activity = corpusAuthorMoreActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        Logger2.log(ImageUtils.concat("sam onFailure focus -> ", exc));
        if (this.activity.mSwitcher != null) {
            this.activity.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        try {
            Logger2.log("sam onSuccess focus -> " + body);
            JSONArray authors = JSON.parseObject(body).getJSONArray("UserFansEntity");
            // getJSONArray returns null when the key is absent, so a body without the array takes
            // the empty-list branch rather than the error one.
            if (authors != null && authors.size() > 0) {
                CorpusAuthorMoreActivity.subscribeAuthors(this.activity, JSON.parseArray(authors.toJSONString(), COR0002.class));
            } else {
                CorpusAuthorMoreActivity.onFocusAuthorsLoaded(this.activity, new ArrayList());
            }
        } catch (Exception e) {
            if (this.activity.mSwitcher != null) {
                this.activity.mSwitcher.setDisplayedChild(2);
            }
        }
    }
}
