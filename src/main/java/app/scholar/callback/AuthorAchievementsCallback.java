/*
 * Handles the response of a paged request for an author's literature list and feeds it into
 * AuthorAchievementsFragment, whose fields it reads and updates directly. On success the body is
 * parsed with fastjson and each entry of the "Literatures" array becomes an ADA0101; the list is
 * passed to the fragment's setSuccess, the switcher shows child 1 and the page counter advances.
 * An absent or empty array hands off to showResult, while a request failure or a JSON parse error
 * goes to showError.
 */
package app.scholar.callback;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ADA.ADA0101;
import com.drarorel.reader.core.scholar.subs.AuthorAchievementsFragment;

import java.util.ArrayList;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class AuthorAchievementsCallback extends HttpCallback {

    public final AuthorAchievementsFragment fragment;

    public AuthorAchievementsCallback(AuthorAchievementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        AuthorAchievementsFragment.showError(this.fragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String body = (String) object;

        try {
            Logger2.log(body);
            JSONObject data = JSON.parseObject(body);
            ArrayList<ADA0101> items = new ArrayList<>();
            // Both a null parse result and a missing "Literatures" key leave contents null, which
            // falls through to showResult.
            com.alibaba.fastjson.JSONArray contents = data != null ? data.getJSONArray("Literatures") : null;
            if (contents != null && contents.size() > 0) {
                for (int i = 0; i < contents.size(); i++) {
                    // Each element is turned back into a JSON string and parsed again into
                    // ADA0101.
                    ADA0101 item = JSON.parseObject(contents.getJSONObject(i).toString(), ADA0101.class);
                    items.add(item);
                }

                // If the fragment has no context or no list view, the parsed items are dropped and
                // page stays unchanged.
                if (fragment.getContext() != null) {
                    if (fragment.mRecycleView != null) {
                        ViewAnimator switcher = fragment.mSwitcher;
                        if (switcher != null) {
                            switcher.setDisplayedChild(1);
                        }
                        fragment.mRecycleView.setSuccess(items);
                        fragment.page = fragment.page + 1;
                        // a short page means there is nothing more to load
                        if (items.size() < 20) {
                            // A page of 12 items ends loading; exactly 20 does not, so the next
                            // request may come back empty and reach showResult.
                            fragment.mRecycleView.setNoMore();
                        }
                    }
                }
            } else {
                AuthorAchievementsFragment.showResult(fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AuthorAchievementsFragment.showError(this.fragment);
        }
    }
}
