/*
 * Handles the HTTP reply that carries a journal room's category list, read from the magaCateList
 * key. When the code is 0 and a data object is present, it stores the list on the activity with a
 * synthetic 全部 (all) entry with an empty id in front, then shows the room info. A failed request,
 * any other code, missing data or a parse error shows the error view.
 */
package app.room.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.room.main.RoomJournalActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class JournalCategoryLoadCallback extends HttpCallback {

    public final RoomJournalActivity activity;

    public JournalCategoryLoadCallback(RoomJournalActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public void onFailure(Exception e) {
        RoomJournalActivity.showErrorView(this.activity);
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
                // The key here is magaCateList, not list as in the book reply. A missing key gives
                // null, which is then replaced by an empty list so the all entry can still be
                // added.
                activity.cateList = JSON.parseArray(data.getString("magaCateList"), RLA0001.class);
                if (activity.cateList == null) {
                    activity.cateList = new ArrayList<>();
                }
                // Inserting at index 0 shifts every server category one place, so a server list of
                // three becomes four entries with the all entry first.
                activity.cateList.add(0, new RLA0001("", "全部"));
                RoomJournalActivity.showOrgInfo(activity);
            } else {
                RoomJournalActivity.showErrorView(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RoomJournalActivity.showErrorView(activity);
        }
    }
}
