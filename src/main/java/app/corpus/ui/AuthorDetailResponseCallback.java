/*
 * Handles the author-detail HTTP response for CorpusAuthorDetailActivity. A body whose "error"
 * field is 1 has its "content" object turned into a CAD0100, which is stored on the activity and
 * passed to onAuthorLoaded. Any other error value, a parse exception or a network failure moves
 * the activity's switcher to child 2 when the switcher exists.
 */
package app.corpus.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class AuthorDetailResponseCallback extends HttpCallback
{
    public final CorpusAuthorDetailActivity activity;

    public AuthorDetailResponseCallback(CorpusAuthorDetailActivity authorDetailActivity) {
        this.activity = authorDetailActivity;
    }

    @Override
    public void onSuccess(int statusCode, final Headers headers, final Object o) {
        final String s = (String)o;
        try {
            Logger2.log("返回数据为：" + s);
            final JSONObject object = JSON.parseObject(s);
            // A body with no "error" field makes getInteger return null, and unboxing it throws;
            // the catch below turns that into the same switcher change.
            if (object != null && object.getInteger("error") == 1) {
                final JSONObject jsonObject = object.getJSONObject("content");
                this.activity.author = JSON.parseObject(jsonObject.toString(), CAD0100.class);
                CorpusAuthorDetailActivity.onAuthorLoaded(this.activity, this.activity.author);
            }
            else {
                if (this.activity.mSwitcher != null) {
                    this.activity.mSwitcher.setDisplayedChild(2);
                }
            }
        }
        catch (Exception ex) {
            if (this.activity.mSwitcher != null) {
                this.activity.mSwitcher.setDisplayedChild(2);
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        if (this.activity.mSwitcher != null) {
            this.activity.mSwitcher.setDisplayedChild(2);
        }
    }
}
