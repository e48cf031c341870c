package detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JDH.JDH0300;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;

import http.HttpCallback;
import okhttp3.Headers;

/**
 * Second step of the journal home chain: the latest issue ("LatestPeriod", blank for a net-first
 * list) and its articles ("Rows"); then the same journals are asked for.
 */
public class LatestArticlesCallback extends HttpCallback {
    public final JournalDetailHomeActivity activity;

    public LatestArticlesCallback(JournalDetailHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        JournalDetailCallback.showReload(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            JSONObject map = JSON.parseObject((String) response);
            if (1 == map.getIntValue("errorcode")) {
                activity.period = map.getString("LatestPeriod");
                activity.articles = JSON.parseArray(map.getString("Rows"), JDH0300.class);
                JournalDetailHomeActivity.requestSameJournals(activity);
            } else {
                JournalDetailCallback.showReload(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JournalDetailCallback.showReload(activity);
        }
    }
}
