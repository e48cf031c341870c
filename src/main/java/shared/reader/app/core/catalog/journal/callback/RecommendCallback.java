/*
 * Feeds the hot-recommend fragment from its HTTP reply. An errorcode of 1 passes the "rows" array,
 * parsed as JOU0001 beans, to the fragment's static showRecommendList. Any other code, a parse
 * error or a failed request turns the fragment's switcher to its failure view through showFailure.
 */
package shared.reader.app.core.catalog.journal.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JOU.JOU0001;
import com.drarorel.reader.core.catalog.subs.fragment.JournalHotRecommendFragment;

import okhttp3.Headers;

import http.HttpCallback;

public class RecommendCallback extends HttpCallback {

    public final JournalHotRecommendFragment fragment;

    public RecommendCallback(JournalHotRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        showFailure();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String result = (String) data;
        try {
            JSONObject object = JSON.parseObject(result);
            if (object.getIntValue("errorcode") == 1) {
                JournalHotRecommendFragment.showRecommendList(fragment, JSON.parseArray(object.getString("rows"), JOU0001.class));
            } else {
                showFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showFailure();
        }
    }

    // Switcher child 2 is the failure view, whose tap loads again
    public void showFailure() {
        // The switcher may not exist yet or any longer, in which case the failure passes silently.
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }
}
