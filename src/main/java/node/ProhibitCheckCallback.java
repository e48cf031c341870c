/*
 * Stores the node activity and a prepared NodeDownloadTask. An allowed answer runs that task
 * directly. Every other answer, and every failed request, goes through refuse, which puts the
 * jou_node_down_anim animator back to child 0 and shows a short toast.
 */
package node;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.lanvarix.utils.library.ToastUtils;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The answer to whether an article may be downloaded ({"errorcode":1,"rows":{"prohibit":bool}}):
 * allowed runs the download task; prohibited, an error answer or a failure shows a message and puts
 * the download button back.
 */
public class ProhibitCheckCallback extends HttpCallback {
    public final JouNodeActivity activity;
    public final NodeDownloadTask task;

    public ProhibitCheckCallback(JouNodeActivity activity, NodeDownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        try {
            Logger2.log((String) response);
            JSONObject object = JSON.parseObject((String) response);
            // If the answer does not parse into an object, this line throws and the catch refuses.
            JSONObject rows = object.getJSONObject("rows");
            // All three conditions must hold. getBooleanValue reads a missing "prohibit" as false,
            // so rows without that key count as allowed.
            if (object.getIntValue("errorcode") == 1 && rows != null && !rows.getBooleanValue("prohibit")) {
                task.run();
            } else {
                refuse("该文献暂不提供下载");
            }
        } catch (Exception e) {
            refuse("该文献暂不提供下载");
        }
    }

    @Override
    public void onFailure(Exception e) {
        refuse("网络连接错误");
    }

    public final void refuse(String message) {
        // When the activity has no rootView, the animator reset is skipped, but the toast is still
        // shown.
        ViewAnimator animator = activity.rootView == null ? null : activity.rootView.findViewById(R.id.jou_node_down_anim);
        if (animator != null) {
            animator.setDisplayedChild(0);
        }
        ToastUtils.showShortToast(activity, message);
    }
}
