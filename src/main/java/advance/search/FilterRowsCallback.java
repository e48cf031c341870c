package advance.search;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import okhttp3.Headers;
import util.StringUtil;

/**
 * Reply of one section of SearchFilterFragment's filter request ("rows" of Code, Name, Count).
 * Rows fill the section through show; an errorcode other than 1, no rows or a bad body close the
 * section again (switcher child 0), and only a failed request also tells the host.
 */
public abstract class FilterRowsCallback extends HttpCallback {
    public final SearchFilterFragment fragment;
    public final String section;
    public final String failureText;

    public FilterRowsCallback(SearchFilterFragment fragment, String section, String failureText) {
        this.fragment = fragment;
        this.section = section;
        this.failureText = failureText;
    }

    /** The section's switcher. */
    public abstract ViewAnimator switcher();

    /** Stores the rows as the section's items and shows them (switcher child 2). */
    public abstract void show(ArrayList<FilterBean> rows);

    /** How a row's Name is shown. */
    public String name(String name) {
        return name;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder(section + " onFailure:")));
        switcher().setDisplayedChild(0);
        fragment.callback.onSearchText(failureText);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            Logger2.log(section + " onSuccess:" + response);
            JSONObject object = JSON.parseObject((String) response);
            JSONArray rows = object.getIntValue("errorcode") == 1 ? object.getJSONArray("rows") : null;
            if (rows == null || rows.size() == 0) {
                switcher().setDisplayedChild(0);
                return;
            }
            ArrayList<FilterBean> items = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String code = row.getString("Code") == null ? "" : row.getString("Code");
                String name = row.getString("Name") == null ? "" : name(row.getString("Name"));
                int count = row.getString("Count") == null ? 0 : row.getIntValue("Count");
                items.add(new FilterBean(code, name, count));
            }
            show(items);
            switcher().setDisplayedChild(2);
        } catch (Exception e) {
            e.printStackTrace();
            switcher().setDisplayedChild(0);
        }
    }
}
