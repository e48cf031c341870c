/*
 * Handles the reply to the recommended-books request for the search history fragment. A reply with
 * a true "success" flag and a non-empty "rows" array is parsed into DSH0400 items. A new DSH0300
 * entry is appended to the fragment's data list, followed by the list trimmed by
 * AppUtils.take(array, 6), and the adapter is refreshed. Request failures and parse errors are
 * only logged.
 */
package app.galbevik.filter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.DSH.DSH0300;
import com.drarorel.reader.bean.DSH.DSH0400;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;
import app.util.AppUtils;
import util.StringUtil;

public class BookRecommendCallback extends HttpCallback {
    public final DictionarySearchHistoryFragment fragment;

    public BookRecommendCallback(DictionarySearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("推荐好书请求失败:")));
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.log("推荐好书请求成功:" + result);
            JSONObject jsonObject = JSON.parseObject(result);
            // getBoolean yields a Boolean. A missing flag, or a null parse result, throws here and
            // is caught and logged below.
            if (jsonObject.getBoolean("success")) {
                JSONArray ja = jsonObject.getJSONArray("rows");
                // Nothing is appended when the rows are absent or empty, or when the fragment has
                // no context because it is detached.
                if (ja != null && ja.size() > 0 && fragment.getContext() != null) {
                    List<DSH0400> array = JSON.parseArray(ja.toJSONString(), DSH0400.class);
                    DSH0300 dsh0300 = new DSH0300();
                    // The DSH0300 entry goes in before the book items, so it comes first in the
                    // list.
                    fragment.datas.add(dsh0300);
                    AppUtils.addAllWithBorder(fragment.datas, AppUtils.take(array, 6));
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("推荐好书解析失败:")));
        }
    }
}
