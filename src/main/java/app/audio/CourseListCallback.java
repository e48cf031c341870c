package app.audio;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDI.CDI0300;
import com.drarorel.reader.bean.CDI.CDI0400;
import com.drarorel.reader.core.audio.subs.CourseDetailsIntroduceFragment;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Answer of the related courses for a course's introduction: when there are any, the row that
 * leads to the course list and the courses follow the introduction rows. The introduction shows
 * either way; only a failed request shows the failure view, from which the user retries.
 */
public class CourseListCallback extends HttpCallback {

    public final CourseDetailsIntroduceFragment fragment;

    public CourseListCallback(CourseDetailsIntroduceFragment fragment) {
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
                fragment.items.add(new CDI0300());
                fragment.items.addAll(JSON.parseArray(rows.toJSONString(), CDI0400.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CourseDetailsIntroduceFragment.showContent(fragment);
    }
}
