/*
 * Handles the reply to the activity's voice list request by parsing the JSON response. When the
 * code is 0, it records the book's bought state from "isbuy" and shows the "rows" array parsed as
 * ADU0100 items. A network failure, a non-zero code or a parsing exception switches the activity's
 * view animator to child 2, if that animator exists.
 */
package app.dalterio;

import http.HttpCallback;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADU.ADU0100;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;

import java.util.List;

import log.Logger2;

import okhttp3.Headers;

public class DalteRioCallback extends HttpCallback {
    public final DalteRioActivity activity;

    public DalteRioCallback(DalteRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ViewAnimator anim = activity.mAnim;
        if (anim != null) {
            anim.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object o) {
        String result = (String) o;
        try {
            Logger2.log(result);
            JSONObject jObject = JSON.parseObject(result);

            // fastjson's getIntValue yields 0 for a missing field, so a response without "code"
            // takes the success branch.
            if (jObject.getIntValue("code") == 0) {
                activity.book.setBuy(jObject.getBoolean("isbuy"));
                String json = jObject.getString("rows");
                List<ADU0100> books = JSON.parseArray(json, ADU0100.class);
                DalteRioActivity.showVoiceList(activity, books);
            } else {
                ViewAnimator anim = activity.mAnim;
                if (anim != null) {
                    anim.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
            ViewAnimator anim = activity.mAnim;
            if (anim != null) {
                anim.setDisplayedChild(2);
            }
        }
    }
}
