/*
 * Shows a paged list of server search results for the keyword from the arguments and forwards row
 * selections to the host. onViewCreated attaches an empty adapter, registers this fragment as
 * footer and item listener, and calls loadNotes, which posts the request for the current page.
 * Replies go to onDataLoaded on status 0 and to showError on any other outcome. The server's total
 * sets totalPages on every parsed reply, and onDataLoaded turns load-more off once the page just
 * shown equals it. page advances only on success, so retries after a failure request the same
 * offset.
 */
package app.notes.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNR.RNR0200;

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

public class SearchNoteFragment extends BaseFragment implements StateCallback, View.OnClickListener, ScrollCallback, RnrResultAdapter.RnrItemListener {

    /**
     * page is 1-based; offset is (page - 1) * pageSize, so page 4 with pageSize 10 asks for offset
     * 30.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Read from the "KEYWORD" argument in onCreate; it stays null without arguments and is then
     * sent as null in the request and set on the adapter.
     */
    public String keyword;
    /**
     * Recomputed from the response total on every parsed reply, before the status code is checked.
     */
    public int totalPages = 0;
    /**
     * The host context, set in onAttach only when it implements RnrItemListener and cleared in
     * onDetach.
     */
    public RnrResultAdapter.RnrItemListener listener;
    public MonitorFrameBinding2 binding;
    public RnrResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("KEYWORD");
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
        adapter = new RnrResultAdapter(new ArrayList<>());
        // The adapter gets the keyword and this fragment twice: as footer listener for onComplete
        // and as item listener for onItemSelected.
        adapter.keyword = keyword;
        binding.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLoadMoreListener(this);
        adapter.footerListener = this;
        adapter.listener = this;
        // The first request goes out as soon as the view exists, with page still 1.
        loadNotes();
    }

    /**
     * Runs before onCreate and onViewCreated in the fragment lifecycle despite its place in the
     * file, so listener is already known when rows appear.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RnrResultAdapter.RnrItemListener) listener = (RnrResultAdapter.RnrItemListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host here means selections made after detach are ignored.
        listener = null;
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
        AppUtils.postJsonSimple("https://api.notes.example/note/search/list", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int responseCode, Headers headers, Object response) {
                final String result = (String) response;
                Logger2.log(result);
                try {
                    JSONObject obj = JSON.parseObject(result);
                    int code = obj.getIntValue("code");
                    int total = obj.getIntValue("total");
                    // Ceiling division: total 25 with pageSize 10 gives 24 / 10 + 1 = 3, and total
                    // 0 gives -1 / 10 + 1 = 1 because Java integer division truncates toward zero.
                    totalPages = (total - 1) / pageSize + 1;
                    if (code == 0) {
                        // A missing or malformed list throws into the catch below and is shown as
                        // an error.
                        List<RNR0200> items = JSON.parseArray(obj.getString("list"), RNR0200.class);
                        onDataLoaded(SearchNoteFragment.this, items);
                    } else {
                        showError(SearchNoteFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(SearchNoteFragment.this);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showError(SearchNoteFragment.this);
            }
        });
    }

    /**
     * Static and given the fragment explicitly; it runs from the network callback and does nothing
     * once the fragment is no longer added.
     */
    public static void onDataLoaded(SearchNoteFragment fragment, List<RNR0200> items) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // Only the first page chooses between the rows child 1 and the empty child 3; later
            // pages just append.
            if (fragment.page == 1) {
                if (items != null && items.size() > 0) {
                    fragment.binding.monitorView.scrollToPosition(0);
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(1);
                } else {
                    if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(3);
                }
            }
            fragment.binding.monitorView.setSuccess(items);
            // Compares with the page just shown: with totalPages 2 it fires on the second page,
            // and an empty result (totalPages 1) ends paging on page 1.
            if (fragment.totalPages == fragment.page) fragment.binding.monitorView.setNoMore();
            // Advancing after the no-more check keeps that comparison on the page that was loaded.
            fragment.page++;
        }
    }

    /**
     * A first-page error shows child 2; later errors keep the loaded rows and mark only the list's
     * load-more as failed, leaving page unchanged.
     */
    public static void showError(SearchNoteFragment fragment) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            if (fragment.page == 1) {
                if (fragment.binding.animator != null) fragment.binding.animator.setDisplayedChild(2);
            } else {
                fragment.binding.monitorView.setFailure();
            }
        }
    }

    /**
     * Receives selections from the adapter and passes them unchanged to the host, if one is
     * attached.
     */
    @Override
    public void onItemSelected(String nId, RNR0200 bean) {
        if (listener != null) listener.onItemSelected(nId, bean);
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
            // Shows child 0 and repeats the request for the current page, which after a first-page
            // failure is still 1.
            if (binding.animator != null) binding.animator.setDisplayedChild(0);
            loadNotes();
        }
    }
}
