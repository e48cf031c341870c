/*
 * Turns the co-author response for a scholar into a list of ADA0201 entries and passes it to
 * CooperationScholarFragment, whose switcher child 2 marks failure. The body is parsed with
 * org.json and read further only when errorcode is 1. The code then takes the first row, looks up
 * the object under its first key, and reads FWL.Cooperator, an array of string arrays. Each array
 * becomes one entry unless its first string equals the fragment's authorCode. A failed request or
 * any exception while parsing shows child 2.
 */
package app.scholar.callback;

import com.drarorel.reader.bean.ADA.ADA0001;
import com.drarorel.reader.bean.ADA.ADA0201;
import com.drarorel.reader.core.scholar.subs.CooperationScholarFragment;

import java.util.ArrayList;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CooperationScholarCallback extends HttpCallback {

    public final CooperationScholarFragment fragment;

    public CooperationScholarCallback(CooperationScholarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (this.fragment.mSwitcher != null) {
            this.fragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String body = (String) object;
        // Without a context the response is ignored entirely and the switcher is not updated.
        if (this.fragment.getContext() != null) {
            try {
                Logger2.log(body);
                JSONObject data = new JSONObject(body);

                // A missing or non-numeric errorcode makes getInt throw, which ends in the catch
                // below and child 2.
                if (1 == data.getInt("errorcode")) {
                    JSONArray result = data.getJSONArray("rows");
                    ArrayList<ADA0001> cooperatorItems = new ArrayList<>();

                    // Only the first row is read; an empty rows array skips straight to showResult
                    // with an empty list.
                    if (result.length() > 0) {
                        JSONObject temp = result.getJSONObject(0);
                        String code = AppUtils.firstKey(temp);
                        // When the first key is blank, child 2 is shown, and the showResult call
                        // below still runs with an empty list.
                        if (!AppUtils.isBlank(code)) {

                            JSONArray content = temp.getJSONObject(code).getJSONObject("FWL").getJSONArray("Cooperator");

                            if (content.length() > 0) {
                                for (int i = 0; i < content.length(); i++) {
                                    // Index 0 is compared with authorCode and indices 0 to 6 go to
                                    // the constructor in order; an array with fewer than 7 entries
                                    // throws JSONException, and the catch then discards every
                                    // entry collected so far.
                                    JSONArray cooperator = content.getJSONArray(i);
                                    // skip the author themself
                                    if (!fragment.authorCode.equals(cooperator.getString(0))) {
                                        cooperatorItems.add(new ADA0201(cooperator.getString(0),
                                                cooperator.getString(1),
                                                cooperator.getString(2),
                                                cooperator.getString(3),
                                                cooperator.getString(4),
                                                cooperator.getString(5),
                                                cooperator.getString(6)));
                                    }
                                }
                            }
                        } else {
                            if (this.fragment.mSwitcher != null) {
                                this.fragment.mSwitcher.setDisplayedChild(2);
                            }
                        }
                    }

                    // This runs whenever errorcode is 1, so a list left empty, for example when
                    // the only cooperator is the author, still reaches showResult.
                    if (this.fragment.getContext() != null) {
                        this.fragment.showResult(cooperatorItems);
                    }
                } else {
                    if (this.fragment.mSwitcher != null) {
                        this.fragment.mSwitcher.setDisplayedChild(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.fragment.mSwitcher != null) {
                    this.fragment.mSwitcher.setDisplayedChild(2);
                }
            }

        }
    }
}
