/*
 * Handles the HTTP reply for the mentor filter list of a GeneralSearchFilterFragment, writing into
 * the fragment's category fields: JSON rows become FilterBean entries in categoryFilters, which
 * feed categoryAdapter and categoryGrid, with categorySwitcher moved to child 2. A transport
 * failure, an error code other than 1, no rows, or a parse exception puts categorySwitcher on
 * child 0. Only the transport failure also sends a message through fragment.callback.
 */
package advance.search;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

import app.search.adapter.SingleFilterAdapter;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import image.ImageLoader;
import util.StringUtil;

public class MentorFilterCallback extends HttpCallback {
    public final GeneralSearchFilterFragment fragment;

    public MentorFilterCallback(GeneralSearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("mentor onFailure:")));
        fragment.categorySwitcher.setDisplayedChild(0);
        fragment.callback.onSearchText("导师加载失败，请重试！");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        // The cast happens before the try, so a reply that is not a String is not caught by the
        // handler below.
        String result = (String) object;
        try {
            Logger2.log("mentor onSuccess:" + result);
            JSONObject jsonObject = JSON.parseObject(result);
            // fastjson gives 0 for a missing errorcode, so only an explicit 1 counts as success.
            int errorcode = jsonObject.getIntValue("errorcode");
            if (errorcode == 1) {//调用接口成功
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                if (jsonArray != null && jsonArray.size() > 0) {
                    // Each non-empty reply swaps in a new list; an empty reply leaves the previous
                    // categoryFilters untouched.
                    fragment.categoryFilters = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String code = item.getString("Code") == null ? "" : item.getString("Code");
                        // Name keeps only the part before its first comma, so "A,B" gives "A". A
                        // Name of only commas splits to an empty array, and indexing it throws
                        // into the catch.
                        String name = item.getString("Name") == null ? "" : item.getString("Name").split(",")[0];
                        // A present but non-numeric Count also throws into the catch.
                        int count = item.getString("Count") == null ? 0 : item.getIntValue("Count");
                        FilterBean filterBean = new FilterBean(code, name, count);
                        fragment.categoryFilters.add(filterBean);
                    }
                    ArrayList<FilterBean> filters = fragment.categoryFilters;
                    SingleFilterAdapter adapter = fragment.categoryAdapter;
                    // The adapter holds the same list object as categoryFilters rather than a
                    // copy.
                    adapter.filterType = 3;
                    adapter.filters = filters;
                    adapter.notifyDataSetChanged();
                    fragment.categoryGrid.setAdapter(fragment.categoryAdapter);
                    fragment.categoryGrid.setVisibility(View.VISIBLE);
                    fragment.categorySwitcher.setDisplayedChild(2);
                    Logger2.log(fragment.categoryFilters.toString());
                } else {
                    fragment.categorySwitcher.setDisplayedChild(0);
                }
            } else {
                fragment.categorySwitcher.setDisplayedChild(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.categorySwitcher.setDisplayedChild(0);
        }
    }
}
