/*
 * Receives the reply to the organizers request and builds the fragment's cached hospitalFilters
 * from it. The reply must parse, carry errorcode 1 and have a non-empty rows array. Then each row
 * becomes a FilterBean, the hospital grid gets the filled MulFilterListAdapter and its switcher
 * shows child 2. Any other result leaves hospitalSwitcher on child 0, and only onFailure also
 * reports through the fragment's callback. SponsorItemClickListener later reads hospitalFilters by
 * the tapped position, so the list order here is the order it relies on.
 */
package advance.search;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

import app.search.adapter.MulFilterListAdapter;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;
import okhttp3.Headers;

public class OrganizerResponseHandler extends HttpCallback {
    public final GeneralSearchFilterFragment fragment;

    public OrganizerResponseHandler(GeneralSearchFilterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("organizers onFailure:")));
        // The switcher goes back to child 0 before the message is sent, as on every other failed
        // path.
        this.fragment.hospitalSwitcher.setDisplayedChild(0);
        this.fragment.callback.onSearchText("主办单位加载失败，请重试！");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        // The String cast is outside the try, so a response of another type escapes this method
        // with ClassCastException.
        String text = (String) response;
        JSONArray rows;
        try {
            Logger2.log("organizers onSuccess:" + text);
            JSONObject object = JSON.parseObject(text);
            // A reply without errorcode reads as 0 here and is treated like an error reply.
            if (object.getIntValue("errorcode") != 1) {
                this.fragment.hospitalSwitcher.setDisplayedChild(0);
                return;
            }
            rows = object.getJSONArray("rows");
            // An empty rows array counts as failure, so hospitalFilters is never set to an empty
            // list by this method.
            if (rows == null || rows.size() <= 0) {
                this.fragment.hospitalSwitcher.setDisplayedChild(0);
                return;
            }
            // Replacing the field instead of clearing it means an adapter still holding the old
            // list keeps it until filters is reassigned below.
            this.fragment.hospitalFilters = new ArrayList();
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
                // A row lacking Count gets 0; one with Code "X" and Name "Y" and no Count becomes
                // FilterBean("X", "Y", 0).
                int count = object.getString("Count") == null ? 0 : object.getIntValue("Count");
                this.fragment.hospitalFilters.add(new FilterBean(code, text, count));
            }
            MulFilterListAdapter adapter = this.fragment.hospitalAdapter;
            adapter.filterType = 3;
            adapter.filters = this.fragment.hospitalFilters;
            adapter.notifyDataSetChanged();
            // Attaching the adapter after its data is set means the grid shows the new rows right
            // when it becomes visible.
            this.fragment.hospitalGrid.setAdapter(this.fragment.hospitalAdapter);
            this.fragment.hospitalGrid.setVisibility(View.VISIBLE);
            this.fragment.hospitalSwitcher.setDisplayedChild(2);
            Logger2.log(this.fragment.hospitalFilters.toString());
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the catch path reaches this line; a parse error leaves the switcher on child 0 with
        // no message to the user.
        this.fragment.hospitalSwitcher.setDisplayedChild(0);
        return;
    }
}
