/*
 * On an answer with errorcode 1, parses "rows" into PressBean objects and passes them to
 * JournalDao.syncJournals. If the fragment's adapter and switcher exist, it then asks the fragment
 * to redraw from storage. Both the success and failure paths end by calling setRefreshState(false)
 * on the fragment.
 */
package navigator.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.navigator.subs.impl.FocusFragment;

import java.util.ArrayList;
import java.util.List;

import app.database.JournalDao;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The journals the user follows, as the server has them: they replace the stored ones, and the
 * followed tab shows the stored list again. Refreshing stops on every path.
 */
public class FocusLoadCallback extends HttpCallback {

    public final FocusFragment fragment;

    public FocusLoadCallback(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        try {
            JSONObject json = JSON.parseObject((String) response);
            // Any other errorcode, or an answer that does not parse, leaves the stored journals as
            // they are.
            if (json != null && json.getIntValue("errorcode") == 1) {
                JSONArray rows = json.getJSONArray("rows");
                // A missing rows array is passed on as an empty list rather than skipped.
                List<PressBean> presses = rows == null ? new ArrayList<>() : rows.toJavaList(PressBean.class);
                JournalDao.getInstance().syncJournals(presses);
                // The redraw is skipped when the fragment has no adapter or switcher yet; only
                // storage is updated.
                if (fragment.adapter != null && fragment.mSwitcher != null) fragment.onJournalRssChanged();
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
        // This sits after the try/catch, so refreshing also stops when parsing threw.
        fragment.setRefreshState(false);
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        fragment.setRefreshState(false);
    }
}
