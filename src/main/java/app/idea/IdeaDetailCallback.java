/*
 * Handles the HTTP response for one note. On success it parses the body, stores the note on the
 * activity and renders it; otherwise it switches the activity's ViewAnimator to another child.
 * Child 2 is shown on transport failure, a nonzero code or any exception in parsing or rendering,
 * and child 3 when data is absent.
 */
package app.idea;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.core.reader.main.IdeaDetailActivity;

import http.HttpCallback;
import okhttp3.Headers;

public class IdeaDetailCallback extends HttpCallback {
    public final IdeaDetailActivity activity;

    public IdeaDetailCallback(IdeaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ViewAnimator animator = activity.binding.switcher;
        if (animator != null) {
            animator.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        // The cast sits before the try, so a non-String result throws out of this method instead
        // of reaching the catch.
        String response = (String) result;
        try {
            JSONObject json = JSON.parseObject(response);
            String msg = json.getString("msg");
            // getIntValue yields 0 when code is absent, so a body without code counts as success.
            if (json.getIntValue("code") == 0) {
                JSON data = json.getJSONObject("data");
                if (data != null) {
                    // The note is stored on the activity before renderNote is called.
                    activity.note = JSON.parseObject(data.toJSONString(), NDL0200.class);
                    activity.renderNote();
                } else {
                    ViewAnimator animator = activity.binding.switcher;
                    if (animator != null) {
                        animator.setDisplayedChild(3);
                    }
                    com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "笔记不存在");
                }
            } else {
                com.lanvarix.utils.library.ToastUtils.showShortToast(activity, msg);
                ViewAnimator animator = activity.binding.switcher;
                if (animator != null) {
                    animator.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            ViewAnimator animator = activity.binding.switcher;
            if (animator != null) {
                animator.setDisplayedChild(2);
            }
        }
    }
}
