/*
 * Handles the reply to the follow request from PeriodSuccessDialog. When errorcode is 1 and rows
 * is non-empty, it maps only the first row to a PressBean, sets that code's status to 2 and
 * inserts the bean through JournalDao. The dialog passed in is not kept.
 */
package pay.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.PressBean;

import app.database.JournalDao;
import http.HttpCallback;
import journal.JournalSubscriptionReceiver;
import log.Logger2;

import okhttp3.Headers;

public class PressInfoHandler extends HttpCallback {

    public PressInfoHandler(PeriodSuccessDialog psd) {
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String result = (String) data;
        try {
            Logger2.log(result);
            JSONObject origin = JSON.parseObject(result);
            // Parse errors and a missing errorcode, which fails unboxing, end up in the catch and
            // are only printed.
            int errorcode = origin.getInteger("errorcode");
            if (1 == errorcode) {
                JSONArray rows = origin.getJSONArray("rows");
                if (rows != null) {
                    if (rows.size() > 0) {
                        JSONObject object = rows.getJSONObject(0);
                        PressBean pressBean = JSON.parseObject(object.toString(), PressBean.class);
                        JournalSubscriptionReceiver.setStatus(2, pressBean.getCode());
                        JournalDao.getInstance().insertJournal(pressBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests are ignored.
     */
    @Override
    public void onFailure(Exception e) {

    }

}
