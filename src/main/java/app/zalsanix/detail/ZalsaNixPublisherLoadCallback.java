/*
 * Handles the publisher detail response. It parses baseinfo into an info bean and category into a
 * list, and binds both to the activity. It then requests the publisher's books for the current
 * page and selected order. Network failure and any parse exception show child 2 of the switcher,
 * without logging.
 */
package app.zalsanix.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherInfoBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class ZalsaNixPublisherLoadCallback extends HttpCallback {
    public final ZalsaNixPublisherActivity activity;

    public ZalsaNixPublisherLoadCallback(ZalsaNixPublisherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        if (activity.mSwitcherView != null)
            activity.mSwitcherView.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String json = (String) body;

        try {
            // The raw body is logged before parsing, so it appears even when parsing fails.
            Logger2.log(json);
            JSONObject object = JSON.parseObject(json);
            String base = object.getJSONObject("baseinfo").toJSONString();
            PublisherInfoBean infoBean = JSON.parseObject(base, PublisherInfoBean.class);
            // A missing baseinfo or category field makes the chained call throw, which the catch
            // turns into child 2.
            String list = object.getJSONArray("category").toJSONString();
            List<PublisherCategoryBean> categories = JSON.parseArray(list, PublisherCategoryBean.class);

            // Nothing is bound and no books are requested once the activity is finishing, and the
            // switcher is not touched then.
            if (!activity.isFinishing()) {
                ZalsaNixPublisherActivity.bindInfo(activity, infoBean);
                ZalsaNixPublisherActivity.bindCategories(activity, categories);
                // The page index is passed as a string, alongside the publisher id and the
                // selected order's value.
                activity.loadBooks(activity.publisherId, String.valueOf(activity.pageIndex), activity.selectedOrder.getValue());
            }
        } catch (Exception e) {
            if (activity.mSwitcherView != null)
                activity.mSwitcherView.setDisplayedChild(2);
        }
    }
}
