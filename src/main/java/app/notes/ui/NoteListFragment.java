/*
 * Lists the user's notes, most recently updated first, fetched from the server in pages and
 * narrowed by a numeric type when one is passed in the arguments. onViewCreated attaches an empty
 * adapter and calls loadNotes; the reply goes to onDataLoaded on status 0 and to showError
 * otherwise. The end of paging comes from the server's total: each reply recomputes totalPages,
 * and onDataLoaded turns load-more off once the page just shown equals it. page advances only on
 * success, so scroll, footer and reload retries after a failure request the same offset.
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
import com.drarorel.reader.bean.RNC.RNC0000;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter2.RncResultAdapter;
import app.databinding.MonitorFrameBinding2;
import app.fragment.BaseFragment;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

public class NoteListFragment extends BaseFragment implements StateCallback, View.OnClickListener, ScrollCallback {

    /**
     * page is 1-based; offset is (page - 1) * pageSize, so page 2 with pageSize 10 asks for offset
     * 10.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Read from the "Position" argument with default 0; 0 leaves the type field out of the
     * request.
     */
    public int type;
    /**
     * Recomputed from the response total on every parsed reply, before the status code is checked.
     */
    public int totalPages = 0;
    public MonitorFrameBinding2 binding;
    public RncResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments type keeps its default of 0.
            type = getArguments().getInt("Position", 0);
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
        adapter = new RncResultAdapter(new ArrayList<>());
        binding.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLoadMoreListener(this);
        adapter.footerListener = this;
        loadNotes();
    }

    public final void loadNotes() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appid", "YOUR_APP_ID");
        jsonObject.put("os", "Android");
        jsonObject.put("offset", (page - 1) * pageSize);
        jsonObject.put("limit", pageSize);
        jsonObject.put("username", UserPrefs.getLoginName());
        // Sort by update time descending, so page 1 holds the most recently updated notes.
        jsonObject.put("sort", "UpdateTime");
        jsonObject.put("order", "desc");
        if (type != 0) jsonObject.put("type", type);
        AppUtils.postJsonSimple("https://api.notes.example/note/list", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int responseCode, Headers headers, Object response) {
                final String result = (String) response;
                Logger2.log(result);
                try {
                    JSONObject obj = JSON.parseObject(result);
                    int code = obj.getIntValue("code");
                    int total = obj.getIntValue("total");
                    // Ceiling division: total 25 with pageSize 10 gives 24 / 10 + 1 = 3, total 20
                    // gives 2, and total 0 gives -1 / 10 + 1 = 1 because Java integer division
                    // truncates toward zero.
                    totalPages = (total - 1) / pageSize + 1;
                    if (code == 0) {
                        List<RNC0000> items = JSON.parseArray(obj.getString("list"), RNC0000.class);
                        // Hands the rows to the static handler, which checks that the fragment is
                        // still added before touching views.
                        onDataLoaded(NoteListFragment.this, items);
                    } else {
                        showError(NoteListFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(NoteListFragment.this);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showError(NoteListFragment.this);
            }
        });
    }

    public static void onDataLoaded(NoteListFragment fragment, List<RNC0000> items) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // Only the first page chooses between the rows child 1 and the empty child 3.
            if (fragment.page == 1) {
                if (items != null && items.size() > 0) {
                    fragment.binding.monitorView.scrollToPosition(0);
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(1);
                } else {
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(3);
                }
            }
            fragment.binding.monitorView.setSuccess(items);
            // Runs after setSuccess and compares with the page just shown: with totalPages 3 it
            // fires on the third page, and with total 0 totalPages is 1, so an empty first page
            // also ends paging.
            if (fragment.totalPages == fragment.page) fragment.binding.monitorView.setNoMore();
            // Advancing after the no-more check keeps that comparison on the page that was loaded.
            fragment.page++;
        }
    }

    /**
     * A first-page error shows child 2; later errors keep the loaded rows and only mark the list's
     * load-more as failed, leaving page unchanged.
     */
    public static void showError(NoteListFragment fragment) {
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
        // Load-more trigger; requests the page currently stored.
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
            // Shows child 0 and repeats the request for the current page.
            if (binding.animator != null) binding.animator.setDisplayedChild(0);
            loadNotes();
        }
    }
}
