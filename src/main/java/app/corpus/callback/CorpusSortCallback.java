/*
 * Builds the corpus category list from a JSON array of objects with Grade, CateId, Code, Name,
 * ParentCode, Order and SpecialCodes fields. Entries of grade 1 are copied into COR0004 beans,
 * collected in sortFragment.sortList, and then passed to onSortsLoaded. The switcher shows child 2
 * on failure or on a parse error. A null or empty array does nothing, so sortList and the switcher
 * stay as they were.
 */
package app.corpus.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSortFragment;

import java.util.ArrayList;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class CorpusSortCallback extends HttpCallback {

    public final CorpusSortFragment sortFragment;

    public CorpusSortCallback(CorpusSortFragment fragment) {
        sortFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (sortFragment.mSwitcher != null) {
            sortFragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.debug(result);
            JSONArray array = JSON.parseArray(result);
            if (array != null && array.size() > 0) {
                // Each non-empty response creates a new list in place of the old one. If it holds
                // no grade-1 entries, onSortsLoaded still runs, with an empty list.
                sortFragment.sortList = new ArrayList<>();
                COR0004 item;
                JSONObject object;
                for (int i = 0; i < array.size(); i++) {
                    object = array.getJSONObject(i);
                    // only top-level categories are shown
                    if (1 == object.getIntValue("Grade")) {
                        item = new COR0004();
                        item.setCateId(object.getIntValue("CateId"));
                        item.setCode(object.getString("Code"));
                        item.setName(object.getString("Name"));
                        item.setParentCode(object.getString("ParentCode"));
                        item.setOrder(object.getIntValue("Order"));
                        item.setGrade(object.getIntValue("Grade"));
                        item.setSpecialCodes(object.getString("SpecialCodes"));
                        sortFragment.sortList.add(item);
                    }
                }
                CorpusSortFragment.onSortsLoaded(sortFragment, sortFragment.sortList);
            }
        } catch (Exception e) {
            if (sortFragment.mSwitcher != null) {
                sortFragment.mSwitcher.setDisplayedChild(2);
            }
        }
    }

}
