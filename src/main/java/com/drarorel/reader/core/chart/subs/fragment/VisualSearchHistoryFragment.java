package com.drarorel.reader.core.chart.subs.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

import app.database.SearchDao;
import app.search.adapter.SearchHistoryAdapter;
import app.session.UserPrefs;
import search.listener.SearchNoteListener;

/**
 * The visual search's history: the newest searches of the signed-in name under unit 7 (as the
 * visual search screen saves them), under a header whose clean button forgets them all. A row
 * swiped to the left shows a delete button that forgets that one. A tapped entry goes back to the
 * host screen, which searches it again.
 */
public class VisualSearchHistoryFragment extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, SwipeMenuCreator, SwipeMenuListView.OnMenuItemClickListener {

    public SearchNoteListener listener;
    public SwipeMenuListView historyView;
    public View headerView;
    public SearchHistoryAdapter adapter;
    public ArrayList<SearchNoteBean> notes;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchNoteListener) {
            listener = (SearchNoteListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        historyView = new SwipeMenuListView(inflater.getContext());
        headerView = inflater.inflate(R.layout.fragment_search_history_header, historyView, false);
        historyView.addHeaderView(headerView, null, false);
        return historyView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notes = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 7);
        adapter = new SearchHistoryAdapter(getContext());
        adapter.notes = notes;
        historyView.setAdapter(adapter);
        historyView.setOnItemClickListener(this);
        historyView.setMenuCreator(this);
        historyView.setOnMenuItemClickListener(this);
        headerView.findViewById(R.id.fragment_rss_search_history_clean).setOnClickListener(this);
        showHeader();
    }

    /**
     * The header (and its clean button) shows only while there is history.
     */
    public final void showHeader() {
        headerView.findViewById(R.id.fragment_rss_search_history_header)
                .setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        headerView.findViewById(R.id.fragment_rss_search_history_clean)
                .setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header.
        int index = position - historyView.getHeaderViewsCount();
        if (index < 0 || index >= notes.size() || listener == null) return;
        listener.onSearchNoteChosen(notes.get(index));
    }

    /**
     * Each row's menu: one red delete button, 80dp wide.
     */
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(getActivity());
        item.setBackground(new ColorDrawable(Color.rgb(255, 59, 47)));
        item.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        item.setTitle("删除");
        item.setTitleSize(17);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);
    }

    /**
     * The delete button (index 0) forgets the row's search; the position counts the rows of the
     * history, not the header.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0 && position >= 0 && position < notes.size()) {
            SearchNoteBean note = notes.remove(position);
            adapter.notifyDataSetChanged();
            showHeader();
            SearchDao.getAltInstance().deleteSearchNote(note);
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        notes.clear();
        adapter.notifyDataSetChanged();
        showHeader();
        SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 7);
    }
}
