/*
 * Turns the journal search reply into the fragment's suggestion list. onSuccess parses the JSON
 * body and walks its rows, storing each new name's code in the fragment's journalCodes map. It
 * then makes the collected names both the fragment's words and its adapter's items and rebinds the
 * list view. onFailure only logs, so the list keeps whatever it showed. Because journalCodes lives
 * on the fragment, it carries over between replies.
 */
package related;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.search.subs.fragment.SearchJournalRelatedWordsFragment;

import java.util.ArrayList;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import okhttp3.Headers;
import util.StringUtil;

/**
 * Reads the journal search reply and lists the journal names under the box, remembering each
 * name's journal code for the pick.
 */
public class JournalRelatedCallback extends HttpCallback {

    public final SearchJournalRelatedWordsFragment fragment;

    public JournalRelatedCallback(SearchJournalRelatedWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String response = (String) body;
        Logger2.log(response == null ? "" : response);
        try {
            JSONObject root = JSON.parseObject(response);
            // An errorcode other than 1, or a fragment no longer attached, ends here with nothing
            // changed. A body that fails to parse throws into the catch below, which only prints
            // the trace.
            if (root.getIntValue("errorcode") != 1 || !fragment.isAdded()) return;
            JSONArray rows = root.getJSONArray("rows");
            if (rows == null || rows.size() == 0) return;
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String name = row.getString("MagazineName");
                // journalCodes is not cleared here, so a name already in it is skipped, whether it
                // came earlier in this reply or in an earlier reply. For example, rows A, B, A
                // yield the names [A, B].
                if (name == null || fragment.journalCodes.containsKey(name)) continue;
                fragment.journalCodes.put(name, row.getString("MagazineCode"));
                names.add(name);
            }
            // words and adapter.items hold the same list object.
            fragment.words = names;
            fragment.adapter.items = names;
            fragment.adapter.notifyDataSetChanged();
            fragment.mKeyWordsView.setAdapter(fragment.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("onFailure : ")));
    }
}
