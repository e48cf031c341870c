/*
 * Handles the HTTP response that lists a user's journal presses for a JournalFragment. When the
 * response's errorcode is 1, it syncs any rows returned into JournalDao. It then reloads the list
 * for the logged-in user, switches between the list and empty views, and refreshes the adapter.
 * The fragment's refresh indicator is turned off on every path, including failure and any
 * exception.
 */
package app.subscribe.journal;

import http.HttpCallback;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.adapter.PressAdapter;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.subscribe.subs.impl.JournalFragment;

import java.util.List;

import okhttp3.Headers;

import app.database.JournalDao;
import app.session.UserPrefs;
import log.Logger2;

public class JournalLoadCallback extends HttpCallback {
    public final JournalFragment fragment;
    /**
     * Kept between responses on the same instance. An empty or missing "rows" array leaves the
     * previous value, which is null before the first non-empty response, and that value is still
     * passed to syncJournals.
     */
    public List<PressBean> presses;

    public JournalLoadCallback(JournalFragment o) {
        fragment = o;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        JournalFragment.setFragmentRefreshing(fragment, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object rawResponse) {
        // Assumes the raw response is a String. Any other type throws ClassCastException, which
        // the catch below logs before it stops refreshing.
        String response = (String) rawResponse;
        try {
            Logger2.log(response);
            JSONObject json = JSON.parseObject(response);
            // A missing "errorcode" yields a null Integer. Comparing it with 1 unboxes it and
            // throws NullPointerException, which is caught below.
            if (1 == json.getInteger("errorcode")) {
                JSONArray array = json.getJSONArray("rows");
                if (array != null && array.size() > 0) {
                    presses = JSON.parseArray(array.toString(), PressBean.class);
                }
                JournalDao.getInstance().syncJournals(presses);
                // The list is read back from the database rather than taken from the response, so
                // it shows the stored journals for the current login name.
                fragment.pressList = JournalDao.getInstance().queryJournals(UserPrefs.getLoginName());

                ViewAnimator SWITCHER = fragment.mSwitcher;
                // Child 0 is shown when at least one journal exists and child 1 when the list is
                // empty. For example, 3 journals select child 0 and 0 journals select child 1.
                int CHILD = fragment.pressList.size() > 0 ? 0 : 1;
                if (null != SWITCHER) SWITCHER.setDisplayedChild(CHILD);

                PressAdapter adapter = fragment.pressAdapter;
                adapter.data = fragment.pressList;
                adapter.notifyDataSetChanged();

                // Set only after a successful load.
                fragment.loading = true;
            }
            // The refresh stops here whether or not errorcode was 1.
            JournalFragment.setFragmentRefreshing(fragment, false);
        } catch (Exception e) {
            Logger2.log(e.toString());
            JournalFragment.setFragmentRefreshing(fragment, false);
        }
    }
}
