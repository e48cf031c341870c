package kit.client.app.module.choose.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JOU.JOU0001;
import com.drarorel.reader.core.choose.subs.JourChooseFragment;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The editor's choice journals: a good answer's rows are shown (none shows the empty view);
 * a failed request or a bad answer shows the failure view (switcher child 2).
 */
public class JourChooseCallback extends HttpCallback {

    public final JourChooseFragment fragment;

    public JourChooseCallback(JourChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        try {
            JSONObject json = JSON.parseObject((String) response);
            if (json != null && json.getIntValue("errorcode") == 1) {
                JSONArray rows = json.getJSONArray("rows");
                List<JOU0001> journals = rows == null ? null : rows.toJavaList(JOU0001.class);
                JourChooseFragment.showJournals(fragment, journals);
                return;
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
        showFailure();
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        showFailure();
    }

    public void showFailure() {
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }
}
