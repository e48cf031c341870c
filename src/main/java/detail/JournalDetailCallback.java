package detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.core.catalog.para.CatalogParamsHelper;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;

import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * First step of the journal home chain: the journal's detail with its periods and year range, then
 * its latest articles, then the same journals. A failed step shows the reload page (flipper
 * child 2), whose click starts the chain again.
 */
public class JournalDetailCallback extends HttpCallback {
    public final JournalDetailHomeActivity activity;

    public JournalDetailCallback(JournalDetailHomeActivity activity) {
        this.activity = activity;
    }

    public static void showReload(JournalDetailHomeActivity activity) {
        if (!activity.isFinishing() && activity.binding.contentFlipper != null) {
            activity.binding.contentFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log("journal detail onFailure " + e);
        showReload(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            JSONObject map = JSON.parseObject((String) response);
            JSONObject rows = map.getJSONObject("rows");
            if (1 == map.getIntValue("errorcode") && rows != null) {
                activity.journal = JSON.parseObject(rows.toString(), JBS0100.class);
                AppUtils.postJsonMediaType("V5", "https://api.example/m002/api/cjfd/latestarticles",
                        CatalogParamsHelper.getNetFirstParams(activity.journalEntry.getCode(), null),
                        new LatestArticlesCallback(activity));
            } else {
                showReload(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showReload(activity);
        }
    }
}
