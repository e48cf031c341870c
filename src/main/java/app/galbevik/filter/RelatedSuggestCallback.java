/*
 * Handles the search-suggestion reply for the related-search fragment. The body is text with a
 * prefix before the first '=' and a JSON object after it. That object's "sug" string holds
 * suggestions separated by ';'. Each suggestion becomes a DSW0100 paired with the fragment's
 * current keyword. In "SINGLE" mode one DSW0200 for the keyword follows them. The fragment's
 * adapter is then given the data list and set on the content view again. Request failures are
 * ignored and parse errors are printed.
 */
package app.galbevik.filter;

import com.drarorel.reader.bean.DSW.DSW0100;
import com.drarorel.reader.bean.DSW.DSW0200;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchRelatedFragment;

import java.util.Arrays;

import okhttp3.Headers;

import org.json.JSONObject;

import http.HttpCallback;
import log.Logger2;
import adapter.FooterAdapter;

/**
 * 搜索联想请求回调
 */
public class RelatedSuggestCallback extends HttpCallback {
    public final DictionarySearchRelatedFragment fragment;

    public RelatedSuggestCallback(DictionarySearchRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {}

    @Override
    public void onSuccess(int statusCode, Headers headers, Object result) {
        String text = (String) result;
        // A null body or a fragment that is no longer added skips all processing.
        if (text != null && fragment.isAdded()) {
            if (text.length() > 0) {
                // 响应格式为 "xxx={json}"，取等号后的 JSON
                String[] parts = text.split("=", 2);
                if (parts.length == 2) {
                    String json = parts[1];
                    try {
                        // org.json's getString throws JSONException when "sug" is missing; it is
                        // caught and printed below.
                        String sug = new JSONObject(json).getString("sug");
                        if (sug != null && sug.length() > 0) {
                            // String.split drops trailing empty strings. For example,
                            // "apple;apply" gives two words, while ";" gives none and nothing is
                            // added.
                            String[] words = sug.split(";");
                            String joined = Arrays.toString(words);
                            Logger2.log(joined);
                            if (words.length > 0) {
                                for (String word : words) {
                                    // The words are appended to the existing data list; this
                                    // callback does not clear it.
                                    fragment.datas.add(new DSW0100(fragment.keyWord.getKeyword(), word));
                                }
                                if ("SINGLE".equals(fragment.mode)) {
                                    fragment.datas.add(new DSW0200(fragment.keyWord.getKeyword()));
                                }
                                FooterAdapter adapter = fragment.adapter;
                                // The adapter shares the fragment's list, and setting it on the
                                // view again shows the new rows.
                                adapter.items = fragment.datas;
                                fragment.mContentView.setCompatAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
