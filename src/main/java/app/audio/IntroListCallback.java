package app.audio;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADI.ADI0300;
import com.drarorel.reader.bean.ADI.ADI0400;
import com.drarorel.reader.core.audio.subs.AudioBookDetailIntroduceFragment;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Answer of the related audio books for an audio book's introduction: when there are any, a
 * heading row and the books follow the introduction rows. The introduction shows either way; only
 * a failed request shows the failure view, from which the user retries.
 */
public class IntroListCallback extends HttpCallback {

    public final AudioBookDetailIntroduceFragment fragment;

    public IntroListCallback(AudioBookDetailIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        fragment.loaded = false;
        if (fragment.mSwitcherView != null) fragment.mSwitcherView.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            Logger2.debug((String) response);
            JSONObject json = JSON.parseObject((String) response);
            JSONArray rows = json.getJSONArray("rows");
            if (json.getIntValue("code") == 0 && rows != null && rows.size() > 0) {
                fragment.items.add(new ADI0300());
                fragment.items.addAll(JSON.parseArray(rows.toJSONString(), ADI0400.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.showContent();
    }
}
