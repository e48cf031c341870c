/*
 * Loads a catalog response, parses its rows field into TST0001 entries and fills the activity's
 * list with a CatalogAdapter. It then shows the sub-fragment for the selected entry. The switcher
 * shows child 1 for a non-empty list. Network failure, an empty or null list, and any parse
 * exception all show child 2.
 */
package app.zalsanix.detail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogHolderActivity;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import reader.catalog.CatalogAdapter;

public class ZalsaNixCatalogCallback extends HttpCallback {
    public final ZalsaNixCatalogHolderActivity activity;

    public ZalsaNixCatalogCallback(ZalsaNixCatalogHolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        // Each activity view is null-checked before use, so a missing switcher or list only skips
        // that step.
        if (activity.mSwitcher != null)
            activity.mSwitcher.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String json = (String) body;

        try {
            Logger2.log(json);
            JSONObject object = JSON.parseObject(json);
            String rows = object.getString("rows");
            // The rows field is read as a raw string and parsed again as an array of TST0001.
            List<TST0001> list = JSON.parseArray(rows, TST0001.class);
            // A null or empty list is handled like a failure and shows child 2.
            if (list != null && list.size() > 0) {
                if (activity.mSwitcher != null)
                    activity.mSwitcher.setDisplayedChild(1);
                if (activity.mRecyclerView != null) {
                    activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // The adapter receives the activity's code, and the activity is set as its
                    // listener before the adapter is attached.
                    CatalogAdapter adapter = new CatalogAdapter(list, activity.code);
                    adapter.listener = activity;
                    activity.mRecyclerView.setAdapter(adapter);
                    // The sub-fragment for the adapter's selected entry is shown as soon as the
                    // list is attached, so a fragment is on screen without a tap. This only
                    // happens when the list view exists.
                    activity.showSubFragment(adapter.getSelectedItem());
                }
            } else {
                if (activity.mSwitcher != null)
                    activity.mSwitcher.setDisplayedChild(2);
            }
        } catch (Exception e) {
            if (activity.mSwitcher != null)
                activity.mSwitcher.setDisplayedChild(2);
        }
    }
}
