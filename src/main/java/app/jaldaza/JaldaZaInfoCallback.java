/*
 * Handles the reply to a paged scholar-list request for one JaldaZaActivity. It parses the JSON
 * body with fastjson, updates the activity's totalPages, and then does one of three things:
 * appends the parsed ScholarBean rows, switches the activity's flipper to child 3 when the first
 * page comes back empty, or reports a load error. Both the success path and the failure path set
 * hasMore back to true first.
 */
package app.jaldaza;

import android.widget.ViewAnimator;

import util.StringUtil;
import http.HttpCallback;
import log.Logger2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.ScholarBean;
import com.drarorel.reader.core.rsscenter.main.JaldaZaActivity;

import java.util.List;

import okhttp3.Headers;

public class JaldaZaInfoCallback extends HttpCallback {

    public final JaldaZaActivity activity;

    public JaldaZaInfoCallback(JaldaZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hasMore = true;
        JaldaZaActivity.showLoadError(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object content) {
        String response = (String) content;
        activity.hasMore = true;
        Logger2.debug(StringUtil.concat("", response));
        try {
            JSONObject object = JSON.parseObject(response);
            // Success is signalled by "errorcode" equal to 1, with "total" and "rows" at the top
            // level of the object.
            if (1 == object.getIntValue("errorcode")) {
                // Assumes 20 rows per page, so a total of 41 gives (41-1)/20+1 = 3 pages and a
                // total of 20 gives 1 page. A total of 0 keeps the earlier value.
                activity.totalPages = (object.getIntValue("total") == 0 ? activity.totalPages : (object.getIntValue("total") - 1) / 20 + 1);
                List<ScholarBean> authors = JSON.parseArray(object.getString("rows"), ScholarBean.class);
                // An empty page shows the empty view only on page 1. On later pages it is treated
                // as a load error.
                if (authors == null || authors.size() <= 0) {
                    if (activity.page == 1) { // 第一次
                        ViewAnimator animator = activity.binding.flipper;
                        if (animator != null) {
                            animator.setDisplayedChild(3);
                        }
                    } else JaldaZaActivity.showLoadError(activity);
                } else JaldaZaActivity.appendAuthors(activity, authors);
            } else JaldaZaActivity.showLoadError(activity);
        } catch (Exception e) {
            // Any exception from parsing or from the activity calls ends up shown as a load error.
            JaldaZaActivity.showLoadError(activity);
            e.printStackTrace();
        }
    }

}
