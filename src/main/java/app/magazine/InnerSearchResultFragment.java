/*
 * Shows paged search results for a search described by an ISH0001 passed in the arguments under
 * "DATA". onViewCreated wires the list and adapter and fires the first requestPage. Later pages
 * come from the list's load-more callback (onScroll), and retries come from the footer
 * (onComplete) or the reload button (onClick). Each response goes through the static helpers:
 * updateTotal reports the count to the host, and showResults or showError switch the view animator
 * or the list footer. pageIndex is the shared cursor: it starts at 1 and only showResults advances
 * it, so after a failure the same page is requested again.
 */
package app.magazine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0001;
import com.drarorel.reader.bean.ISR.ISR0000;
import com.drarorel.reader.bean.ISR.ISR0100;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import ui.adapter.ArticleSearchResultAdapter;
import search.SearchResultCallback;
import app.databinding.MonitorPageBinding;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import log.Logger2;
import util.StringUtil;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;

public class InnerSearchResultFragment extends BaseFragment implements ScrollCallback, StateCallback, View.OnClickListener {

    public MonitorPageBinding binding;

    /**
     * Search description; requestPage reads its code, order, theme, theme value and optional years
     * on every call.
     */
    public ISH0001 mData;

    public ArticleSearchResultAdapter mAdapter;

    /**
     * Given to the adapter as its items list in onViewCreated.
     */
    public ArrayList<ISR0000> dataList = new ArrayList<>();

    /**
     * Next page to request, counting from 1. A value of 1 marks the first page, which drives the
     * host's loading and count callbacks and the full-screen animator states rather than the list
     * footer.
     */
    public int pageIndex = 1;

    public int pageSize = 10;

    /**
     * Page total computed from the last response's total; showResults compares it with pageIndex
     * to stop further loading.
     */
    public int pageCount = 0;

