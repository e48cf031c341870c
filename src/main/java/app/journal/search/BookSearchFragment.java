/*
 * Runs a paged book search for the keyword passed in the "VALUE" argument and shows the results in
 * a three-column grid. pageIndex, pageCount and items are shared by requestBooks, showBooks and
 * showError: requestBooks sends the current pageIndex, and a successful parse hands the page to
 * showBooks, which appends it and advances pageIndex. Failures go to showError. The load-more
 * callback (onScroll) and the retry click (onClick) both call requestBooks again, and since
 * pageIndex only grows after a non-empty page, a failed page is requested again. The switcher
 * shows child 0 while retrying, 1 once rows exist, 2 for a first-page error and 3 for an empty
 * first page.
 */
package app.journal.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0000;
import com.drarorel.reader.bean.RSR.RSR0300;
import com.drarorel.reader.bean.RSR.RSR0400;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import app.callback2.UiCallback;
import app.fragment.BaseFragment;
import app.journal.adapter.RsrAdapter;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.widget2.LinearDividerItemDecoration;
import app.databinding.MonitorBinding5;
import http.HttpCallback;
import log.Logger2;

public class BookSearchFragment extends BaseFragment implements ScrollCallback, View.OnClickListener {
    /**
     * One-based index of the next page to request. It is incremented only in showBooks after a
     * non-empty page arrives.
     */
    public int pageIndex = 1;
    /**
     * Set from totalPages on every successful response. It stays 0 until the first one arrives.
     */
    public int pageCount = 0;

    public String keyword;

    /**
     * 10 dp converted to pixels. BookSpaceDecoration reads it for its gaps.
     */
    public int spacing;
    public MonitorBinding5 binding;
    /**
     * The adapter is given this same list object, so changes made in showBooks show up after
     * notifyDataSetChanged.
     */
    public List<RSR0000> items;
    public RsrAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = (MonitorBinding5) DataBindingUtil.inflate(inflater, R.layout.fragment_reading_bok_search_result, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Assumes the arguments bundle was set. A missing "VALUE" key leaves keyword null, and
        // null is then sent as the search term.
        keyword = getArguments().getString("VALUE");
        items = new ArrayList<>();
        spacing = DensityUtils.dp2px(getContext(), 10.0F);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.monitorView.setLayoutManager(manager);
        binding.monitorView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
        // The spacing decoration is added after the divider, and it reads this fragment's adapter
        // and spacing on every layout pass. Both are assigned before the adapter is attached.
        binding.monitorView.addItemDecoration(new BookSpaceDecoration(this));

        adapter = new RsrAdapter();
        adapter.items = items;
        adapter.title = keyword;
        adapter.footerListener = new UiCallback(this, 28);
        binding.monitorView.setLoadMoreListener(this);
        binding.monitorView.setCompatAdapter(adapter);
        // The first request goes out with pageIndex 1.
        requestBooks();
    }

    public final void requestBooks() {
        // The auth header is built from the bound organisation id and ticket. The same org id is
        // also sent in the body.
        LinkedHashMap header = AppUtils.buildAuthParams(AppUtils.bindOrgId(getContext()), AppUtils.bindTicket(getContext()));
        LinkedHashMap deed = new LinkedHashMap<>();
        // The page size is fixed at 15 and searchtype at 1. Only pageindex changes between
        // requests.
        deed.put("pagesize", 15);
        deed.put("searchtype", 1);
        deed.put("keyword", keyword);
        deed.put("pageindex", pageIndex);
        deed.put("orgid", AppUtils.bindOrgId(getContext()));

        AppUtils.postJsonWithKey("https://library.example/orglibapi/search/index", header, JSON.toJSONString(deed), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                showError(BookSearchFragment.this);
            }

            @Override
            public void onSuccess(int code, Headers header, Object content) {
                String result = (String) content;
                try {
                    Logger2.debug("onSuccess:" + result);
                    JSONObject response = JSON.parseObject(result);
                    if (response.getIntValue("code") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        JSONObject bookList = data.getJSONObject("bookList");
                        // Overwritten on each successful page, so the no-more check uses the
                        // latest total.
                        pageCount = bookList.getIntValue("totalPages");
                        JSONArray array = bookList.getJSONArray("rows");
                        // This local list shadows the items field. It holds only the newly parsed
                        // page, and showBooks appends it to the field.
                        List<RSR0300> items = JSON.parseArray(array.toJSONString(), RSR0300.class);
                        if (isAdded()) showBooks(BookSearchFragment.this, items);
                    } else {
                        showError(BookSearchFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(BookSearchFragment.this);
                }
            }
        });
    }

    /**
     * Static, so it works only through the fragment passed in. It is the single place where items
     * grow and where pageIndex advances.
     */
    public static void showBooks(BookSearchFragment fragment, List books) {
        // A null or empty page shows switcher child 3 on page 1. On later pages it calls setNoMore() on
        // the list, the same call made after the last page.
        if (null == books || books.size() <= 0) {
            if (fragment.pageIndex == 1) {
                if (null != fragment.binding.switcher)
                    fragment.binding.switcher.setDisplayedChild(3);
            } else {
                if (null != fragment.binding.monitorView)
                    fragment.binding.monitorView.setNoMore();
            }
        } else {
            // If monitorView is null, the page is dropped and pageIndex does not advance.
            if (null != fragment.binding.monitorView) {
                // The first page replaces the list and starts with a header row
                if (fragment.pageIndex == 1) {
                    fragment.items.clear();
                    RSR0400 header = new RSR0400();
                    fragment.items.add(header);
                    if (null != fragment.binding.switcher)
                        fragment.binding.switcher.setDisplayedChild(1);
                }
                // Rows are added through AppUtils.addAllWithBorder. BookSpaceDecoration later
                // reads each row's getBorder() to place it in the grid.
                AppUtils.addAllWithBorder(fragment.items, books);
                fragment.adapter.notifyDataSetChanged();
                // Called after each appended page, before the end-of-list check.
                fragment.binding.monitorView.setProcess(false);
                fragment.pageIndex++;
                // With totalPages 3, loading pages 1 to 3 leaves pageIndex at 4, which passes
                // pageCount and triggers setNoMore().
                if (fragment.pageIndex > fragment.pageCount) {
                    if (null != fragment.binding.monitorView)
                        fragment.binding.monitorView.setNoMore();
                }
            }
        }
    }

    public static void showError(BookSearchFragment fragment) {
        // An error on page 1 shows switcher child 2. On later pages the loaded rows stay and setFailure()
        // is called on the list instead.
        if (fragment.pageIndex == 1) {
            if (null != fragment.binding.switcher)
                fragment.binding.switcher.setDisplayedChild(2);
        } else {
            if (null != fragment.binding.monitorView)
                fragment.binding.monitorView.setFailure();
        }
    }

    @Override
    public void onScroll() {
        // Load-more requests whatever pageIndex showBooks left behind.
        requestBooks();
    }

    @Override
    public void onClick(View view) {
        // Child 0 is shown before the retry. The retry reuses the current pageIndex, so it fetches
        // the page that failed.
        if (null != binding.switcher)
            binding.switcher.setDisplayedChild(0);
        requestBooks();
    }
}
