package app.audio.callbacks;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Every failure path, whether a network error, a rejected response or a parse error, shows child 2
 * of mSwitcherView.
 */
public class AudioBookDetailCallback extends HttpCallback {

    public final AudioBookDetailActivity activity;

    public AudioBookDetailCallback(AudioBookDetailActivity audioBookDetailActivity) {
        this.activity = audioBookDetailActivity;
    }

    @Override
    public void onFailure(Exception e2) {
        e2.printStackTrace();
        ViewAnimator viewAnimator = this.activity.mSwitcherView;
        if (viewAnimator != null) {
            // The switcher must have at least three children for index 2 to exist.
            viewAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int i2, Headers headers, Object obj) {
        String str = (String) obj;
        try {
            Logger2.debug(str);
            JSONObject parseObject = JSON.parseObject(str);
            int intValue = parseObject.getIntValue("code");
            boolean booleanValue = parseObject.getBoolean("success");
            // Data binds only when code is 0, success is true and the activity is not finishing. A
            // finishing activity also ends up on child 2.
            if (intValue == 0 && booleanValue && !this.activity.isFinishing()) {
                AudioBookDetailActivity.bindData(this.activity, JSON.parseObject(parseObject.getJSONObject("rows").toJSONString(), ADI0001.class));
                return;
            }
            ViewAnimator viewAnimator = this.activity.mSwitcherView;
            if (viewAnimator != null) {
                viewAnimator.setDisplayedChild(2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            ViewAnimator viewAnimator2 = this.activity.mSwitcherView;
            if (viewAnimator2 != null) {
                viewAnimator2.setDisplayedChild(2);
            }
        }
    }
}
