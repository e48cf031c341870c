/*
 * Shows a paged list of notes matching a keyword and, when set, a code, fetched from the server
 * one page at a time. onViewCreated wires an empty adapter into the list view and calls loadNotes,
 * which posts a JSON request built from the shared page and pageSize fields. Its callback hands
 * parsed rows to onDataLoaded and sends every failure to showError. Both handlers switch the
 * animator between children 0 to 3 (reload, rows, error, empty), and only onDataLoaded advances
 * page, so after a failure the scroll, footer or reload paths ask for the same page again.
 */
package app.notes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNR.RNR0100;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter2.RnrResultAdapter;
import app.databinding.MonitorFrameBinding2;
import app.fragment.BaseFragment;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

public class NoteCodeFragment extends BaseFragment implements StateCallback, View.OnClickListener, ScrollCallback {

    /**
     * page is 1-based and names the next page to request; the request offset is (page - 1) *
     * pageSize, so page 3 with pageSize 10 asks for offset 20.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Both are read from the fragment arguments in onCreate and stay null when no arguments were
     * given.
     */
    public String code;
    public String keyword;

    public MonitorFrameBinding2 binding;
    public RnrResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("KEYWORD");
            code = getArguments().getString("CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notes_child, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and receives rows only through monitorView.setSuccess; it also
        // gets the keyword and this fragment as footer listener, so its footer callback lands in
        // onComplete.
        adapter = new RnrResultAdapter(new ArrayList<>());
        adapter.keyword = keyword;
        binding.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLoadMoreListener(this);
        adapter.footerListener = this;
        // The first request goes out as soon as the view exists, with page still 1.
        loadNotes();
    }

    /**
     * Calling this again before a reply arrives sends the same offset, because page changes only
     * in onDataLoaded.
     */
    public final void loadNotes() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appid", "YOUR_APP_ID");
        jsonObject.put("os", "Android");
        jsonObject.put("offset", (page - 1) * pageSize);
        jsonObject.put("limit", pageSize);
        jsonObject.put("username", UserPrefs.getLoginName());
        jsonObject.put("keyword", keyword);
        // A null or blank code leaves the field out of the request.
        if (!AppUtils.isBlank(code)) jsonObject.put("code", code);
        AppUtils.postJsonSimple("https://api.notes.example/note/notelist", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int responseCode, Headers headers, Object response) {
                final String result = (String) response;
                Logger2.log(result);
                try {
                    // A malformed body or an unparsable list throws into the catch below and is
                    // shown the same way as a non-zero status code.
                    JSONObject obj = JSON.parseObject(result);
                    // This local code shadows the field of the same name; only the response status
                    // is tested.
                    int code = obj.getIntValue("code");
                    int total = obj.getIntValue("total");
                    int totalPages = (total - 1) / pageSize;
                    if (code == 0) {
                        List<RNR0100> items = JSON.parseArray(obj.getString("list"), RNR0100.class);
                        onDataLoaded(NoteCodeFragment.this, items);
                    } else {
                        showError(NoteCodeFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(NoteCodeFragment.this);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showError(NoteCodeFragment.this);
            }
        });
    }

    /**
     * Static and given the fragment explicitly; it runs from the network callback and does nothing
     * once the fragment is no longer added.
     */
    public static void onDataLoaded(NoteCodeFragment fragment, List<RNR0100> items) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // Only the first page chooses between the rows child and the empty child; later pages
            // just append.
            if (fragment.page == 1) {
                if (items != null && items.size() > 0) {
                    fragment.binding.monitorView.scrollToPosition(0);
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(1);
                } else {
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(3);
                }
            }
            // A short page ends paging: with pageSize 10, a reply of 7 items or a null list calls
            // setNoMore, while exactly 10 items keeps load-more on until a later reply comes back
            // short.
            if (items == null || items.size() < fragment.pageSize) fragment.binding.monitorView.setNoMore();
            fragment.binding.monitorView.setSuccess(items);
            // Advancing after setSuccess makes the next loadNotes ask for the following offset.
            fragment.page++;
        }
    }

    /**
     * On the first page an error replaces the whole view with child 2; on later pages the rows
     * already shown stay and only the list's load-more state is marked failed.
     */
    public static void showError(NoteCodeFragment fragment) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            if (fragment.page == 1) {
                if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(2);
            } else {
                fragment.binding.monitorView.setFailure();
            }
        }
    }

    @Override
    public void onScroll() {
        // Load-more trigger from the list; it requests whatever page is currently stored.
        loadNotes();
    }

    @Override
    public void onComplete() {
        // Calls reset on the list before requesting the same page again.
        binding.monitorView.reset();
        loadNotes();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Shows child 0, then reissues the request; after a first-page failure page is still
            // 1.
            if (binding.animator != null) binding.animator.setDisplayedChild(0);
            loadNotes();
        }
    }
}
