/*
 * Shows the logged-in user's recent searches as a MonitorView list and passes note clicks up to
 * the host. onAttach requires the host context to implement ActionListener. onViewCreated then
 * loads SearchNoteBean records from SearchDao and wraps them as RSH0000 rows. It attaches an
 * RshAdapter whose listener is a SearchHistoryListener bound to this fragment.
 */
package com.drarorel.reader.core.reading.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSH.RSH0000;
import com.drarorel.reader.bean.RSH.RSH0100;
import com.drarorel.reader.bean.RSH.RSH0300;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.lanvarix.monitor.library.view.MonitorView;

import app.journal.adapter.RshAdapter;
import app.database.SearchDao;
import app.fragment.ButterKnifeFragment;
import app.session.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ReadingSearchHistoryFragment extends ButterKnifeFragment {

    @BindView(R.id.search_history_content)
    public MonitorView<RSH0000, RshAdapter> mContent;
    
    public RshAdapter mAdapter;

    public List<RSH0000> mItems;
    
    public ActionListener mListener;
    
    public ArrayList<SearchNoteBean> mSearchNotes;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement ActionListener, so
        // mListener is set whenever attach completes.
        if (context instanceof ActionListener) {
            mListener = (ActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ActionListener");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_search_history;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItems = new ArrayList<>();
        String loginName = UserPrefs.getLoginName();
        SearchDao instance = SearchDao.getAltInstance();
        // Reads the current login name's searches from SearchDao's alternate instance, passing 9;
        // the result is checked below for null and emptiness.
        mSearchNotes = instance.getRecentSearches(loginName, 9);
        mAdapter = new RshAdapter();
        mAdapter.listener = new SearchHistoryListener(this);
        mContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no notes the adapter is never attached, so the list stays empty. Otherwise the rows
        // are an RSH0100, then one RSH0200 per note in returned order, then an RSH0300. For
        // example, three notes give five items.
        if (mSearchNotes != null && mSearchNotes.size() > 0) {
            mItems.add(new RSH0100());
            for (SearchNoteBean searchNote : mSearchNotes) {
                mItems.add(searchNote.toRSH0200());
            }
            mItems.add(new RSH0300());
            mAdapter.items = mItems;
            mContent.setCompatAdapter(mAdapter);
        }
    }

    public interface ActionListener {
        
        void onNoteClick(SearchNoteBean note);
    }
}
