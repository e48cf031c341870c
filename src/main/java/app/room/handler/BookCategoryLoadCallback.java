/*
 * Handles the HTTP reply that carries a book room's category list. When the code is 0 and a data
 * object is present, it stores the parsed list on the activity, puts a synthetic 全部 (all) entry
 * with an empty id at the front, and shows the content. A failed request, any other code, a
 * missing data object or a parse error shows the error view instead.
 */
package app.room.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.room.main.RoomBookActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class BookCategoryLoadCallback extends HttpCallback {

    public final RoomBookActivity activity;

    public BookCategoryLoadCallback(RoomBookActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public void onFailure(Exception e) {
        RoomBookActivity.showError(this.activity);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        String value = (String) response;

        try {
            Logger2.debug(value);

            JSONObject json = JSON.parseObject(value);

            int status = json.getIntValue("code");
            JSONObject data = json.getJSONObject("data");

            if (status == 0 && data != null) {
                // A missing list key gives null from parseArray, so an empty list replaces it
                // before the all entry is added. After this branch the activity holds at least one
                // category.
                activity.cates = JSON.parseArray(data.getString("list"), RLA0001.class);
                if (activity.cates == null) {
                    activity.cates = new ArrayList<>();
                }
                // The all entry takes index 0, so server item k ends up at position k + 1, and tab
                // positions index this list directly.
                activity.cates.add(0, new RLA0001("", "全部"));
                RoomBookActivity.showOrgContent(activity);
            } else {
                RoomBookActivity.showError(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RoomBookActivity.showError(activity);
        }
    }
}
