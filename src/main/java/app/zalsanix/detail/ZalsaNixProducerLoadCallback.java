/*
 * Handles the producer detail response. It parses the org object into an info bean and a top-level
 * array into categories, and binds both to the activity. It then requests the producer's books
 * with the activity's org id, secondary id and selected order. Network failures and parse
 * exceptions are both logged and show child 2 of the switcher.
 */
package app.zalsanix.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerInfoBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;

import java.util.List;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import okhttp3.Headers;
import util.StringUtil;

public class ZalsaNixProducerLoadCallback extends HttpCallback {
    public final ZalsaNixProducerActivity activity;

    public ZalsaNixProducerLoadCallback(ZalsaNixProducerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is logged through ImageLoader.appendMessage with a fresh builder before
        // the switcher changes.
        Logger2.log(ImageLoader.appendMessage(exception, StringUtil.newBuilder("")));
        if (activity.mSwitcherView != null)
            activity.mSwitcherView.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String json = (String) body;

        try {
            Logger2.log("" + json);
            JSONObject object = JSON.parseObject(json);
            String base = object.getJSONObject("org").toJSONString();
            ProducerInfoBean infoBean = JSON.parseObject(base, ProducerInfoBean.class);
            // The book count comes from the top-level count field rather than the org object, so
            // it is set after the bean is parsed.
            infoBean.setBookCount(object.getIntValue("count"));
            String list = object.getJSONArray("").toJSONString();
            List<ProducerCategoryBean> categories = JSON.parseArray(list, ProducerCategoryBean.class);

            // Binding and the book request are skipped once the activity is finishing, and in that
            // case the switcher is left unchanged.
            if (!activity.isFinishing()) {
                ZalsaNixProducerActivity.bindInfo(activity, infoBean);
                ZalsaNixProducerActivity.bindCategories(activity, categories);
                // Books are requested only after info and categories are bound, using the order
                // selected at that moment.
                activity.loadBooks(activity.orgId, activity.secondaryId, activity.selectedOrder.getValue());
            }
        } catch (Exception e) {
            // Any exception from parsing or binding is logged the same way as a network failure
            // and shows the same switcher child.
            Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("")));
            if (activity.mSwitcherView != null)
                activity.mSwitcherView.setDisplayedChild(2);
        }
    }
}
