/*
 * Handles the VIP info response for OpenVipActivity. A successful reply with a non-empty Data
 * array is posted to the view model's list data. A successful reply without data starts an
 * advert-list request handled by AdvertListCallback instead. loadVipList is called on every path,
 * including an unsuccessful reply, a parse error or a network failure.
 */
package app.vip4;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.vip.main.OpenVipActivity;

import java.util.LinkedHashMap;

import okhttp3.Headers;

import app.net.ActivityResponseHandler;
import app.session.UserPrefs;
import app.util.AppUtils;

public class VipInfoCallback extends ActivityResponseHandler {
    public final OpenVipActivity vipActivity;

    public VipInfoCallback(OpenVipActivity vipActivity, Activity activity) {
        super(activity);
        this.vipActivity = vipActivity;
    }

    @Override
    public void handleSuccess(int i, Headers headers, String body) {
        try {
            JSONObject result = JSON.parseObject(body);
            // getBooleanValue yields false when Success is missing, so such a reply skips both
            // branches and only reaches loadVipList.
            if (result.getBooleanValue("Success")) {
                JSONArray data = result.getJSONArray("Data");
                if (data != null && data.size() > 0) {
                    vipActivity.vipViewModel.getListData().setValue(data);
                } else {
                    // No VIP data: request the advert list instead
                    AdvertListCallback callback = new AdvertListCallback(vipActivity, vipActivity);
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    // The advert request is keyed by the current user id taken from UserPrefs.
                    params.put("idenId", UserPrefs.getUid());
                    AppUtils.getApiWithParamsOnly("https://wap.reader.example/vip/app/advert/list.html", params, callback);
                }
            }
            vipActivity.loadVipList();

        } catch (Exception e) {
            vipActivity.loadVipList();
        }
    }

    @Override
    public void handleFailure(Exception e) {
        vipActivity.loadVipList();
    }
}
