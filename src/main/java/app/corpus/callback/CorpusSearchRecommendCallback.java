/*
 * Fills the recommendation section of the search-history fragment. An "errorcode" of 1 marks
 * success, after which "rows" is parsed into COR00010 beans, placed in recommendAdapter and
 * attached to mHotRecommendView. Any other errorcode, a network failure or a parse exception hides
 * the section through hideIfAdded.
 */
package app.corpus.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR00010;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchHistoryFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;

public class CorpusSearchRecommendCallback extends HttpCallback {

    public final CorpusSearchHistoryFragment searchHistoryFragment;

    public CorpusSearchRecommendCallback(CorpusSearchHistoryFragment fragment) {
        searchHistoryFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        CorpusSearchHistoryFragment.hideIfAdded(searchHistoryFragment, searchHistoryFragment.mHotRecommendRootView);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String result = (String) data;
        try {
            JSONObject object = JSON.parseObject(result);
            // getIntValue yields 0 when errorcode is absent, so such a response takes the hiding
            // branch.
            int status = object.getIntValue("errorcode");
            if (status == 1 && searchHistoryFragment.isAdded()) {
                List<COR00010> list = JSON.parseArray(object.getString("rows"), COR00010.class);
                searchHistoryFragment.recommendAdapter.items = list;
                searchHistoryFragment.mHotRecommendView.setAdapter(searchHistoryFragment.recommendAdapter);
                // The adapter receives the list even when it is empty. The section is then GONE
                // for a null or empty list and VISIBLE otherwise.
                searchHistoryFragment.mHotRecommendRootView.setVisibility(null == list || list.size() <= 0 ? View.GONE : View.VISIBLE);
            } else {
                CorpusSearchHistoryFragment.hideIfAdded(searchHistoryFragment, searchHistoryFragment.mHotRecommendRootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CorpusSearchHistoryFragment.hideIfAdded(searchHistoryFragment, searchHistoryFragment.mHotRecommendRootView);
        }
    }

}