    /**
     * Host activity, set only if it implements SearchResultCallback. It is cleared in onDetach, so
     * every use checks it for null.
     */
    public SearchResultCallback listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SearchResultCallback) {
            listener = (SearchResultCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present and carry "DATA"; getArguments() is not null-checked here.
        mData = (ISH0001) getArguments().getSerializable("DATA");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (MonitorPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_inner_search_result, container, false);
        // Lets the layout route clicks to this fragment, including the reload button handled in
        // onClick.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        mAdapter = new ArticleSearchResultAdapter();
        mAdapter.items = dataList;
        getChildFragmentManager();
        // The theme value, which requestPage also sends as the search term, is given to the
        // adapter as its keyword.
        mAdapter.keyword = mData.getThemeValue();
        binding.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.monitorView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.color.cf0f0f0, false));
        binding.monitorView.setCompatAdapter(mAdapter);
        // Both the list's load-more trigger and the adapter's footer report back here, through
        // onScroll and onComplete.
        binding.monitorView.setLoadMoreListener(this);
        mAdapter.footerListener = this;
        requestPage();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reload) {
            if (binding.animator != null) {
                // Switches the animator back to child 0, then repeats the request for the
                // unchanged pageIndex.
                binding.animator.setDisplayedChild(0);
            }
            requestPage();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onScroll() {
        // Load-more fetches pageIndex, which showResults has already moved past the last page
        // loaded.
        requestPage();
    }

    @Override
    public void onComplete() {
        // Footer retry after a failed later page: reset clears the failure footer, then the same
        // page is requested again because showError did not advance pageIndex.
        binding.monitorView.reset();
        requestPage();
    }

    /**
     * Builds the search parameters for pageIndex and posts them as JSON; the callback routes the
     * reply to updateTotal, showResults or showError.
     */
    public final void requestPage() {
        // Only a first-page request tells the host to show its loading state.
        if (null != listener && pageIndex == 1) {
            listener.showSearchLoading();
        }
        String orgId = AppUtils.bindOrgId(getContext());
        String ticket = AppUtils.bindTicket(getContext());
        LinkedHashMap headers = AppUtils.buildAuthParams(orgId, ticket);
        HashMap<String, String> params = new HashMap<>();
        params.put("thname", mData.getCode());
        params.put("order", mData.getOrder().getCode());
        params.put("pageindex", String.valueOf(pageIndex));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("orgid", AppUtils.bindOrgId(getContext()));
        // The theme's code becomes the parameter name and the theme value its value, so the
        // searched field depends on the chosen theme.
        params.put(mData.getTheme().getCode(), mData.getThemeValue());
        // The publish-date filter is sent only when a years option exists and its code is not
        // blank.
        if (mData.getYears() != null && !AppUtils.isBlank(mData.getYears().getCode())) {
            params.put("publishdate", mData.getYears().getCode());
        }
        AppUtils.postJsonWithKey("https://api.example/orglibapi/kbase/search", headers, JSON.toJSONString( params), new HttpCallback() {
            @Override
            public void onFailure(@NonNull Exception error) {
                Logger2.debug(StringUtil.concat("", error));
                showError(InnerSearchResultFragment.this);
                // -1 reports a failed search; updateTotal passes it on only for the first page.
                updateTotal(InnerSearchResultFragment.this, -1);
            }

            @Override
            public void onSuccess(int code, @NonNull Headers headers, Object o) {
                String t = (String) o;
                try {
                    Logger2.debug("" + t);
                    JSONObject jsonObject = JSON.parseObject(t);
                    int status = jsonObject.getIntValue("code");
                    JSONObject cData = jsonObject.getJSONObject("data");
                    // Success needs both code 0 and a data object; anything else is handled like a
                    // network failure.
                    if (status == 0 && cData != null) {
                        int total = cData.getIntValue("total");
                        updateTotal(InnerSearchResultFragment.this, total);
                        // ten results per page, rounded up
                        pageCount = total % 10 == 0 ? total / 10 : (total / 10 + 1);
                        // With the rounding above, total 25 gives 3 pages and total 20 gives 2.
                        // The items are parsed from the "list" string into ISR0100 objects.
                        List<ISR0100> data = JSON.parseArray(cData.getString("list"), ISR0100.class);
                        showResults(InnerSearchResultFragment.this, data);
                    } else {
                        updateTotal(InnerSearchResultFragment.this, -1);
                        showError(InnerSearchResultFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    updateTotal(InnerSearchResultFragment.this, -1);
                    showError(InnerSearchResultFragment.this);
                }
            }
        });
    }

    public static void updateTotal(final InnerSearchResultFragment fragment, final int total) {
        // Only the first page reports a count, so later pages never overwrite what the host shows.
        if (null != fragment.listener && fragment.pageIndex == 1) {
            fragment.listener.showResultCount(total);
        }
    }

    public static void showError(final InnerSearchResultFragment fragment) {
        // A response can arrive after the fragment is removed; the isAdded check keeps it from
        // touching the view.
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // A failed first page switches the whole screen to animator child 2; a failed later
            // page only marks the list footer.
            if (fragment.pageIndex == 1) {
                if (fragment.binding.animator != null) {
                    fragment.binding.animator.setDisplayedChild(2);
                }
            } else {
                fragment.binding.monitorView.setFailure();
            }
        }
    }

    public static void showResults(final InnerSearchResultFragment fragment, List<ISR0100> data) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // Only the first page picks the animator child: 1 when items came back, 3 when the
            // list is null or empty.
            if (fragment.pageIndex == 1) {
                if (data != null && data.size() > 0) {
                    if (fragment.binding.animator != null) {
                        fragment.binding.animator.setDisplayedChild(1);
                    }
                } else {
                    if (fragment.binding.animator != null) {
                        fragment.binding.animator.setDisplayedChild(3);
                    }
                }
            }
            fragment.binding.monitorView.setSuccess(data);
            // Example: with total 25, pageCount is 3. After page 3 is shown, pageIndex equals 3,
            // so load-more stops, and then pageIndex becomes 4.
            if (fragment.pageCount == fragment.pageIndex) {
                fragment.binding.monitorView.setNoMore();
            }
            // Advanced only here, after a successful page, which is why failures retry the same
            // page.
            fragment.pageIndex++;
        }
    }
}
