/*
 * Receives the reply to the level request sent by LevelFilterClickListener and turns it into the
 * fragment's cached levelFilters. A reply is used only when it parses, has errorcode 1 and holds a
 * non-empty rows array. Then every row becomes a FilterBean, the grid gets the filled adapter and
 * the switcher shows child 2. Every other outcome puts the switcher back on child 0, and only a
 * transport failure also sends a message through the fragment's callback.
 */
package advance.search;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

import app.search.adapter.MulFilterGridAdapter;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;
import okhttp3.Headers;

public class LevelResponseHandler extends HttpCallback {
    public final GeneralSearchFilterFragment fragment;

    public LevelResponseHandler(GeneralSearchFilterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("level onFailure:")));
        // Child 0 is the same state the success path falls back to, so the header looks as it did
        // before the request.
        this.fragment.levelSwitcher.setDisplayedChild(0);
        this.fragment.callback.onSearchText("研究层次加载失败，请重试！");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        // The cast sits outside the try, so a response that is not a String throws
        // ClassCastException out of this method instead of resetting the switcher.
        String text = (String) response;
        JSONArray rows;
        try {
            Logger2.log("level onSuccess:" + text);
            JSONObject object = JSON.parseObject(text);
            // getIntValue gives 0 for a missing errorcode, so such a reply is treated as a failure
            // as well.
            if (object.getIntValue("errorcode") != 1) {
                this.fragment.levelSwitcher.setDisplayedChild(0);
                return;
            }
            rows = object.getJSONArray("rows");
            if (rows == null || rows.size() <= 0) {
                this.fragment.levelSwitcher.setDisplayedChild(0);
                return;
            }
            // A fresh list replaces any earlier cache, so rows are never appended to a previous
            // load.
            this.fragment.levelFilters = new ArrayList();
            int i;
            for (i = 0; i < rows.size(); ++i) {
                object = rows.getJSONObject(i);
                String code = object.getString("Code");
                // text is reused to hold the row's Name. A missing Code or Name becomes "", so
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
                // Count defaults to 0 when absent; for example, a row with Code "A" and Name "B"
                // but no Count becomes FilterBean("A", "B", 0).
                int count = object.getString("Count") == null ? 0 : object.getIntValue("Count");
                this.fragment.levelFilters.add(new FilterBean(code, text, count));
            }
            MulFilterGridAdapter adapter = this.fragment.levelAdapter;
            adapter.filterType = 3;
            adapter.filters = this.fragment.levelFilters;
            adapter.notifyDataSetChanged();
            // The adapter is set on the grid only after its filters are in place, then the grid
            // and child 2 are shown.
            this.fragment.levelGrid.setAdapter(this.fragment.levelAdapter);
            this.fragment.levelGrid.setVisibility(View.VISIBLE);
            this.fragment.levelSwitcher.setDisplayedChild(2);
            Logger2.log(this.fragment.levelFilters.toString());
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through the catch, such as when the text is not valid JSON; no message is
        // sent to the user on this path.
        this.fragment.levelSwitcher.setDisplayedChild(0);
        return;
    }
}
