/*
 * Handles the reply to the search-recommendation request for the history fragment. The reply is
 * read as JSON with a boolean "success" and an array "rows". The rows are parsed as DSH0600 items,
 * and the list trimmed by AppUtils.take(array, 6) is set on a new DSH0200 entry appended to the
 * fragment's datas, followed by an adapter refresh. Completion is reported through the static
 * DictionarySearchHistoryFragment.onSearchRecommendDone, given the fragment.
 */
package app.galbevik.filter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.DSH.DSH0200;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;
import app.util.AppUtils;
import util.StringUtil;

/**
 * Appends one DSH0200 row built from the response rows. It calls onSearchRecommendDone on request
 * failure, on a parse error and once the reply is read, whether or not a row is added.
 */
public class HistoryRecommendCallback extends HttpCallback {

    public final DictionarySearchHistoryFragment fragment;

    public HistoryRecommendCallback(DictionarySearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("搜索推荐请求失败:")));
        // The fragment is notified even when the request fails.
        DictionarySearchHistoryFragment.onSearchRecommendDone(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.log("搜索推荐请求成功:" + result);
            JSONObject jsonObject = JSON.parseObject(result);
            // A missing "success" key makes the Boolean unboxing throw. The catch below still
            // reports completion.
            if (jsonObject.getBoolean("success")) {
                JSONArray ja = jsonObject.getJSONArray("rows");
                // Nothing is appended when the rows are absent or empty, or when the fragment is
                // detached and has no context.
                if (ja != null && ja.size() > 0 && fragment.getContext() != null) {
                    List<DSH0600> array = JSON.parseArray(ja.toJSONString(), DSH0600.class);
                    DSH0200 dsh0200 = new DSH0200();
                    dsh0200.setDatas(AppUtils.take(array, 6));
                    fragment.datas.add(dsh0200);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            // Placed after the success branch so it also runs when "success" is false or the rows
            // are empty. Exceptions before this point reach the catch, which reports completion
            // there instead.
            DictionarySearchHistoryFragment.onSearchRecommendDone(fragment);
        } catch (Exception e) {
            Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("搜索推荐解析失败:")));
            DictionarySearchHistoryFragment.onSearchRecommendDone(fragment);
        }
    }
}
