/*
 * Handles a keyword response for ValviVexHistoryFragment: it parses the rows array as strings,
 * converts them with toJcuList and stores them in recommendKeywords. No errorcode is checked.
 * Failure, a parse exception and success all end in updateRecommendViews, so the recommendation
 * views are refreshed however the request ends.
 */
package app.valvivex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.rsscenter.subs.fragment.ValviVexHistoryFragment;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class SearchHistoryCallback extends HttpCallback {
    public final ValviVexHistoryFragment fragment;

    public SearchHistoryCallback(ValviVexHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.updateRecommendViews();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String content = (String) response;

        try {
            Logger2.debug(content);
            JSONObject o = JSON.parseObject(content);
            List<String> rows = JSON.parseArray(o.getString("rows"), String.class);
            // recommendKeywords changes only when parsing succeeds; after an exception it keeps
            // its earlier value.
            fragment.recommendKeywords = ValviVexHistoryFragment.toJcuList(rows);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after an exception too, so the views refresh even when the
            // body cannot be parsed.
            fragment.updateRecommendViews();
        }
    }
}
