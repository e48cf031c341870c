/*
 * Shows a dialog with entry search results and related references for one keyword. Results come
 * through a chain: requestEntries posts the entry search, and EntryCallback passes its rows to
 * applyResults. applyResults adds a title or no-match item, then either asks for references
 * through SearchCallback or goes straight to showContent. Every step appends to the shared items
 * list, which showContent hands to the WscAdapter before switching the ViewAnimator to child 1.
 * Reload clears the list and starts the chain again.
 */
package app.words;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0000;
import com.drarorel.reader.bean.WSC.WSC0100;
import com.drarorel.reader.bean.WSC.WSC0200;
import com.drarorel.reader.bean.WSC.WSC0300;
import com.drarorel.reader.bean.WSC.WSC0400;
import com.drarorel.reader.bean.WSC.WSC0500;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.parm.Order;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback2.UiCallback;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import searchparams.ParamsBuilder;
import app.util.AppUtils;
import app.wsc.WscAdapter;

public class WordsDialog extends CubeDialog<WordsDialog> implements View.OnClickListener, DialogInterface.OnKeyListener {

    public WscAdapter adapter;
    /**
     * Both must be set before the view is created; keyword labels the dialog and drives every
     * request, and an empty subject skips the reference search.
     */
    public String keyword, subject;
    public ViewAnimator animator;
    public MonitorView contentView;
    /**
     * Accumulates rows from both requests in display order.
     */
    public List<WSC0000> items;

    @Override
    public int initContentView() {
        return R.layout.cube_words;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        animator = (ViewAnimator) findViewById(R.id.cube_words_anim);
        contentView = (MonitorView) findViewById(R.id.cube_words_content);
        AppCompatTextView nameView = (AppCompatTextView) findViewById(R.id.cube_words_name);
        nameView.setText(keyword);

        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }

        findViewById(R.id.cube_words_undo).setOnClickListener(this);
        findViewById(R.id.cube_words_reload).setOnClickListener(this);

        adapter = new WscAdapter();
        // The adapter is created here but attached to the list only in showContent, after results
        // arrive; its UiCallback reports action code 19 to this dialog.
        adapter.sectionTitle = keyword;
        adapter.callback = new UiCallback(this, 19);
        contentView.addItemDecoration(adapter.new SpacingDecoration());
        contentView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // A new list is needed before requestEntries, since every callback appends to it.
        items = new ArrayList<>();
        requestEntries();

    }

    /**
     * Searches the ENTRY_11 field for the keyword with a "%" match and an Order whose direction is
     * DESC. The parameters, built with 1 and 3, are posted as JSON under "V5", and the reply goes
     * to EntryCallback.
     */
    public final void requestEntries() {
        Filter filter = new Filter();
        ArrayList<KeyWord> keyWords = new ArrayList<>();
        String entry = "ENTRY_11";
        keyWords.add(new KeyWord(entry, keyword, "%"));
        filter.setKeywords(keyWords);
        filter.setKeyWord(new KeyWord(entry, keyword, "%"));
        Order order = new Order(0, "1000", "", "DESC", null, null);
        filter.setOrder(order);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/search/entry/search.action", JSON.toJSONString(ParamsBuilder.buildParams(filter.getKeywords(), filter.getOrder(), 1, 3)), new EntryCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cube_words_undo) {
            dismissAllowingStateLoss();
        } else if (id == R.id.cube_words_reload) {
            // Child 0 is shown again while the new search runs.
            if (animator != null) animator.setDisplayedChild(0);
            // start over so the reloaded results are not appended to the previous ones
            items.clear();
            requestEntries();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on the release of the back key and returns true to consume it; other keys and
        // the key press fall through.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public final void showContent(List<WSC0500> results) {
        // Replies that arrive after the dialog is detached are dropped, so the views of a removed
        // dialog are not touched.
        if (isAdded()) {
            if (results != null && results.size() > 0) {
                // A WSC0400 item is placed before the references, and only when there is at least
                // one.
                items.add(new WSC0400());
                AppUtils.addAllWithBorder(items, results);
            }
            adapter.items = items;
            contentView.setAdapter(adapter);
            if (animator != null) animator.setDisplayedChild(1);
        }
    }

    /**
     * Runs after both success and failure of the entry search; null or empty results add a WSC0300
     * no-match item instead of the title and rows.
     */
    public static void applyResults(WordsDialog owner, List<WSC0200> results) {
        if (owner.isAdded()) {
            if (results != null && results.size() > 0) {
                // 标题
                owner.items.add(new WSC0100(owner.keyword));
                owner.items.addAll(results);
            } else {
                // 没有匹配
                owner.items.add(new WSC0300(owner.keyword));
            }

            // With no subject there is no reference search, and the list is shown as it stands.
            if (!TextUtils.isEmpty(owner.subject)) {
                // LinkedHashMap keeps the parameters in insertion order.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("size", "3");
                params.put("parent", "false");
                params.put("subject", owner.subject);
                params.put("keyword", owner.keyword);
                AppUtils.postJsonWithBody("https://service.example/m020/kns/crfd/list.html", params, new SearchCallback(owner));
            } else {
                owner.showContent(null);
            }
        }

    }

    private static class EntryCallback extends HttpCallback {

        private final WordsDialog owner;

        EntryCallback(WordsDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onFailure(Exception e) {
            Logger2.log(e.toString());
            // Even on failure the chain continues, so the dialog still shows the no-match item.
            applyResults(owner, null);
        }

        @Override
        public void onSuccess(int statusCode, Headers headers, Object object) {
            String result = (String) object;
            try {
                Logger2.log(result);
                JSONObject json = JSON.parseObject(result);
                // A null reply or a missing "rows" array throws inside the try, and the catch
                // passes null on, the same as a non-200 code.
                if (json.getIntValue("code") == 200) {
                    List<WSC0200> results = JSON.parseArray(json.getJSONArray("rows").toJSONString(), WSC0200.class);
                    applyResults(owner, results);
                } else {
                    applyResults(owner, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                applyResults(owner, null);
            }
        }
    }
}
