/*
 * Handles the response of a journal list request for a ValviVexHistoryFragment. On success with
 * errorcode 1 it parses the rows array into JournalChannelMoreBean objects and stores them in the
 * fragment's recommendJournals. Whatever the outcome (network failure, another error code or a
 * parse exception), it then calls requestRecommended on the fragment, so the next step always
 * runs.
 */
package app.valvivex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;
import com.drarorel.reader.core.rsscenter.subs.fragment.ValviVexHistoryFragment;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class JournalListCallback extends HttpCallback {
    public final ValviVexHistoryFragment fragment;

    public JournalListCallback(ValviVexHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        ValviVexHistoryFragment.requestRecommended(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String content = (String) response;

        try {
            Logger2.debug(content);
            JSONObject o = JSON.parseObject(content);
            int error = o.getIntValue("errorcode");
            // Any other code leaves recommendJournals unchanged.
            if (1 == error) {
                List<JournalChannelMoreBean> rows = JSON.parseArray(o.getString("rows"), JournalChannelMoreBean.class);
                fragment.recommendJournals = rows;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 信息解析失败
        } finally {
            // This also runs after a parse exception, so a bad body never stops the follow-up
            // call.
            ValviVexHistoryFragment.requestRecommended(fragment);
        }
    }
}
