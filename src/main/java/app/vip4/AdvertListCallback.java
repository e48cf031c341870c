/*
 * Handles the response of the advert-list request made in VipInfoCallback. When the reply has a
 * non-empty data array and the VIP activity's isReady flag is false, it shows a centred,
 * cancellable CouponReceiveDialog holding that array. The dialog's listener is a DispatchListener
 * bound to this callback with code 7. Parse errors are printed and ignored, and failures do
 * nothing, so no dialog appears in either case.
 */
package app.vip4;

import android.app.Activity;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.vip.main.OpenVipActivity;

import okhttp3.Headers;

import app.magazine.DispatchListener;
import app.net.ActivityResponseHandler;
import app.vip2.CouponReceiveDialog;

public class AdvertListCallback extends ActivityResponseHandler {
    public final OpenVipActivity vipActivity;

    public AdvertListCallback(OpenVipActivity vipActivity, Activity activity) {
        super(activity);
        this.vipActivity = vipActivity;
    }

    @Override
    public void handleSuccess(int i, Headers headers, String body) {
        try {
            JSONObject result = JSON.parseObject(body);
            JSONArray json = result.getJSONArray("data");
            // A true isReady suppresses the dialog; note the lookup key is lowercase data, unlike
            // the Data key VipInfoCallback reads.
            if (json != null && json.size() > 0 && !vipActivity.isReady) {
                FragmentManager fragmentManager = vipActivity.getSupportFragmentManager();
                DispatchListener listener = new DispatchListener(this, 7);
                CouponReceiveDialog dialog2 = new CouponReceiveDialog();
                dialog2.data = json;
                CouponReceiveDialog dialog = dialog2
                        .setGravity(Gravity.CENTER)
                        .setCancelAble(true)
                        .setAnimation(0);
                dialog.listener = listener;
                dialog.show(fragmentManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(Exception e) {

    }
}
