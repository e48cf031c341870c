/*
 * Handles the HTTP reply for a dictionary's basic info. On success fastjson parses the body, maps
 * rows.info to a DictionaryDetailInfoBean and hands it to the activity through
 * onDictionaryInfoLoaded. A transport failure, a false success flag or any exception while parsing
 * instead switches the activity's mSwitcherView to child 2.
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

public class DictionaryInfoCallback extends HttpCallback {

    public final DictionaryDetailBaseActivity activity;

    public DictionaryInfoCallback(DictionaryDetailBaseActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(Exception e) {
        // Logs the exception message appended to a fixed prefix, then shows child 2 like the other
        // failure paths.
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("工具书基本信息请求失败:")));
        if (activity.mSwitcherView != null)
            activity.mSwitcherView.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String response = (String) object;
        try {
            Logger2.log("工具书基本信息请求成功:" + response);
            JSONObject root = JSON.parseObject(response);
            // getBoolean yields a Boolean, so a missing "success" key unboxes null and throws; the
            // catch below turns that into child 2.
            if (root.getBoolean("success")) {
                // A missing rows or info object throws here, and that case also ends in child 2
                // through the catch.
                JSONObject info = root.getJSONObject("rows").getJSONObject("info");
                DictionaryDetailInfoBean bean = JSON.parseObject(info.toJSONString(), DictionaryDetailInfoBean.class);
                activity.onDictionaryInfoLoaded(bean);
            } else {
                if (activity.mSwitcherView != null)
                    activity.mSwitcherView.setDisplayedChild(2);
            }
        } catch (Exception e) {
            if (activity.mSwitcherView != null)
                activity.mSwitcherView.setDisplayedChild(2);
        }
    }

}
