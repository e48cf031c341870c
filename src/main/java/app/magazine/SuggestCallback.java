/*
 * Turns the suggestion reply into list rows for RelatedSearchFragment. The body is split at the
 * first '=', the rest is parsed as JSON, the "sug" string is split on ';', and the parts go to the
 * fragment's adapter, which is then attached to its list. Anything that does not match this form,
 * or that throws while parsing, leaves the list unchanged.
 */
package app.magazine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import util.StringUtil;
import image.ImageLoader;
import log.Logger2;
import http.HttpCallback;
import okhttp3.Headers;

public class SuggestCallback extends HttpCallback {

    /**
     * Kept for the life of the request; isAdded is checked before its views are touched.
     */
    public final RelatedSearchFragment fragment;

    public SuggestCallback(RelatedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        // The cast happens before the try, so a non-String body throws ClassCastException to the
        // caller rather than being caught.
        String response = (String) body;
        try {
            Logger2.log("onSuccess : " + response);

            if (response != null && response.length() > 0) {
                // The response has the form "name=<json>"
                String[] content = response.split("=", 2);
                if (content.length == 2) {

                    String jsonResponse = content[1];
                    try {
                        JSONObject object = JSON.parseObject(jsonResponse);
                        String suggestion = object.getString("sug");

                        if (suggestion != null && suggestion.length() > 0) {
                            // Trailing empty parts are dropped: "a;b;" gives ["a","b"] and ";"
                            // gives an empty array, which the next check rejects.
                            String[] suggestions = suggestion.split(";");

                            if (suggestions.length > 0) {
                                // Skips updating when the fragment has already left its activity.
                                if (fragment.isAdded() && suggestions.length > 0) {
                                    fragment.suggestAdapter.items = suggestions;
                                    fragment.suggestAdapter.notifyDataSetChanged();
                                    fragment.recyclerView.setAdapter(fragment.suggestAdapter);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("onFailure : ")));
    }
}
