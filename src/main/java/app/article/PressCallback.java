package app.article;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

import app.database.JournalDao;
import http.HttpCallback;
import journal.JournalSubscriptionReceiver;
import log.Logger2;
import okhttp3.Headers;

/**
 * The answer to following an article's journal from its node page. errorcode 1 with a row marks
 * the journal followed (status 2, kept in the journal table) and shows the followed state; any
 * other answer or a failure puts the follow button back.
 */
public class PressCallback extends HttpCallback {

    public final JouNodeActivity activity;
    public final ArticleRepository.MarkerCallback reset;

    public PressCallback(JouNodeActivity activity, ArticleRepository.MarkerCallback reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        try {
            Logger2.log((String) response);
            JSONObject object = JSON.parseObject((String) response);
            JSONArray rows = object.getJSONArray("rows");
            if (object.getIntValue("errorcode") == 1 && rows != null && rows.size() > 0) {
                PressBean press = JSON.parseObject(rows.getJSONObject(0).toJSONString(), PressBean.class);
                JournalSubscriptionReceiver.setStatus(2, press.getCode());
                JournalDao.getInstance().insertJournal(press);
                ViewAnimator focus = activity.footerView == null ? null : activity.footerView.findViewById(R.id.jou_node_sour_focus);
                if (focus != null) {
                    focus.setDisplayedChild(1);
                }
            } else {
                reset.reset();
            }
        } catch (Exception e) {
            reset.reset();
        }
    }

    @Override
    public void onFailure(Exception e) {
        reset.reset();
    }
}
