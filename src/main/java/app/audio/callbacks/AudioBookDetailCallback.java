/*
 * Handles the audio book detail request. A valid reply is turned into an ADI0001 and bound to the
 * activity, and every other outcome shows the third child (index 2) of the activity's
 * mSwitcherView. A reply counts as valid only when code is 0, success is true and the activity is
 * not finishing.
 */
package app.audio.callbacks;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class AudioBookDetailCallback extends HttpCallback {

    public final AudioBookDetailActivity activity;

    public AudioBookDetailCallback(AudioBookDetailActivity audioBookDetailActivity) {
        this.activity = audioBookDetailActivity;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        // A transport failure shows child 2, and nothing changes when the switcher is null.
        ViewAnimator viewAnimator = this.activity.mSwitcherView;
        if (viewAnimator != null) {
            viewAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        try {
            Logger2.debug(body);
            JSONObject json = JSON.parseObject(body);
            int code = json.getIntValue("code");
            // getBoolean gives a Boolean that is null when success is absent, and unboxing it
            // throws into the catch, as does an unparsable body.
            boolean success = json.getBoolean("success");
            if (code == 0 && success && !this.activity.isFinishing()) {
                // rows is written back to a JSON string and parsed again to get a typed ADI0001,
                // and a missing rows object throws into the catch.
                AudioBookDetailActivity.bindData(this.activity, JSON.parseObject(json.getJSONObject("rows").toJSONString(), ADI0001.class));
                return;
            }
            // Reached for a non-zero code, a false success flag or a finishing activity; for
            // example, code 0 with success true on a finishing activity still switches to child 2.
            ViewAnimator viewAnimator = this.activity.mSwitcherView;
            if (viewAnimator != null) {
                viewAnimator.setDisplayedChild(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ViewAnimator viewAnimator = this.activity.mSwitcherView;
            if (viewAnimator != null) {
                viewAnimator.setDisplayedChild(2);
            }
        }
    }
}
