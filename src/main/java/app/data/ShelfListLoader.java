/*
 * Sends the auth map and three query parameters (organisation id, login name, typeid) through
 * AppUtils.getApiWithQuery and turns the JSON answer into rows of the caller's type. Results come
 * back only through the Listener. Each answer the HTTP callback gets leads to one listener call,
 * either onLoaded or onFailed. The loader holds no lifecycle, so callers must check that their
 * view still exists.
 */
package app.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;

/**
 * Reads one kind of item (typeid 1 books, 2 journals, 3 literature) of the organisation bookshelf,
 * or of its recycle bin, for the signed-in reader. The answer is {code, data: {rows: [...]}};
 * code 0 is success.
 */
public final class ShelfListLoader {

    public static final String SHELF_URL = "https://shelf.example/orglibapi/shelf/getshelf";
    public static final String RECYCLE_URL = "https://shelf.example/orglibapi/shelf/getrecycle";

    public interface Listener<T> {
        void onLoaded(List<T> rows);

        void onFailed();
    }

    /**
     * Only static use; no instances.
     */
    private ShelfListLoader() {
    }

    public static <T> void load(Context context, String url, int typeId, final Class<T> type, final Listener<T> listener) {
        // The organisation id is read twice, once for the auth parameters and once as the orgid
        // query value.
        LinkedHashMap authMap = AppUtils.buildAuthParams(AppUtils.bindOrgId(context), AppUtils.bindTicket(context));
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", AppUtils.bindOrgId(context));
        params.put("username", UserPrefs.getLoginName());
        params.put("typeid", String.valueOf(typeId));
        AppUtils.getApiWithQuery(url, authMap, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                listener.onFailed();
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                List<T> rows;
                try {
                    // A non-zero code, or any exception while reading, ends in onFailed. Such
                    // exceptions include a body that is not a String, a missing data or rows node,
                    // or a row that cannot map to type. An empty rows array yields an empty list,
                    // which reaches onLoaded.
                    JSONObject json = JSON.parseObject((String) body);
                    if (json.getIntValue("code") != 0) {
                        listener.onFailed();
                        return;
                    }
                    rows = JSON.parseArray(json.getJSONObject("data").getJSONArray("rows").toJSONString(), type);
                } catch (Exception e) {
                    listener.onFailed();
                    return;
                }
                // Kept outside the try so that an exception thrown by the listener itself is not
                // turned into onFailed.
                listener.onLoaded(rows);
            }
        });
    }
}
