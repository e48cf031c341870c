/*
 * Handles the organisation-info reply for the recycle-bin screen. The body is logged and parsed as
 * JSON. When the reply reports success, its orgInfo string is parsed into an RLA0002 kept on the
 * activity, and that object's background picture is drawn, blurred and darkened, into the
 * activity's icon view.
 */
package app.bookshelf.callbacks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import engine.ScaleType;

import http.HttpCallback;
import log.Logger2;

import okhttp3.Headers;

import image.ImageOptions;
import com.bumptech.glide.load.MultiTransformation;

public class RecycleBinOrgInfoCallback extends HttpCallback {
    public final RecycleBinActivity activity;

    public RecycleBinOrgInfoCallback(RecycleBinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object body) {
        // This cast happens before the try, so a body that is not a String is not caught here.
        String content = (String) body;
        try {
            Logger2.info(content);
            JSONObject json = JSON.parseObject(content);
            // A missing "code" key reads as 0, so it passes the success check whenever "data" is
            // an object.
            int result = json.getIntValue("code");
            JSONObject object = json.getJSONObject("data");
            if (result == 0 && object != null) {
                String orgInfoString = object.getString("orgInfo");
                activity.orgInfo = JSON.parseObject(orgInfoString, RLA0002.class);
                // Blur radius 15 at sampling 1, then a black overlay at alpha 0x88 (about 53%).
                // The result goes into iconView, not a back view.
                Glide.with(activity).load(activity.orgInfo.getAppbgpic())
                        .apply(ImageOptions.bitmapTransform(
                                new MultiTransformation<>(
                                        new BlurTransformation(15, 1),
                                        new ColorFilterTransformation(0x88000000)))
                                .centerCrop()
                                .scaleType(ScaleType.DEFAULT))
                        .into(activity.binding.iconView);
            }
        } catch (Exception e) {
            // A parse or load failure is only printed, and the icon stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
