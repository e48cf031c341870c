/*
 * Handles the reply to a paged scholar-list request for one JaldaZaActivity, the same way as the
 * info callback but for a differently shaped body. It parses the JSON, sets totalPages, and then
 * either appends the ScholarBean rows, shows flipper child 3 for an empty first page, or calls
 * showLoadError. hasMore is reset to true on every outcome.
 */
package app.jaldaza;

import android.widget.ViewAnimator;

import http.HttpCallback;
import log.Logger2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.ScholarBean;
import com.drarorel.reader.core.rsscenter.main.JaldaZaActivity;

import java.util.List;

import okhttp3.Headers;

public class JaldaZaListCallback extends HttpCallback {

    public final JaldaZaActivity activity;

    public JaldaZaListCallback(JaldaZaActivity activity) {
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
        try {
            activity.hasMore = true;
            Logger2.debug("" + response);
            JSONObject object = JSON.parseObject(response);
            // Here success is flagged by "error" equal to 1, and the paging data sits in a nested
            // "content" object.
            if (1 == object.getIntValue("error")) {
                // If "content" is missing, contentObj is null and the next line throws; the catch
                // turns that into a load error.
                JSONObject contentObj = object.getJSONObject("content");
                // Page size is 20, so a total of 45 gives (45-1)/20+1 = 3 pages. A total of 0
                // keeps the previous count.
                activity.totalPages = (contentObj.getIntValue("total") == 0 ? activity.totalPages : (contentObj.getIntValue("total") - 1) / 20 + 1);
                List<ScholarBean> authors = JSON.parseArray(contentObj.getString("rows"), ScholarBean.class);
                // An empty result on page 1 means there is nothing to show. On any later page it
                // is reported as an error.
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
            JaldaZaActivity.showLoadError(activity);
            e.printStackTrace();
        }
    }

}
