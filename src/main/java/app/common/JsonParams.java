package app.common;

import com.alibaba.fastjson.JSONObject;

/**
 * Request bodies built as JSON objects, their keys kept in the order they are put.
 */
public class JsonParams {

    public static JSONObject of(String key, Object value) {
        JSONObject object = new JSONObject(true);
        object.put(key, value);
        return object;
    }
}
