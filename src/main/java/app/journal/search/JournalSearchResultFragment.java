/*
 * Loads journal search results one page at a time into a three-column grid. requestSearch posts
 * the keyword and current pageIndex; the callback stores totalPages and parses the rows; then
 * showResults or showError update the shared results list, the adapter and the view animator.
 * pageIndex starts at 1 and advances only after a non-empty page, so a failed page is requested
 * again on a click or the next scroll. Page 1 reports through the animator's children, while later
 * pages report through the list's load-more state.
 */
package app.journal.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.MonitorAnimatorClickBinding;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.journal.adapter.RsrAdapter;
import app.listener.ScrollCallback;
import log.Logger2;
import app.reading.listener.ReadingMultiListener;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.widget2.LinearDividerItemDecoration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0000;
import com.drarorel.reader.bean.RSR.RSR0200;
import com.drarorel.reader.bean.RSR.RSR0400;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * 期刊搜索结果
 */
public class JournalSearchResultFragment extends BaseFragment implements ScrollCallback, View.OnClickListener {
    public String keyword;
    public List<RSR0000> results;
    public RsrAdapter adapter;
    public int margin, totalPages = 0, pageIndex = 1;
    public MonitorAnimatorClickBinding binding;

    /**
     * Page 1 replaces the list contents and later pages append. A null or empty result on page 1
     * shows animator child 3; on a later page only setNoMore() is called.
     */
    public static void showResults(JournalSearchResultFragment fragment, List<RSR0200> results) {
        if (results != null && results.size() > 0) {
            if (null != fragment.binding.mMonitorView) {
                if (fragment.pageIndex == 1) {
                    // A first page rebuilds the list with an RSR0400 entry at its head, followed
                    // by the rows.
                    fragment.results.clear();
                    fragment.results.add(new RSR0400());
                    if (null != fragment.binding.mViewAnimator) {
                        fragment.binding.mViewAnimator.setDisplayedChild(1);
                    }
                }
                AppUtils.addAllWithBorder(fragment.results, results);
                // adapter.items is this same list, so notifying the adapter is enough to show the
                // new rows.
                fragment.adapter.notifyDataSetChanged();
                fragment.binding.mMonitorView.setProcess(false);
                // The index is advanced before the comparison. With totalPages 3, the third page
                // moves it to 4 and setNoMore() is called.
                if (++fragment.pageIndex > fragment.totalPages) {
                    fragment.binding.mMonitorView.setNoMore();
                }
            }
        } else {
            if (fragment.pageIndex == 1) {
                if (null != fragment.binding.mViewAnimator) {
                    fragment.binding.mViewAnimator.setDisplayedChild(3);
                }
            } else {
                if (null != fragment.binding.mMonitorView) {
                    fragment.binding.mMonitorView.setNoMore();
                }
            }
        }
    }

    /**
     * On page 1 an error replaces the screen with animator child 2. On later pages the loaded
     * items stay and only setFailure() is called.
     */
    public static void showError(JournalSearchResultFragment fragment) {
        if (fragment.pageIndex == 1) {
            if (null != fragment.binding.mViewAnimator) {
                fragment.binding.mViewAnimator.setDisplayedChild(2);
            }
        } else {
            if (null != fragment.binding.mMonitorView) {
                fragment.binding.mMonitorView.setFailure();
            }
        }
    }

    public final void requestSearch() {
        String orgId = AppUtils.bindOrgId(getContext());
        String ticket = AppUtils.bindTicket(getContext());

        // The org id and ticket go into the auth headers; the org id is also sent again in the
        // body.
        LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(orgId, ticket);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pagesize", 15);
        params.put("searchtype", 0);
        params.put("keyword", keyword);
        // The page number is read at call time; showResults advances it only when a response with
        // rows arrives.
        params.put("pageindex", this.pageIndex);
        params.put("orgid", AppUtils.bindOrgId(getContext()));

        AppUtils.postJsonWithKey("https://api.example/orglibapi/search/index", headers, JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                showError(JournalSearchResultFragment.this);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object data) {
                String string = (String) data;
                try {
                    Logger2.debug("onSuccess:" + string);
                    JSONObject object = JSON.parseObject(string);
                    if (object.getIntValue("code") == 0) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONObject magaList = dataObject.getJSONObject("magaList");
                        // totalPages is stored before showResults runs, because its end-of-list
                        // check compares against this value.
                        totalPages = magaList.getIntValue("totalPages");
                        JSONArray rows = magaList.getJSONArray("rows");
                        // A missing data, magaList or rows field throws here, and the catch below
                        // reports it as an error for the current page.
                        List<RSR0200> items = JSON.parseArray(rows.toJSONString(), RSR0200.class);
                        // Results are applied only while the fragment is attached.
                        if (isAdded()) showResults(JournalSearchResultFragment.this, items);
                    } else {
                        // A non-zero code is handled like any other failure for the current page.
                        showError(JournalSearchResultFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(JournalSearchResultFragment.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // For a retry, child 0 is shown and the same page is requested again, since pageIndex does
        // not move on failure.
        if (null != binding.mViewAnimator) binding.mViewAnimator.setDisplayedChild(0);
        requestSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reading_jou_search_result, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keyword comes from the "VALUE" argument, so getArguments() must be non-null.
        keyword = getArguments().getString("VALUE");
        results = new ArrayList<>();
        margin = DensityUtils.dp2px(getContext(), 10.0F);

        binding.mMonitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.mMonitorView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
        binding.mMonitorView.addItemDecoration(new CoverSpaceDecoration(this));

        adapter = new RsrAdapter();
        // The adapter shares the list that showResults clears and fills.
        adapter.items = results;
        adapter.title = keyword;
        adapter.listener = new ReadingMultiListener(this, 1);

        // Load-more events call onScroll, which requests the page held in pageIndex.
        binding.mMonitorView.setLoadMoreListener(this);
        binding.mMonitorView.setCompatAdapter(adapter);

        requestSearch();
    }

    @Override
    public void onScroll() {
        requestSearch();
    }

}
