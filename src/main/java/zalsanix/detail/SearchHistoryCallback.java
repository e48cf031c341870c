/*
 * Handles the HTTP response that fills the hot recommendation list on the search history fragment.
 * A successful body is logged and parsed as JSON. Its "rows" array becomes both the fragment's
 * bookList and the adapter's items, and then the root view is shown. Request failures and parse
 * errors are only logged.
 */
package zalsanix.detail;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TXQ.TXQ0001;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixSearchHistoryFragment;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class SearchHistoryCallback extends HttpCallback {

    public final ZalsaNixSearchHistoryFragment fragment;

    public SearchHistoryCallback(ZalsaNixSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        String response = (String) result;
        try {
            Logger2.log("" + response);
            JSONObject object = JSON.parseObject(response);
            // The body is parsed before this check, but the fragment is changed only while it is
            // attached, so a response that arrives after it is detached has no effect.
            if (fragment.isAdded()) {
                fragment.bookList = JSON.parseArray(object.getJSONArray("rows").toString(), TXQ0001.class);
                fragment.hotRecommendAdapter.items = fragment.bookList;
                // Setting the adapter again makes the list rebind with the new items without a
                // separate notify call.
                fragment.mHotRecommendView.setAdapter(fragment.hotRecommendAdapter);
                fragment.mHotRecommendRootView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing "rows" key ends up here and leaves the fragment's list
            // and visibility unchanged.
            Logger2.log(e.toString());
        }
    }
}
