package payload;

import com.alibaba.fastjson.JSONObject;

/**
 * The body of a "manualpush" request (slides, banners): which place of the app the pushed images
 * are for, from this Android client.
 */
public class PushPayloads {

    public static String build(int position) {
        JSONObject body = new JSONObject();
        body.put("position", position);
        body.put("platform", "android");
        return body.toJSONString();
    }
}
