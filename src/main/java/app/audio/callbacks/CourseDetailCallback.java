package app.audio.callbacks;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Every failure path, whether a network error, a rejected response or a parse error, shows child 2
 * of mSwitcherView.
 */
public class CourseDetailCallback extends HttpCallback {

    public final CourseDetailsActivity activity;

    public CourseDetailCallback(CourseDetailsActivity courseDetailsActivity) {
        this.activity = courseDetailsActivity;
    }

    @Override
    public void onFailure(Exception e2) {
        e2.printStackTrace();
        ViewAnimator viewAnimator = this.activity.mSwitcherView;
        if (viewAnimator != null) {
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
            // Binding requires code 0, a true success flag and a live activity. A finishing
            // activity falls through to child 2.
            if (intValue == 0 && booleanValue && !this.activity.isFinishing()) {
                CourseDetailsActivity.bindCourse(this.activity, JSON.parseObject(parseObject.getJSONObject("rows").toJSONString(), CDI0001.class));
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
