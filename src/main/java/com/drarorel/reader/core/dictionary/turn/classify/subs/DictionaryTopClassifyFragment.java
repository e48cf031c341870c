/*
 * Pages through the books of one category below a header row. onViewCreated fixes classifyId from
 * the selected category, seeds the list with a DTC0102 header built from the handed-over fields
 * and sends the first request. Later pages come from the list's load-more callback (onScroll), the
 * footer retry and OnClick on the failure view. All of these call loadClassify with the shared
 * page counter, which advances only after a successful response. An attached context that
 * implements OnCategoryChangeListener receives vertical scroll events and also serves as the sort
 * listener.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.bean.DTC.DTC0002;
import com.drarorel.reader.bean.DTC.DTC0102;
import com.drarorel.reader.bean.DTC.DTC0202;
import com.drarorel.reader.bean.DTC.DTC0302;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import adapter2.DtcListAdapter;
import app.callback2.MultiCallback;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * Result list of one category of DictionaryTopClassifyActivity: a header row with the category chips
 * and the sort bar, the category's pictures, then its tool books, ten a page.
 * The host hands over categoryList, selectedCategory and sortOrder as fields before adding it.
 */
public class DictionaryTopClassifyFragment extends ButterKnifeFragment implements ScrollCallback {

    /**
     * Sort changes made in the list's sort bar.
     */
    public interface SortListener {
        void onSortChanged(String sort);
    }

    /**
     * Implemented by the host screen: category picks, sort changes and scrolling of the list.
     */
    public interface OnCategoryChangeListener extends SortListener {
        void hideCondition();

        void onScrolled(@NonNull RecyclerView view);

        void onCategorySelected(DTC0001 item);
    }

    public static final int FIRST_PAGE = 1;
    /**
     * Rows asked for per request; a reply with fewer book rows ends paging.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.top_classify_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.top_classify_content)
    public MonitorView mContentView;

    public List<DTC0001> categoryList;
    public DTC0001 selectedCategory;
    public String sortOrder = "相关";
    /**
     * Captured once in onViewCreated; later pages and retries reuse it instead of re-reading
     * selectedCategory.
     */
    public String classifyId;

    public OnCategoryChangeListener categoryListener;
    public SortListener sortListener;

    public List<DTC0002> items;
    public DtcListAdapter adapter;
    /**
     * Next page to request. A failed page keeps its number, so any retry asks for the same page.
     */
    public int page = FIRST_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_top_classify;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCategoryChangeListener) {
            categoryListener = (OnCategoryChangeListener) context;
            // Both listeners point to the same host. A host that does not implement the interface
            // leaves both null, and scroll forwarding then does nothing.
            sortListener = categoryListener;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classifyId = selectedCategory != null ? selectedCategory.getCode() : null;
        items = new ArrayList<>();
        // The header goes in before any fetched item, so pictures and books come after it.
        items.add(new DTC0102(categoryList, selectedCategory, sortOrder));
        adapter = new DtcListAdapter(items);
        adapter.presenter = this;
        // The footer's retry resets the list and asks for the same page again.
        adapter.footerListener = new MultiCallback(this, 15);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentView.setLoadMoreListener(this);
        mContentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with zero deltas after layout changes;
                // checking dy forwards only real vertical movement.
                if (dy != 0 && categoryListener != null) categoryListener.onScrolled(recyclerView);
            }
        });
        mContentView.setCompatAdapter(adapter);
        loadClassify(classifyId);
    }

    @Override
    public void onScroll() {
        loadClassify(classifyId);
    }

    /**
     * Requests the current page of the category; the pictures come with the first page only.
     */
    public final void loadClassify(String code) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("sort", sortOrder);
        json.put("page", page);
        json.put("rows", PAGE_SIZE);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/subject/books.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("分类列表获取失败:")));
                // On page 1 a failure replaces the whole list with switcher child 2; on later
                // pages the loaded rows stay and only the list's failure state is set.
                if (page == FIRST_PAGE) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                } else if (mContentView != null) {
                    mContentView.setFailure();
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                String response = (String) object;
                try {
                    Logger2.log("分类列表获取成功:" + response);
                    JSONObject root = JSON.parseObject(response);
                    if (!root.getBoolean("success")) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    // A detached fragment drops the reply silently, leaving page unchanged.
                    if (getContext() == null || mContentView == null) return;
                    List<DTC0002> received = new ArrayList<>();
                    JSONArray images = root.getJSONArray("images");
                    // Pictures are read only with page 1, as DTC0202 beans, and go before that
                    // page's books.
                    if (page == FIRST_PAGE && images != null)
                        received.addAll(JSON.parseArray(images.toJSONString(), DTC0202.class));
                    JSONArray rows = root.getJSONArray("rows");
                    // Only book rows count toward the page. Example: page 1 with 3 pictures and 10
                    // books gives 13 items but count 10, so another page is requested; 4 books
                    // give count 4, and setNoMore stops paging.
                    int count = rows == null ? 0 : rows.size();
                    if (count > 0) received.addAll(JSON.parseArray(rows.toJSONString(), DTC0302.class));
                    mContentView.setSuccess(received);
                    page++;
                    if (count < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    public void OnClick() {
        // Requests again with the current page and classifyId; after a first-page failure, page is
        // still 1.
        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
        loadClassify(classifyId);
    }
}
