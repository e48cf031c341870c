/*
 * Handles the reply to a cancel-follow request. errorcode 1 sets the press code's status to 0 and
 * deletes the journal record. Any other code, a parse error or a network failure restores status
 * 2, so the press shows as followed again.
 */
package app.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import app.database.JournalDao;
import http.HttpCallback;
import journal.JournalSubscriptionReceiver;
import log.Logger2;

public class UnfollowCallback extends HttpCallback {

    public final FollowClickListener listener;

    public UnfollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        FollowClickListener.setFollowed(listener);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object o) {
        String s = (String) o;
        Logger2.log("返回删除结果：" + s);
        try {
            JSONObject object = JSON.parseObject(s);
            int signal = object.getInteger("errorcode");
            // Only 1 counts as success; 0 or any other value is treated as a refused cancel.
            if (1 == signal) {
                JournalSubscriptionReceiver.setStatus(0, listener.press.getCode());
                JournalDao.getInstance().deleteJournal(listener.press);
            } else {
                FollowClickListener.setFollowed(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FollowClickListener.setFollowed(listener);
        }
    }
}
