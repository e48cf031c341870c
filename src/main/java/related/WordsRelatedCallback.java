/*
 * Shows the smart-tips words for the search box. onSuccess cuts the body at its first '=' and
 * parses the rest as JSON. It then splits the "sug" string on ';' and, if the fragment is still
 * attached with its list view, makes those words the fragment's words and the adapter's items.
 * Every early return and every parse error leaves the list as it was.
 */
package related;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.core.search.subs.fragment.SearchRelatedWordsFragment;

import java.util.Arrays;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import okhttp3.Headers;
import util.StringUtil;

/**
 * Reads the smart-tips reply ("name={"sug":"a;b;c"}") and lists its words under the search box.
 */
public class WordsRelatedCallback extends HttpCallback {

    public final SearchRelatedWordsFragment fragment;

    public WordsRelatedCallback(SearchRelatedWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String response = (String) body;
        Logger2.log("onSuccess : " + response);
        if (response == null || response.length() == 0) return;
        // The limit of 2 splits only at the first '=', so an '=' inside the JSON stays in the
        // second part. A body with no '=' gives one part and is dropped.
        String[] content = response.split("=", 2);
        if (content.length != 2) return;
        try {
            String suggestion = JSON.parseObject(content[1]).getString("sug");
            if (suggestion == null || suggestion.length() == 0) return;
            // For example, "a;b;c" gives [a, b, c]. Trailing empty parts are dropped, so "a;b;"
            // gives [a, b] and ";" gives an empty array, which the check below turns away.
            String[] words = suggestion.split(";");
            // The fragment may have left its holder while the request ran.
            if (words.length > 0 && fragment.isAdded() && fragment.mKeyWordsView != null) {
                // Arrays.asList is fixed-size and backed by the array, and words and adapter.items
                // share it.
                fragment.words = Arrays.asList(words);
                fragment.adapter.items = fragment.words;
                fragment.adapter.notifyDataSetChanged();
                fragment.mKeyWordsView.setAdapter(fragment.adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The list keeps what it showed.
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("onFailure : ")));
    }
}
