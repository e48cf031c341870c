/*
 * Shows a user's recent search keywords in a list, with a header above it and a footer below. The
 * footer holds a grid of recommended keywords and a grid of suggested journals. On view creation,
 * history for the logged-in user is read from SearchDao, the header and footer are added, and a
 * journal request is posted to a JournalListCallback that is given this fragment.
 * recommendKeywords and recommendJournals are not assigned in this class, and updateRecommendViews
 * shows whatever they hold. History taps go to the host, which must implement SearchNoteCallback;
 * grid taps open a journal detail page, and the clean control deletes the stored history.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssHotJournalAdapter;
import com.drarorel.reader.core.rsscenter.subs.adapter.ValviVexKeywordsAdapter;
import com.drarorel.reader.core.rsscenter.subs.adapter.SubSearchHistoryAdapter;

import app.fragment.ButterKnifeFragment;
import app.valvivex.JournalListCallback;
import app.valvivex.SearchHistoryCallback;
import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.database.SearchDao;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import search.note.callback.SearchNoteCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅搜索历史页面
 */
public class ValviVexHistoryFragment extends ButterKnifeFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public SubSearchHistoryAdapter historyAdapter;
    public HeaderHolder headerHolder;
    public FooterHolder footerHolder;
    /**
     * Null or empty hides the suggested journal section the next time updateRecommendViews runs.
     */
    public List<JournalChannelMoreBean> recommendJournals;
    /**
     * Null or empty hides the recommended keyword section the next time updateRecommendViews runs.
     */
    public List<JCU0100> recommendKeywords;
    /**
     * The same list object is handed to historyAdapter.notes, so clearing it here also empties
     * what the adapter shows.
     */
    public ArrayList<SearchNoteBean> historyNotes;

    @BindView(R.id.fragment_rss_search_history_keyword)
    public ListView mHistoryListView;
    public SearchNoteCallback historyListener;

    @OnItemClick(R.id.fragment_rss_search_history_keyword)
    public void onItemClick(int position) {
        // The list has a header view at index 0, so list positions run one ahead of historyNotes.
        // For example, position 3 maps to note 2. The header (-1 after the decrement) and the
        // footer (equal to size) fall outside the range and are ignored.
        position--;
        if (position < 0 || position >= historyNotes.size()) {
            return;
        }
        SearchNoteBean note = historyNotes.get(position);
        historyListener.onNoteSelected(note);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rss_search_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fill history
        historyNotes = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 1);
        historyAdapter = new SubSearchHistoryAdapter(getContext());

        // inflate header and footer views
        View header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_history_header, null, false);
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rss_search_history_footer, null, false);
        // Header and footer are added before setAdapter; the header is what shifts item positions
        // by one in onItemClick(int).
        mHistoryListView.addHeaderView(header);
        mHistoryListView.addFooterView(footer);
        // HeaderHolder takes both inflated views because it looks up headerLayout and cleanView in
        // the footer rather than the header.
        headerHolder = new HeaderHolder(header, footer);
        footerHolder = new FooterHolder(footer);

        historyAdapter.notes = historyNotes;
        mHistoryListView.setAdapter(historyAdapter);
        // Must run after headerHolder is built, since it touches headerHolder's views directly.
        updateHistoryVisibility();

        // The clean control is found in the footer view, and its taps land in onClick.
        headerHolder.cleanView.setOnClickListener(this);

        // At this point the recommendation fields are normally still unset, so both footer
        // sections start hidden.
        updateRecommendViews();

        // LinkedHashMap keeps insertion order, so the JSON body lists type 0, page 1 and rows 6 in
        // that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "0");
        params.put("page", "1");
        params.put("rows", "6");
        AppUtils.postJsonSimple("https://service.example/m002/api/cjfd/cjfdindex", JSON.toJSONString(params), new JournalListCallback(this));
    }

    /**
     * Holds the history header views and the clean control. headerView is looked up in the header
     * view, while headerLayout and cleanView are looked up in the footer view by the ids given.
     */
    public static class HeaderHolder {
        public View headerView;
        public LinearLayout headerLayout;
        public View cleanView;

        public HeaderHolder(View in_view, View footerView) {
            this.headerView = in_view.findViewById(R.id.fragment_rss_search_history_header);
            this.headerLayout = footerView.findViewById(R.id.fragment_rss_search_history_header);
            this.cleanView = footerView.findViewById(R.id.fragment_rss_search_history_clean);
        }
    }

    /**
     * updateRecommendViews shows or hides centerLayout together with the hotsGrid keyword grid,
     * and bottomLayout together with the suggestGrid journal grid and the suggestMoreView link.
     */
    public static class FooterHolder {
        public View rootView;
        public LinearLayout centerLayout, bottomLayout;
        public MuxGridView hotsGrid, suggestGrid;
        public View suggestMoreView;

        public FooterHolder(View root) {
            this.rootView = root;
            centerLayout = root.findViewById(R.id.fragment_rss_search_history_center);
            bottomLayout = rootView.findViewById(R.id.fragment_rss_search_history_bottom);
            hotsGrid = rootView.findViewById(R.id.fragment_rss_search_history_hots);
            suggestGrid = rootView.findViewById(R.id.fragment_rss_search_history_suggest);
            suggestMoreView = rootView.findViewById(R.id.fragment_rss_search_history_suggest_more);
        }
    }

    // each entry is "name|code"
    public static List toJcuList(List codes) {
        // Returns an empty list for null or empty input; otherwise each usable entry becomes a
        // JCU0100 of type p.
        List<JCU0100> nodes = new ArrayList<>();
        if (codes == null || codes.size() <= 0) {
            return nodes;
        }
        for (String code : (List<String>) codes) {
            try {
                // split takes a regex, so the bar is escaped. "A|B" gives name A and code B, while
                // "A", "A|B|C" and "A|" (trailing empty parts are dropped, leaving one) do not
                // split into two parts and are skipped.
                String[] sps = code.split("\\|");
                if (sps.length != 2) {
                    continue;
                }
                JCU0100 node = new JCU0100();
                node.setName(sps[0]);
                node.setCode(sps[1]);
                node.setType("p");
                nodes.add(node);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return nodes;
    }

    /**
     * Posts a request with type RMSS and version 7 to the recommended endpoint. The page and rows
     * pairs go through CommonUtils.putAndSerialize, and the response goes to a
     * SearchHistoryCallback that receives the given fragment.
     */
    public static void requestRecommended(ValviVexHistoryFragment fragment) {
        JSONObject params = new JSONObject();
        params.put("type", "RMSS");
        params.put("version", "7");
        AppUtils.postJsonSimple("https://service.example/m013/api/search/recommended",
                CommonUtils.putAndSerialize(params, "page", "1", "rows", "10"), new SearchHistoryCallback(fragment));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without SearchNoteCallback fails at attach time, so onItemClick(int) can call
        // historyListener without a null check.
        if (context instanceof SearchNoteCallback) {
            historyListener = (SearchNoteCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHistoryItemClickListener");
        }
    }

    public final void updateRecommendViews() {
        // The isAdded and context checks make each section a no-op when the fragment is not
        // attached. footerHolder itself is dereferenced, so this must not run before onViewCreated
        // has built it.
        if (isAdded() && getContext() != null && null != footerHolder.centerLayout) {
            if (null == recommendKeywords || 0 == recommendKeywords.size()) footerHolder.centerLayout.setVisibility(View.GONE);
            else {
                footerHolder.centerLayout.setVisibility(View.VISIBLE);
                // A new adapter is built on every call, and this fragment handles the grid taps in
                // onItemClick(AdapterView, View, int, long).
                footerHolder.hotsGrid.setAdapter(new ValviVexKeywordsAdapter(getContext(), recommendKeywords));
                footerHolder.hotsGrid.setOnItemClickListener(this);
            }
        }

        if (isAdded() && getContext() != null && null != footerHolder.bottomLayout) {
            if (null == recommendJournals || 0 == recommendJournals.size()) footerHolder.bottomLayout.setVisibility(View.GONE);
            else {
                footerHolder.bottomLayout.setVisibility(View.VISIBLE);
                footerHolder.suggestGrid.setAdapter(new RssHotJournalAdapter(getContext(), recommendJournals));
                footerHolder.suggestGrid.setOnItemClickListener(this);
                footerHolder.suggestMoreView.setOnClickListener(this);
            }
            // Reached only when the fragment is attached and bottomLayout was found.
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides headerView and headerLayout together, depending on whether any history notes
     * remain.
     */
    public final void updateHistoryVisibility() {
        if (null != historyNotes && 0 < historyNotes.size()) {
            headerHolder.headerView.setVisibility(View.VISIBLE);
            headerHolder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerHolder.headerView.setVisibility(View.GONE);
            headerHolder.headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids use this fragment as their listener, so the clicked grid's id decides which
        // list position indexes into.
        switch (parent.getId()) {
            case R.id.fragment_rss_search_history_hots:
                ActivityLauncher.launchJournalDetailHome(getContext(), recommendKeywords.get(position));
                break;
            case R.id.fragment_rss_search_history_suggest:
                // Journals are converted to JCU0100 so that both grids open the detail screen
                // through the same launcher call.
                ActivityLauncher.launchJournalDetailHome(getContext(), recommendJournals.get(position).toJCU0100());
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_rss_search_history_clean:
                // The stored history is deleted first. Then the shared list is cleared so the
                // adapter shows no rows, and the header is hidden.
                SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 1);
                historyNotes.clear();
                historyAdapter.notifyDataSetChanged();
                updateHistoryVisibility();
                break;
            case R.id.fragment_rss_search_history_suggest_more:
                ActivityLauncher.launchJournalChannelMore(getContext(), "0");
                break;
            default:
        }
    }
}
