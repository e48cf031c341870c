/*
 * Fills the hot-search section of the search-history fragment from a JSON object holding "total"
 * and "rows". Each row string is split into a COR0001 title and collection id. The resulting list
 * replaces hotSearchAdapter's items, the adapter is attached to mHotSearchView, and the root view
 * is made visible. A network failure or a parse error hides the section through hideIfAdded. A
 * zero total, or a fragment that is no longer added, leaves the section's visibility unchanged.
 */
package app.corpus.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchHistoryFragment;

import java.util.ArrayList;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class CorpusHotSearchCallback extends HttpCallback {

    public final CorpusSearchHistoryFragment searchHistoryFragment;

    public CorpusHotSearchCallback(CorpusSearchHistoryFragment fragment) {
        searchHistoryFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        CorpusSearchHistoryFragment.hideIfAdded(searchHistoryFragment, searchHistoryFragment.mHotSearchRootView);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String result = (String) data;
        try {
            Logger2.debug("" + result);
            JSONObject object = JSON.parseObject(result);
            // getInteger returns an Integer, so a missing "total" fails on unboxing and ends in
            // the catch, which hides the section.
            int total = object.getInteger("total");
            // The isAdded check keeps a late response from touching views of a detached fragment.
            if (total > 0 && searchHistoryFragment.isAdded()) {
                ArrayList<COR0001> list = new ArrayList<>();
                JSONArray tempArray = object.getJSONArray("rows");
                for (int i = 0; i < tempArray.size(); i++) {
                    // each row is "title|collectionId"
                    String[] items = tempArray.getString(i).split("\\|");
                    COR0001 bean = new COR0001();
                    bean.setTitle(items[0]);
                    bean.setCollectionid(items[1]);
                    list.add(bean);
                }
                // The items are replaced wholesale and the adapter is attached again, rather than
                // notified of the change.
                searchHistoryFragment.hotSearchAdapter.items = list;
                searchHistoryFragment.mHotSearchView.setAdapter(searchHistoryFragment.hotSearchAdapter);
                searchHistoryFragment.mHotSearchRootView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger2.debug(e.toString());
            CorpusSearchHistoryFragment.hideIfAdded(searchHistoryFragment, searchHistoryFragment.mHotSearchRootView);
        }
    }

}
