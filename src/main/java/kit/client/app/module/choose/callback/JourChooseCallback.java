/*
 * Handles the answer to a journal list request for JourChooseFragment. When errorcode is 1, the
 * "rows" text is parsed into JOU0001 beans and passed to the fragment's static showJournals. Any
 * other code, a parse error or a failed request switches the fragment's switcher to its failure
 * view.
 */
package kit.client.app.module.choose.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JOU.JOU0001;
import com.drarorel.reader.core.choose.subs.JourChooseFragment;

import okhttp3.Headers;

import http.HttpCallback;

public class JourChooseCallback extends HttpCallback {

    public final JourChooseFragment fragment;

    public JourChooseCallback(JourChooseFragment fragment) {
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
            // An answer that is not a JSON object throws here or on the next line and ends in the
            // catch, which also shows the failure view.
            if (object.getIntValue("errorcode") == 1) {
                JourChooseFragment.showJournals(fragment, JSON.parseArray(object.getString("rows"), JOU0001.class));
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
        // Nothing happens when the fragment's mSwitcher is null.
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }
}
