/*
 * Shows paged magazine search results for a keyword taken from the fragment arguments.
 * onViewCreated builds the list and registers a local broadcast receiver, then loadPage posts the
 * keyword, the page number and a page size of 10 as JSON. The callback maps each result row into
 * an RSR0101 and hands the batch to appendResults, which adds it to the shared magazines list and
 * advances page. On the first page, states are shown by switching the switcher child; on later
 * pages they are shown through the monitorView footer. Scrolling to the end and the reload view
 * both call loadPage again.
 */
package app.valvivex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0001;
import com.drarorel.reader.bean.RSR.RSR0101;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.StringUtil;
import app.databinding.MonitorListBaseBinding;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.listener.ScrollCallback;
import log.Logger2;
import app.magazine.DispatchListener;
import okhttp3.Headers;
import app.rsr.RsrListAdapter;
import app.util.AppUtils;

/**
 * 期刊检索结果列表
 */
public class MagazineSearchResultFragment
        extends BaseFragment
        implements ScrollCallback, View.OnClickListener {
    /**
     * The next page to request, starting at 1. appendResults raises it only after a non-empty
     * batch, and whether it equals 1 decides if states go to the switcher or to the footer.
     */
    public int page = 1;
    /**
     * Backing list shared with the adapter. It is created in onViewCreated and only appended to
     * here.
     */
    public List<RSR0001> magazines;
    /**
     * The trimmed search keyword; it stays empty when the fragment has no arguments.
     */
    public String keyword = "";
    public MonitorListBaseBinding binding;
    public RsrListAdapter adapter;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    public JournalSubChangeReceiver receiver;

    public MagazineSearchResultFragment() {
    }

    /**
     * The request uses page as it is at call time; page advances only in appendResults, after a
     * response.
     */
    public final void loadPage() {
        Map<String, Object> params = new LinkedHashMap<>();
        // 10 rows per page; appendResults compares the batch size against the same 10 to detect
        // the last page.
        params.put("rows", 10);
        params.put("keyword", keyword);
        params.put("page", page);
        AppUtils.postJsonSimple("https://api.example/m004/api/search/magaizne", JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showError(MagazineSearchResultFragment.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String content = (String) response;
                try {
                    Logger2.debug(content == null ? "" : content);
                    JSONObject o = JSON.parseObject(content);
                    int error = o.getIntValue("errorcode");
                    // errorcode 1 marks success; any other value ends in the same error state as a
                    // network failure.
                    if (1 == error) {
                        JSONArray rows = o.getJSONArray("rows");
                        // A missing or empty rows array means nothing more to show: page 1
                        // switches to child 3, and later pages mark the footer as having no more.
                        if (rows != null && rows.size() > 0) {
                            List<RSR0101> magazines = new ArrayList<>();
                            for (int i = 0; i < rows.size(); i++) {
                                JSONObject node = rows.getJSONObject(i);

                                RSR0101 item = new RSR0101();
                                String temp = node.getString("MagazineCode");
                                item.setCode(temp);
                                temp = node.getString("MagazineName");
                                item.setName(temp);
                                temp = node.getString("MagazinePublisher");
                                item.setPublisher(temp);
                                temp = node.getString("Language");
                                item.setLanguage(temp);
                                temp = node.getString("Exclusive");
                                item.setExclusive(temp);
                                temp = node.getString("Priority");
                                item.setPriority(temp);
                                temp = node.getString("CSCORE");
                                item.setCore(temp);
                                temp = node.getString("CSSCI");
                                item.setCSSci(temp);
                                temp = node.getString("");
                                item.setSci(temp);
                                temp = node.getString("");
                                item.setEi(temp);
                                temp = node.getString("Awards");
                                item.setAwards(temp);
                                temp = node.getString("PublicationType");
                                item.setPublicationType(temp);
                                temp = node.getString("LatestPeriod");
                                item.setLatestPeriod(temp);
                                temp = node.getString("Grade");
                                item.setGrade(temp);
                                temp = node.getString("NetFirst");
                                item.setNetFirst(temp);

                                magazines.add(item);
                            }
                            appendResults(MagazineSearchResultFragment.this, magazines);
                        } else {
                            MagazineSearchResultFragment fragment = MagazineSearchResultFragment.this;
                            // The response can arrive after the fragment is detached, so isAdded
                            // guards the view updates.
                            if (fragment.isAdded()) {
                                if (fragment.page == 1) {
                                    if (fragment.binding.switcher != null) {
                                        fragment.binding.switcher.setDisplayedChild(3);
                                    }
                                } else {
                                    fragment.binding.monitorView.setNoMore();
                                }
                            }
                        }
                    } else {
                        showError(MagazineSearchResultFragment.this);
                    }
                } catch (Exception e) {
                    showError(MagazineSearchResultFragment.this);
                }
            }
        });
    }

    /**
     * A first-page error replaces the content with switcher child 2; on later pages the loaded
     * items stay and only the footer shows failure.
     */
    public static void showError(MagazineSearchResultFragment fragment) {
        if (!fragment.isAdded()) return;

        if (fragment.page == 1) {
            if (fragment.binding.switcher != null) {
                fragment.binding.switcher.setDisplayedChild(2);
            }
        } else {
            fragment.binding.monitorView.setFailure();
        }
    }

    private static void NoMoreLoad(MagazineSearchResultFragment fragment) {
        // Because && binds tighter than ||, the switcher branch runs when page is 1, or when the
        // list exists and is empty; otherwise the footer shows no more.
        if (null != fragment.magazines && fragment.magazines.size() == 0 || fragment.page == 1) {
            if (fragment.binding.switcher != null) {
                fragment.binding.switcher.setDisplayedChild(3);
            }
        } else {
            fragment.binding.monitorView.setNoMore();
        }
    }

    /**
     * On page 1 the switcher moves to child 1 before the batch size is checked. An empty batch
     * then goes through NoMoreLoad, which switches to child 3 because page is still 1.
     */
    public static void appendResults(MagazineSearchResultFragment fragment, List list) {
        if (!fragment.isAdded()) return;

        if (fragment.page == 1) {
            if (fragment.binding.switcher != null) {
                fragment.binding.switcher.setDisplayedChild(1);
            }
        }

        if (list.size() > 0) {
            fragment.magazines.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.binding.monitorView.setProcess(false);
            // Example: a full first batch of 10 sets page to 2; a batch of 7 on page 2 adds the
            // items, sets page to 3 and marks the footer as having no more. A failed or empty load
            // leaves page unchanged, so a retry asks for the same page.
            fragment.page++;
            // a short page means the last one was reached
            if (list.size() < 10) {
                fragment.binding.monitorView.setNoMore();
            }
        } else {
            NoMoreLoad(fragment);
        }
    }

    /**
     * Called through the load-more listener that onViewCreated registers on monitorView.
     */
    @Override
    public void onScroll() {
        loadPage();
    }

    @Override
    public void onClick(View v) {
        // Only the reload view is handled: switcher child 0 is shown, and then the current page is
        // requested again.
        if (v.getId() == R.id.click_reload_view) {
            if (binding.switcher != null) {
                binding.switcher.setDisplayedChild(0);
            }
            loadPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is created here, and every later state update uses it, so those updates need
        // this view to exist.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rss_search_result, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver is released along with the
        // view.
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        receiver = new JournalSubChangeReceiver();
        IntentFilter f = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, f);

        // Without arguments, keyword keeps its empty default; a bundle without the search bean
        // also gives an empty keyword.
        if (getArguments() != null) {
            SearchNoteBean data = (SearchNoteBean) getArguments().getSerializable("SearchDataBean");
            String keyword = (data == null) ? "" : data.getKeyword();
            this.keyword = keyword.trim();
        }
        // The list must exist before the adapter is built on it, and both before loadPage, because
        // appendResults adds to this list and notifies this adapter.
        magazines = new ArrayList<>();
        adapter = new RsrListAdapter(magazines);
        // This is the trimmed field value set just above.
        adapter.title = keyword;
        adapter.footerListener = new DispatchListener(this, 1);
        binding.monitorView.setLoadMoreListener(this);
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadPage();
    }

    public class JournalSubChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the subscription-change action is handled; it redraws every row from the
            // existing data without sending a new request.
            if (intent.getAction() != null && "com.drarorel.reader.journal.sub.change".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
