/*
 * Turns one page of entry-view history from the server into list items for
 * EntryViewHistoryActivity. A row whose times value is positive and that has at least one picture
 * becomes an EVH0200 with up to three image URLs; every other row becomes an EVH0100. A non-empty
 * page is appended to the activity's list and advances its page counter. An empty page shows
 * switcher child 3 on page 1, and marks the end of the list on later pages. Transport errors, a
 * false success flag and parse errors all go to showLoadFailure.
 */
package dictionary.web;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.EVH.EVH0100;
import com.drarorel.reader.bean.EVH.EVH0200;
import com.drarorel.reader.core.dictionary.main.EntryViewHistoryActivity;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import log.Logger2;
import http.HttpCallback;
import okhttp3.Headers;

public class EntryViewHistoryCallback extends HttpCallback {

    public final EntryViewHistoryActivity activity;

    public EntryViewHistoryCallback(EntryViewHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
        EntryViewHistoryActivity.showLoadFailure(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String data = (String) response;
        try {
            Logger2.debug("" + data);
            JSONObject object = JSON.parseObject(data);
            // getBoolean returns a Boolean. If the reply has no success field, unboxing null
            // throws, and the catch reports a load failure.
            if (object.getBoolean("success")) {
                JSONArray array = object.getJSONArray("rows");
                // A finishing activity is handled like an empty page, so it still reaches the
                // page-1 branch or the no-more branch.
                if (array != null && array.size() > 0 && !this.activity.isFinishing()) {
                    List temp = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        int times = item.getIntValue("");
                        JSONArray images;
                        // The assignment inside the test runs only when times is positive, so
                        // images is read only for those rows.
                        if (times > 0 && (images = item.getJSONArray("NUM_PIC_INFO")) != null && images.size() > 0) {
                            EVH0200 history = JSON.parseObject(item.toJSONString(), EVH0200.class);
                            List<String> path = new ArrayList<>();
                            // at most three preview images
                            for (int j = 0; j < images.size(); j++) {
                                // Only indexes 0, 1 and 2 are kept: a row with five pictures
                                // yields three URLs.
                                if (j == 3) break;
                                JSONObject img = images.getJSONObject(j);
                                path.add("https://images.example/" + img.getString("PATH"));
                            }
                            history.setImages(path);
                            temp.add(history);
                        } else {
                            EVH0100 history = JSON.parseObject(item.toJSONString(), EVH0100.class);
                            temp.add(history);
                        }
                    }
                    // When mRecycleView is null, the parsed rows are dropped and page does not
                    // advance.
                    if (activity.mRecycleView != null) {
                        ViewAnimator switcherView = activity.mSwitcherView;
                        if (switcherView != null) {
                            switcherView.setDisplayedChild(1);
                        }
                        activity.mRecycleView.setSuccess(temp);
                        // page advances only after a successful append, so a later empty reply
                        // with page above 1 is treated as the end of the list.
                        activity.page++;
                    }
                } else {
                    // An empty first page means there is no history at all, while an empty later
                    // page only ends paging.
                    if (activity.page == 1) {
                        ViewAnimator switcherView = activity.mSwitcherView;
                        if (switcherView != null) {
                            switcherView.setDisplayedChild(3);
                        }
                    } else {
                        MonitorView recycleView = activity.mRecycleView;
                        if (recycleView != null) {
                            recycleView.setNoMore();
                        }
                    }
                }
            } else {
                EntryViewHistoryActivity.showLoadFailure(activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            EntryViewHistoryActivity.showLoadFailure(activity);
        }
    }

}
