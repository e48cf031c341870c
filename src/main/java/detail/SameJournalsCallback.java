package detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JDH.JDH0700;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;

import http.HttpCallback;
import okhttp3.Headers;

/**
 * Last step of the journal home chain: the journals like this one (at most six), then the screen is
 * built. Without them the screen is built all the same, with no related block.
 */
public class SameJournalsCallback extends HttpCallback {
    public final JournalDetailHomeActivity activity;

    public SameJournalsCallback(JournalDetailHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        JournalDetailHomeActivity.populateView(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            JSONObject map = JSON.parseObject((String) response);
            if (1 == map.getIntValue("errorcode")) {
                activity.relatedJournals = JSON.parseArray(map.getString("rows"), JDH0700.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JournalDetailHomeActivity.populateView(activity);
    }
}
