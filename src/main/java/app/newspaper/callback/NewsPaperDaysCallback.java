/*
 * Handles the HTTP response that lists the available days for the newspaper filter and writes the
 * result straight into NewsPaperFilterDayFragment's fields and views. Switcher child 1 shows the
 * days, child 3 shows an empty result, and child 2 is shown for request or parse failures.
 */
package app.newspaper.callback;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.NEW.NewsPaperDays;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperFilterDayFragment;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.Logger2;
import http.HttpCallback;

public class NewsPaperDaysCallback extends HttpCallback {

    /**
     * The fragment this callback writes into; the callback reads and sets the fragment's views
     * directly.
     */
    public final NewsPaperFilterDayFragment fragment;

    public NewsPaperDaysCallback(NewsPaperFilterDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        ex.printStackTrace();
        if (fragment.mSwitcher != null) {
            fragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int code, Headers headers, Object body) {
        String result = (String) body;
        try {
            JSONObject obj = new JSONObject(result);
            Logger2.debug(obj.toString());

            // Only the code E0001 is handled; any other errorCode leaves the switcher on whatever
            // child it already shows.
            if ("E0001".equals(obj.getString("errorCode"))) {
                // All UI work is skipped once the fragment is no longer attached to its activity.
                if (fragment.isAdded()) {
                    JSONArray array = obj.getJSONArray("content");
                    if (array != null && array.length() > 0) {
                        // The org.json array is serialized back to text so that fastjson can map
                        // each element onto NewsPaperDays.
                        fragment.days = JSON.parseArray(array.toString(), NewsPaperDays.class);
                        if (fragment.days != null && fragment.days.size() > 0) {
                            // The adapter gets the same list instance as the fragment before it is
                            // attached to the grid.
                            fragment.adapter.days = fragment.days;
                            fragment.mDaysView.setAdapter(fragment.adapter);
                            Logger2.debug(fragment.days.toString());
                            if (fragment.mSwitcher != null) {
                                fragment.mSwitcher.setDisplayedChild(1);
                            }
                        } else {
                            if (fragment.mSwitcher != null) {
                                fragment.mSwitcher.setDisplayedChild(3);//null days
                            }
                        }
                    } else {
                        if (fragment.mSwitcher != null) {
                            fragment.mSwitcher.setDisplayedChild(3);//null days
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or has no errorCode key, ends up here and shows child
            // 2.
            e.printStackTrace();
            if (fragment.mSwitcher != null){
                fragment.mSwitcher.setDisplayedChild(2);
            }
        }
    }
}
