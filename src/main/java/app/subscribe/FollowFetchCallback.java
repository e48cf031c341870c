/*
 * Handles the reply to a follow request from FollowClickListener and settles the shared status for
 * the press code. Success sets 2 and stores a journal record; every other outcome sets 0.
 */
package app.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.PressBean;

import okhttp3.Headers;

import app.database.JournalDao;
import http.HttpCallback;
import journal.JournalSubscriptionReceiver;
import log.Logger2;

public class FollowFetchCallback extends HttpCallback {

    public final FollowClickListener listener;

    public FollowFetchCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        // A network failure rolls back to 0, so the next click can retry the follow.
        FollowClickListener.setUnfollowed(listener);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object o) {
        String result = (String) o;
        try {
            Logger2.log(result);
            JSONObject object = JSON.parseObject(result);
            int status = object.getInteger("errorcode");
            switch (status) {
                // errorcode 1 counts as success only when rows holds at least one entry. The first
                // row becomes the listener's new PressBean before it is saved.
                case 1:
                    JSONArray array = object.getJSONArray("rows");
                    if (array == null || array.size() <= 0) {
                        FollowClickListener.setUnfollowed(listener);
                        return;
                    }
                    JSONObject json = array.getJSONObject(0);
                    listener.press = JSON.parseObject(json.toString(), PressBean.class);
                    JournalSubscriptionReceiver.setStatus(2, listener.press.getCode());
                    JournalDao.getInstance().insertJournal(listener.press);
                    break;
                case 0:
                default:
                    FollowClickListener.setUnfollowed(listener);
                    break;
            }
        } catch (Exception e) {
            FollowClickListener.setUnfollowed(listener);
        }
    }
}
