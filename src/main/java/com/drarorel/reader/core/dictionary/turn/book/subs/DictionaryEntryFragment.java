/*
 * Shows one dictionary entry followed by a paged list of related entries. loadEntryInfo posts the
 * entry id and hands the reply to EntryInfoCallback, which stores entry, puts the first item into
 * entries and calls loadRelevant. Further pages come from loadRelevantPage when mTangramView asks
 * for more. page is the next page to request; reLoad and the adapter's "onCommit" callback reset
 * it to 1 and clear entries. mAnimator shows child 0 before a reload, 1 once the list is shown, 2
 * on failure, and 3 (set by EntryInfoCallback) for one reply code. The host must implement
 * EntryListener.
 */
package com.drarorel.reader.core.dictionary.turn.book.subs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0000;
import com.drarorel.reader.bean.DDB.DDB0100;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DEU.DEU0000;
import com.drarorel.reader.bean.DEU.DEU0500;
import com.drarorel.reader.bean.DEU.DEU0600;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.drarorel.reader.core.dictionary.turn.search.parm.Relevant;
import com.lanvarix.monitor.library.view.MonitorView;

import app.dictionary.DictionaryEntryLoader;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.fragment.ButterKnifeFragment;
import http.HttpCallback;
import app.session.UserPrefs;
import app.util.AppUtils;

