package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.utils.params.KeyWord;

import java.util.ArrayList;

import app.database.SearchDao;
import app.listener2.KeywordListener;
import app.search.adapter.SearchHistoryAdapter;
import app.session.UserPrefs;

/**
 * The general search's history: the newest searches of the signed-in name (unit 0, as the search
 * box saves them), under a header whose clean button forgets them all. A tapped entry goes back
 * to the listener as its keyword and condition.
 */
public class SearchHistoryFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    public KeywordListener listener;
    public ListView historyView;
    public View headerView;
    public SearchHistoryAdapter adapter;
    public ArrayList<SearchNoteBean> notes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        historyView = new ListView(inflater.getContext());
        headerView = inflater.inflate(R.layout.fragment_search_history_header, historyView, false);
        historyView.addHeaderView(headerView, null, false);
        return historyView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notes = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 0);
        adapter = new SearchHistoryAdapter(getContext());
        adapter.notes = notes;
        historyView.setAdapter(adapter);
        historyView.setOnItemClickListener(this);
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
        SearchNoteBean note = notes.get(index);
        listener.onKeyWordSelected(new KeyWord(note.getKeyword(), note.getConditionName()));
    }

    @Override
    public void onClick(View view) {
        notes.clear();
        adapter.notifyDataSetChanged();
        showHeader();
        SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 0);
    }
}
