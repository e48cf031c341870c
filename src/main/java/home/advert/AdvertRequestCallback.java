/*
 * Handles the advert list response. It parses the JSON body into ADV0200 entries and compares the
 * first entry's sid with the one stored in the Config preferences. When they differ, it loads that
 * entry's image with Glide, and AdvertLoadListener shows the dialog once the image is ready.
 * Failures and parse errors are only logged.
 */
package home.advert;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drarorel.reader.bean.ADV.ADV0200;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import java.util.List;

import http.HttpCallback;

import image.DrawableTarget;

import log.Logger2;

import okhttp3.Headers;

public class AdvertRequestCallback extends HttpCallback {

    public final HomeActivity activity;

    public AdvertRequestCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
    }

    @Override
    public void onSuccess(int status, Headers headers, Object o) {
        String body = (String) o;
        try {
            Logger2.log(body + "");
            List<ADV0200> advList = JSON.parseArray(body, ADV0200.class);
            // A null or empty list ends the handling and nothing is shown.
            if (advList != null && advList.size() > 0) {
                Logger2.log(advList.get(0).toString());
                String sid = "";
                Context context = activity;
                if (context != null) {
                    SharedPreferences config = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
                    sid = config.getString("advertSID", "").trim();
                }
                // The advert whose id is already stored is not shown again
                if (!sid.equals(advList.get(0).getSid())) {
                    // The whole list is passed on so the listener reads the same first advert once
                    // the image is ready.
                    Glide.with(activity).load(advList.get(0).getImg()).into(new DrawableTarget(new AdvertLoadListener(this, advList)));
                }
            }
        } catch (Exception e) {
            // Parse and preference errors are caught and logged here, so they never leave this
            // method.
            Logger2.log(e.toString());
        }
    }

}