import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class DictionaryEntryFragment extends ButterKnifeFragment {

    /**
     * Cast from the host in onAttach, cleared in onDetach, and also assigned to the adapter in
     * onViewCreated.
     */
    public EntryListener listener;

    @BindView(R.id.fragment_dic_entry_animator)
    public ViewAnimator mAnimator;

    @BindView(R.id.fragment_dic_entry_tangram)
    public MonitorView mTangramView;

    /**
     * Next page of related entries to request. It starts at 1, grows only after a full page, and
     * goes back to 1 with an emptied entries on reload or onCommit.
     */
    public int page = 1;
    /**
     * The "ID" argument is required, because loadEntryInfo calls toUpperCase on this value.
     */
    public String entryId;
    /**
     * Stored by EntryInfoCallback; until it is set, load-more requests are ignored.
     */
    public DDB0200 entry;
    public DictionaryEntryAdapter adapter;
    /**
     * The list the adapter shows. EntryInfoCallback puts one DEU0200 item first, and showEntries
     * appends related rows after it.
     */
    public ArrayList<DEU0000> entries;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dic_entry;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EntryListener) {
            listener = (EntryListener) context;
            listener.onEntryViewAttached();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnEntryListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryId = getArguments().getString("ID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the first request because EntryInfoCallback writes into both entries and
        // adapter; a recreated view starts from an empty list.
        entries = new ArrayList<>();
        adapter = new DictionaryEntryAdapter();
        adapter.entryListener = listener;
        adapter.fragmentManager = getFragmentManager();
        // Only an "onCommit" event restarts the entry request from page 1 with an emptied list;
        // other event types are ignored.
        adapter.callback = (context, params, type) -> {
            if ("onCommit".equals(type)) {
                entries.clear();
                page = 1;
                loadEntryInfo();
            }
        };
        // Until EntryInfoCallback has set entry there is nothing to page through, so the request
        // is skipped.
        mTangramView.setLoadMoreListener(() -> {
            if (entry != null) {
                loadRelevantPage(entry);
            }
        });
        loadEntryInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public final void loadEntryInfo() {
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        // The id is sent upper-cased using the default locale; for example, "ab12" becomes "AB12".
        body.put("productcode", entryId.toUpperCase());
        body.put("openid", UserPrefs.getOpenid());
        AppUtils.postJsonMediaType("V5",
                "https://bcd.cnki.net/m003/refer/entryinfo.action", JSON.toJSONString(body),
                new EntryInfoCallback(this));
    }

    /**
     * Requests the first batch of related entries: page 1, 10 rows, a keyword from the entry name,
     * and entry_id set, whereas loadRelevantPage sets book_id instead. The reply goes to
     * DictionaryEntryLoader together with this fragment and entry.
     */
    public static void loadRelevant(DictionaryEntryFragment fragment, DDB0200 entry) {
        String keyword = entry.getEntryName();
        String book = entry.getBookID();
        String entryId = entry.getEntryID();
        Relevant relevant = new Relevant();
        ArrayList<Column> columns = new ArrayList<>();
        // Each Column pairs a key with a field name, for example ENTRY_11 with EntryName.
        // loadRelevantPage builds the same eight, so a change must go into both.
        columns.add(new Column("ENTRY_ID", "EntryID", 0));
        columns.add(new Column("ENTRY_11", "EntryName", 0));
        columns.add(new Column("SNAPSHOT", "Snapshot", 0));
        columns.add(new Column("NUM_CHAR", "CharNum", 0));
        columns.add(new Column("NUM_PIC", "PicNum", 0));
        columns.add(new Column("NUM_TAB", "TabNum", 0));
        columns.add(new Column("BOOK_ID", "BookID", 0));
        columns.add(new Column("BOOK", "BookName", 0));
        relevant.setKeyword(keyword);
        relevant.setEntry_id(entryId);
        relevant.setColumns(columns);
        relevant.setPage(1);
        relevant.setRows(10);
        String send = JSON.toJSONString(relevant);
        Logger2.log(send);
        AppUtils.postJsonMediaType("V5",
                "https://bcd.cnki.net/m003/search/entry/relevant.action", send,
                new DictionaryEntryLoader(fragment, entry));
    }

    /**
     * Fetches a later page of related entries, filtered by book_id, using the page field. Only a
     * full page of 10 advances page. A shorter page goes to setSuccess and is followed by setNoMore().
     */
    public final void loadRelevantPage(DDB0200 entry) {
        String keyword = entry.getEntryName();
        String book = entry.getBookID();
        // page is copied into the request now, but the callback reads the field again when the
        // reply arrives.
        int pages = page;
        Relevant relevant = new Relevant();
        ArrayList<Column> columns = new ArrayList<>();
        columns.add(new Column("ENTRY_ID", "EntryID", 0));
        columns.add(new Column("ENTRY_11", "EntryName", 0));
        columns.add(new Column("SNAPSHOT", "Snapshot", 0));
        columns.add(new Column("NUM_CHAR", "CharNum", 0));
        columns.add(new Column("NUM_PIC", "PicNum", 0));
        columns.add(new Column("NUM_TAB", "TabNum", 0));
        columns.add(new Column("BOOK_ID", "BookID", 0));
        columns.add(new Column("BOOK", "BookName", 0));
        relevant.setKeyword(keyword);
        relevant.setBook_id(book);
        relevant.setColumns(columns);
        relevant.setPage(pages);
        relevant.setRows(10);
        String send = JSON.toJSONString(relevant);
        Logger2.log(send);
        AppUtils.postJsonMediaType("V5",
                "https://bcd.cnki.net/m003/search/entry/relevant.action", send,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object response) {
                        String object = (String) response;
                        try {
                            Logger2.log(object);
                            JSONObject source = JSON.parseObject(object);
                            int code = source.getIntValue("code");
                            // This endpoint reports success as code 200, unlike the codes 0 and 1
                            // checked by the entry-info and book-info replies.
                            if (code == 200) {
                                String rows = source.getJSONArray("rows").toJSONString();
                                List<DEU0600> relevant = JSON.parseArray(rows, DEU0600.class);
                                if (relevant != null && relevant.size() > 0) {
                                    // While page is still 1, the rows get a DEU0500 item in front,
                                    // which is the marker showEntries counts. For example, 10 rows
                                    // become 11 items, a full page, so page moves to 2.
                                    if (page == 1) {
                                        ArrayList<DEU0000> relevantEntries = new ArrayList<>();
                                        relevantEntries.add(new DEU0500());
                                        relevantEntries.addAll(relevant);
                                        showEntries(DictionaryEntryFragment.this, entries, relevantEntries);
                                        if (mAnimator != null) {
                                            mAnimator.setDisplayedChild(1);
                                        }
                                    } else {
                                        // Later pages are passed to setSuccess; this branch does
                                        // not add them to entries itself.
                                        List<DEU0000> relevantEntries = new ArrayList<DEU0000>(relevant);
                                        if (mTangramView != null) {
                                            if (relevantEntries.size() > 0) {
                                                if (relevantEntries.size() < 10) {
                                                    mTangramView.setSuccess(relevantEntries);
                                                    mTangramView.setNoMore();
                                                } else {
                                                    mTangramView.setSuccess(relevantEntries);
                                                    page++;
                                                }
                                            } else {
                                                mTangramView.setNoMore();
                                            }
                                        }
                                    }
                                } else {
                                    // An empty or null rows array still shows the list:
                                    // showEntries gets no new items, so entries is shown as it
                                    // stands and load-more is closed.
                                    showEntries(DictionaryEntryFragment.this, entries, new ArrayList<>());
                                    if (mAnimator != null) {
                                        mAnimator.setDisplayedChild(1);
                                    }
                                }
                            } else {
                                // A failure on page 1 shows child 2. On later pages it goes to
                                // mTangramView.setFailure() and the list already shown is kept.
                                if (page == 1) {
                                    if (mAnimator != null) {
                                        mAnimator.setDisplayedChild(2);
                                    }
                                } else {
                                    mTangramView.setFailure();
                                }
                            }
                        } catch (Exception e) {
                            // A parse error or a missing rows array is handled the same way as a
                            // non-200 code.
                            e.printStackTrace();
                            if (page == 1) {
                                if (mAnimator != null) {
                                    mAnimator.setDisplayedChild(2);
                                }
                            } else {
                                mTangramView.setFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception throwable) {
                        // A network failure follows the same page split as a bad reply.
                        if (page == 1) {
                            if (mAnimator != null) {
                                mAnimator.setDisplayedChild(2);
                            }
                        } else {
                            mTangramView.setFailure();
                        }
                    }
                });
    }

    /**
     * The sizes count a leading marker row. More than 1 means at least one real row is appended.
     * 11 or more (marker plus 10) is a full page, so page advances for load-more; smaller results
     * call setNoMore(). Nothing happens once the view is gone.
     */
    public static void showEntries(DictionaryEntryFragment fragment, ArrayList<DEU0000> entries, List<DEU0000> relevantEntries) {
        if (fragment.mTangramView != null) {
            if (relevantEntries.size() > 1) {
                if (relevantEntries.size() < 11) {
                    // For example, 6 items (marker plus 5 rows) are appended and load-more is
                    // closed.
                    entries.addAll(relevantEntries);
                    fragment.adapter.items = entries;
                    // The layout manager and adapter are set again on each call, in every branch.
                    fragment.mTangramView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    fragment.mTangramView.setCompatAdapter(fragment.adapter);
                    fragment.mTangramView.setNoMore();
                } else {
                    entries.addAll(relevantEntries);
                    fragment.adapter.items = entries;
                    fragment.mTangramView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    fragment.mTangramView.setCompatAdapter(fragment.adapter);
                    // For example, with 11 items all are appended and page goes from 1 to 2, so
                    // the next load-more asks for page 2.
                    fragment.page++;
                }
            } else {
                // With 0 or 1 items nothing is appended, so a lone marker never reaches the list.
                fragment.adapter.items = entries;
                fragment.mTangramView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                fragment.mTangramView.setCompatAdapter(fragment.adapter);
                fragment.mTangramView.setNoMore();
            }
        }
    }

    // A 17-character id ends in a 7-digit number; the previous entry's id has that number minus one
    public static String previousEntryId(DictionaryEntryFragment fragment) {
        String msg = fragment.entryId;
        try {
            // An empty or null id yields ""; an id of any length other than 17 is returned
            // unchanged.
            if (!TextUtils.isEmpty(fragment.entryId)) {
                if (fragment.entryId.length() == 17) {
                    // For example, a tail of 0000012 parses to 12, becomes 11 and is padded back
                    // to 0000011; a tail of 0000000 gives -1, formatted as "-000001".
                    String page = String.format(Locale.ROOT, "%07d", Integer.parseInt(fragment.entryId.substring(10)) - 1);
                    msg = fragment.entryId.substring(0, 10) + page;
                }
            } else {
                msg = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A tail that is not a number makes parseInt throw, and the id is returned unchanged.
            msg = fragment.entryId;
        }
        return msg;
    }

    /**
     * Does the same reset as the adapter's onCommit, and also switches mAnimator back to child 0
     * before the request.
     */
    @OnClick(R.id.fragment_dic_entry_failure)
    public void reLoad() {
        if (mAnimator != null) {
            mAnimator.setDisplayedChild(0);
        }
        entries.clear();
        page = 1;
        loadEntryInfo();
    }

    /**
     * onAttach calls onEntryViewAttached, and EntryInfoCallback calls onNodeSelected and
     * onBookSelected; the same instance is also given to the adapter.
     */
    public interface EntryListener {

        void onEntryViewAttached();

        void onNodeSelected(DDB0000 node);

        void onBookSelected(DDB0100 ddb);

        void onEntryRetry();

    }
}
