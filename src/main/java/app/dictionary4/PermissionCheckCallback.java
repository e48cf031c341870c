/*
 * Handles the reply to a permission check for a dictionary whose info bean was loaded earlier and
 * is passed in. On success the boolean "rows" picks the child of mBuySwitcherView, mSwitcherView
 * shows child 1, and the stored bean goes to onDictionaryInfoUpdated. A transport failure, a false
 * success flag or a parse exception shows child 2 instead; a failure or parse exception is also
 * logged with a prefix.
 */
package app.dictionary4;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.DictionaryDetailInfoBean;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailBaseActivity;

import http.HttpCallback;
import util.StringUtil;
import image.ImageLoader;
import log.Logger2;

import okhttp3.Headers;

public class PermissionCheckCallback extends HttpCallback {

    public final DictionaryDetailBaseActivity activity;
    public final DictionaryDetailInfoBean bean;

    public PermissionCheckCallback(DictionaryDetailBaseActivity act, DictionaryDetailInfoBean val) {
        activity = act;
        bean = val;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("校验权限请求失败:")));
        if (activity.mSwitcherView != null)
            activity.mSwitcherView.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String response = (String) object;
        try {
            JSONObject root = JSON.parseObject(response);
            if (root.getBoolean("success")) {
                // The null check makes a missing or null "rows" count as false, giving buy child
                // 0; only an explicit true selects child 1.
                if (root.getBoolean("rows") != null && root.getBoolean("rows")) {
                    if (activity.mBuySwitcherView != null)
                        activity.mBuySwitcherView.setDisplayedChild(1);
                } else {
                    if (activity.mBuySwitcherView != null)
                        activity.mBuySwitcherView.setDisplayedChild(0);
                }
                if (activity.mSwitcherView != null)
                    activity.mSwitcherView.setDisplayedChild(1);
                // Called only after both switchers are set, so the activity sees the updated views
                // when it gets the bean.
                activity.onDictionaryInfoUpdated(bean);
            } else if (activity.mSwitcherView != null)
                activity.mSwitcherView.setDisplayedChild(2);
        } catch (Exception e) {
            Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("校验权限解析失败:")));
            if (activity.mSwitcherView != null)
                activity.mSwitcherView.setDisplayedChild(2);
        }
    }

}
