package voice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.core.audio.subs.CourseDetailsProgramFragment;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

import java.util.List;

/**
 * Answer of one page of a course's programs. The first page sets the lock state and shows the
 * list (or the empty view); later pages are appended. Each page that arrives moves the fragment
 * to the next one, and the last page ends loading more. A failure shows the failure view on the
 * first page and the list's retry footer on later ones.
 */
public class VoiceListCallback extends HttpCallback {

    public final CourseDetailsProgramFragment fragment;

    public VoiceListCallback(CourseDetailsProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        showFailure();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        try {
            Logger2.debug((String) response);
            JSONObject json = JSON.parseObject((String) response);
            if (json.getIntValue("code") != 0 || !json.getBooleanValue("success")) {
                showFailure();
                return;
            }
            JSONArray rows = json.getJSONArray("rows");
            if (rows == null || rows.isEmpty()) {
                if (fragment.page == fragment.startPage) {
                    if (fragment.mSwitcherView != null) fragment.mSwitcherView.setDisplayedChild(3);
                } else if (fragment.mRecycleView != null) {
                    fragment.mRecycleView.setNoMore();
                }
                return;
            }
            List<CDP0100> programs = JSON.parseArray(rows.toJSONString(), CDP0100.class);
            CourseDetailsProgramFragment.updateLockState(fragment, json);
            int pageCount = (json.getIntValue("total") - 1) / fragment.pageSize + 1;
            if (fragment.mRecycleView == null) return;
            if (fragment.mSwitcherView != null) fragment.mSwitcherView.setDisplayedChild(1);
            fragment.mRecycleView.setSuccess(programs);
            fragment.page += 1;
            if (fragment.page > pageCount) fragment.mRecycleView.setNoMore();
            if (fragment.listener != null) fragment.listener.onProgramsUpdated(fragment.programs);
        } catch (Exception e) {
            e.printStackTrace();
            showFailure();
        }
    }

    private void showFailure() {
        if (fragment.page == fragment.startPage) {
            if (fragment.mSwitcherView != null) fragment.mSwitcherView.setDisplayedChild(2);
        } else if (fragment.mRecycleView != null) {
            fragment.mRecycleView.setFailure();
        }
    }
}
