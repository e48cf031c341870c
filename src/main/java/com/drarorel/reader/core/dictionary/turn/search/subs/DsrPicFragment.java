/*
 * Shows picture results for a dictionary search in a two-column grid that loads more at its end,
 * twenty results a page. onViewCreated reads the Filter from the arguments, builds the adapter
 * with the filter's keyword, adds a PicItemDecoration and wires reloads through the load-more
 * callback, the adapter footer and the failure view. loadData posts params built for the given
 * page. Its callback turns every row into a DSR1100, appends the items and raises page. Until the
 * first success, failures replace the screen; after it, they only mark the list.
 */
package com.drarorel.reader.core.dictionary.turn.search.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR0000;
import com.drarorel.reader.bean.DSR.DSR0100;
import com.drarorel.reader.bean.DSR.DSR0200;
import com.drarorel.reader.bean.DSR.DSR1100;
import com.drarorel.reader.bean.DSR.DSR2100;
import com.drarorel.reader.bean.DSR.DSR8888;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.Option;
import com.drarorel.reader.core.dictionary.turn.search.parm.Params;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter.DsrAdapter;
import app.galbevik.filter.BaseDsrFragment;
import app.galbevik.filter.PicItemDecoration;
import app.galbevik.filter.PicRetryCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import searchparams.ParamsBuilder;
import util.StringUtil;

/**
 * Picture results of the dictionary search, two columns. The search comes as a Filter under "FILTER"; twenty a page.
 */
public class DsrPicFragment extends BaseDsrFragment {

    /**
     * Page numbers start at one. While page still equals this value, nothing has loaded
     * successfully.
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Results requested per call. A reply with fewer results counts as the last page.
     */
    public static final int PAGE_SIZE = 20;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public DsrAdapter adapter;
    /**
     * Next page to load. It advances only after a successful reply, so retries repeat the failed
     * page.
     */
    public int page = FIRST_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwitcherView = view.findViewById(R.id.dict_list_switcher);
        mContentView = view.findViewById(R.id.dict_list_content);
        // filter is inherited from BaseDsrFragment. Without arguments it stays null, and
        // buildParams then sends null keywords and a null order.
        filter = getArguments() != null ? (Filter) getArguments().getParcelable("FILTER") : null;
        String keyword = filter != null && filter.getKeyWord() != null ? filter.getKeyWord().getKeyword() : null;
        adapter = new DsrAdapter(keyword);
        adapter.items = new ArrayList<>();
        // Two items share each row of the grid.
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mContentView.addItemDecoration(new PicItemDecoration(this));
        mContentView.setLoadMoreListener(new PicRetryCallback(this));
        // Footer tap after a failed page: shows loading and asks for the same page again.
        adapter.footerListener = () -> {
            mContentView.showLoading();
            loadData(page);
        };
        mContentView.setCompatAdapter(adapter);
        // Retry from the full-screen failure view returns to child 0 first, then reloads.
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadData(page);
        });
        loadData(page);
    }

    public final void loadData(int pageIndex) {
        Params params = buildParams(pageIndex);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/search/entry/search.action", JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("检索失败:")));
                // Before any success, a failure shows child 2 over everything. After one, the
                // shown results stay and the list marks its failure.
                if (page == FIRST_PAGE) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                } else if (mContentView != null) {
                    mContentView.setFailure();
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    // Code other than 200, or no context left, is handled as a failure.
                    if (root.getIntValue("code") != 200 || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = root.getJSONArray("rows");
                    // A missing "rows" array counts as zero results.
                    int count = rows == null ? 0 : rows.size();
                    List<DSR0000> received = new ArrayList<>();
                    for (int i = 0; i < count; i++) received.add(toItem(rows.getJSONObject(i)));
                    // On an empty first page a DSR8888 row is added, built from the keyword and
                    // its operator.
                    if (page == FIRST_PAGE && count == 0 && filter != null && filter.getKeyWord() != null)
                        received.add(new DSR8888(filter.getKeyWord().getKeyword(), filter.getKeyWord().getOperator()));
                    mContentView.setSuccess(received);
                    page++;
                    // Example: 20 results leaves loading on; 5 results ends it.
                    if (count < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    // Parse or conversion errors take the failure path.
                    onFailure(e);
                }
            }
        });
    }

    public final Params buildParams(int pageIndex) {
        // Unlike the entry and tool-book searches, this one sets both the type and the database to
        // Image, and requests five picture columns.
        return ParamsBuilder.buildParamsWithCondition(filter == null ? null : filter.getKeywords(), filter == null ? null : filter.getOrder(),
                Option.Type.Image, Option.DataBase.Image, pageIndex, PAGE_SIZE, columns -> {
            columns.add(new Column("TITLE", "Title", 0));
            columns.add(new Column("IMAGE", "Image", 0));
            columns.add(new Column("BOOK_NAME", "BookName", 0));
            columns.add(new Column("ENTRY_ID", "EntryID", 0));
            columns.add(new Column("ENTRY_11", "EntryName", 0));
        });
    }

    public static DSR0000 toItem(JSONObject row) {
        // Every row is written back to text and parsed as DSR1100.
        return JSON.parseObject(row.toJSONString(), DSR1100.class);
    }
}
