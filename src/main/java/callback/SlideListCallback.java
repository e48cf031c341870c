/*
 * Parses the slide list response as JSON and reads rows only when errorcode is 1. The first row's
 * image id builds the picture URL, which Glide loads into the splash activity's binding. The row's
 * target URL is written into the activity's fields. Every path except a destroyed activity then
 * calls showSkipCountdown, so a bad answer still moves the splash screen on.
 */
package callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.bean.TEM.BannerBean;
import com.drarorel.reader.core.tramp.SplashActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The splash slides: the first one's picture shows as the advert and its target becomes the page
 * the advert opens. With or without a slide the skip countdown then shows.
 */
public class SlideListCallback extends HttpCallback {

    public final SplashActivity activity;

    public SlideListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        // A destroyed activity returns without showing the countdown.
        if (activity.isDestroyed()) return;
        try {
            JSONObject object = JSON.parseObject((String) response);
            // A null parse result or any errorcode other than 1, such as 0, leaves rows null, so
            // no slide is used.
            JSONArray rows = object == null || object.getIntValue("errorcode") != 1 ? null : object.getJSONArray("rows");
            if (rows != null && !rows.isEmpty()) {
                BannerBean slide = rows.getObject(0, BannerBean.class);
                Glide.with(activity)
                        .load("https://images.example/api/image/manalpushimage?id=" + slide.getID())
                        .into(activity.binding.iconOne);
                activity.adUrl = slide.getTargetUrl();
                // True only for a non-empty URL; with no rows, adUrl and skipEnabled keep their
                // earlier values.
                activity.skipEnabled = !TextUtils.isEmpty(slide.getTargetUrl());
            }
        } catch (Exception e) {
            // A parse error or a response that is not a String ends up here and falls through to
            // the countdown.
            Logger2.log(e.getMessage());
        }
        activity.showSkipCountdown();
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.getMessage());
        // The error is logged even for a destroyed activity.
        if (!activity.isDestroyed()) activity.showSkipCountdown();
    }
}
