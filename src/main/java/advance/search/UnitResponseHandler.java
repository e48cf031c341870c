/*
 * Receives the reply to the unit request from UnitFilterClickListener and builds the fragment's
 * cached organFilters. Only a reply that parses, has errorcode 1 and a non-empty rows array is
 * used. Its rows become FilterBeans, the organ grid gets the filled MultiFilterAdapter, and the
 * switcher shows child 2. Every other result puts organSwitcher back on child 0, and only a
 * transport failure also sends a message through the fragment's callback. FilterItemClickListener
 * kind 1 later indexes organFilters by the tapped position.
 */
package advance.search;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

import app.search.adapter.MultiFilterAdapter;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;
import okhttp3.Headers;

public class UnitResponseHandler extends HttpCallback {
    public final GeneralSearchFilterFragment fragment;

    public UnitResponseHandler(GeneralSearchFilterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("unit onFailure:")));
        // Resetting to child 0 here matches the state the success path leaves after a bad reply.
        this.fragment.organSwitcher.setDisplayedChild(0);
        this.fragment.callback.onSearchText("机构加载失败，请重试！");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        // This cast is outside the try, so a non-String response throws ClassCastException out of
        // onSuccess.
        String text = (String) response;
        JSONArray rows;
        try {
            Logger2.log("unit onSuccess:" + text);
            JSONObject object = JSON.parseObject(text);
            // A missing errorcode reads as 0, so such a reply is handled as an error.
            if (object.getIntValue("errorcode") != 1) {
                this.fragment.organSwitcher.setDisplayedChild(0);
                return;
            }
            rows = object.getJSONArray("rows");
            // Empty rows count as failure, so organFilters is not set to an empty list here.
            if (rows == null || rows.size() <= 0) {
                this.fragment.organSwitcher.setDisplayedChild(0);
                return;
            }
            // A new list replaces the cache rather than extending it, so each successful load
            // starts from nothing.
            this.fragment.organFilters = new ArrayList();
            int i;
            for (i = 0; i < rows.size(); ++i) {
                object = rows.getJSONObject(i);
                String code = object.getString("Code");
                // text is reused for the row's Name. A missing Code or Name becomes "", so
                // FilterBean never receives null.
                text = "";
                if (code == null) {
                    code = "";
                } else {
                    code = object.getString("Code");
                }
                if (object.getString("Name") != null) {
                    text = object.getString("Name");
                }
                // Count falls back to 0; a row with Code "U1", Name "N" and no Count becomes
                // FilterBean("U1", "N", 0).
                int count = object.getString("Count") == null ? 0 : object.getIntValue("Count");
                this.fragment.organFilters.add(new FilterBean(code, text, count));
            }
            MultiFilterAdapter adapter = this.fragment.organAdapter;
            adapter.filterType = 3;
            adapter.filters = this.fragment.organFilters;
            adapter.notifyDataSetChanged();
            // The adapter already holds the new list when it is attached, so the grid shows the
            // fresh rows right away.
            this.fragment.organGrid.setAdapter(this.fragment.organAdapter);
            this.fragment.organGrid.setVisibility(View.VISIBLE);
            this.fragment.organSwitcher.setDisplayedChild(2);
            Logger2.log(this.fragment.organFilters.toString());
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the catch; a reply that is not valid JSON, for instance, ends here
        // without a message to the user.
        this.fragment.organSwitcher.setDisplayedChild(0);
        return;
    }
}
