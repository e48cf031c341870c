/*
 * Handles the card-package info reply for the season card page and starts the next request. On
 * code 1 the whole JSON object is cached on the activity. An authentication-status request for the
 * logged-in user is then posted, and SeasonCardAuthCallback later sets up the pager from its
 * reply. Every failure path switches mSwitcherView to child 2 instead.
 */
package app.card.buy;

import android.widget.ViewAnimator;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;

import app.session.UserPrefs;
import app.util.AppUtils;

import log.Logger2;

import java.util.LinkedHashMap;

import okhttp3.Headers;

/**
 * 卡包信息获取回调
 */
public class SeasonCardInfoCallback extends HttpCallback {

    private final BuySeasonCardActivity activity;

    public SeasonCardInfoCallback(BuySeasonCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        /* 页面状态切换：加载失败 */
        ViewAnimator switcher = activity.mSwitcherView;
        // The switcher is changed only when mSwitcherView is non-null.
        if (switcher != null) {
            switcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String respStr = (String) response;
        try {
            Logger2.log(respStr);
            JSONObject json = JSON.parseObject(respStr);
            // A missing code field throws on unboxing and is handled by the catch below.
            int code = json.getInteger("code");
            /* 获取卡包信息成功 */
            if (code == 1) {
                /* 缓存卡包信息 */
                activity.cardParams = json;
                /* 验证用户认证信息 */
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // The request body carries only the login name from UserPrefs.
                params.put("username", UserPrefs.getLoginName());
                AppUtils.postJsonWithBody("https://api.reader.example/m022/api/user/authentication/status.html", params, new SeasonCardAuthCallback(activity));
            } else {
                ViewAnimator switcher = activity.mSwitcherView;
                if (switcher != null) {
                    /* 页面状态切换：加载失败 */
                    switcher.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            /* 页面状态切换：加载失败 */
            ViewAnimator switcher = activity.mSwitcherView;
            if (switcher != null) {
                switcher.setDisplayedChild(2);
            }
        }
    }
}
