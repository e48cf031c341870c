/*
 * Shows the logged-in user's recent searches from the local search store and lets the user open
 * one, delete one or clear all. onViewCreated reads the records, converts them to ISH0200 rows and
 * places them between an ISH0100 entry and an ISH0300 entry; the adapter reports clicks, single
 * deletes and clear-all back to this fragment. Clicks are forwarded to the host context when it
 * implements the click listener, a link dropped again in onDetach.
 */
package app.notes.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0000;
import com.drarorel.reader.bean.ISH.ISH0100;
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.ISH.ISH0300;

import java.util.ArrayList;
import java.util.List;

import app.database.SearchDao;
import app.databinding.MonitorBaseBinding2;
import app.fragment.BaseFragment;
import app.session.UserPrefs;
import app.util.AppUtils;
import ui.adapter.IshAdapter;

public class SearchHistoryFragment extends BaseFragment implements IshAdapter.OnItemClickListener, IshAdapter.OnSelectListener, IshAdapter.OnRefreshListener {

    public IshAdapter adapter;
    /**
     * Set in onAttach only when the host implements the listener; while it is null, item clicks go
     * nowhere.
     */
    public IshAdapter.OnItemClickListener listener;
    public MonitorBaseBinding2 binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IshAdapter.OnItemClickListener) listener = (IshAdapter.OnItemClickListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notes_search_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ISH0000> totalList = new ArrayList<>();
        // The same 11 is passed to deleteSearch in onRefresh, so reading and clearing use the same
        // arguments.
        ArrayList reads = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 11);
        // With no recent searches the list stays fully empty, with neither the leading nor the
        // trailing entry.
        if (reads.size() > 0) {
            // Round-trips through JSON text so the stored records become ISH0200 beans by matching
            // field names.
            List<ISH0200> items = JSON.parseArray(JSON.toJSONString(reads), ISH0200.class);
            totalList.add(new ISH0100());
            AppUtils.addAllWithBorder(totalList, items);
            totalList.add(new ISH0300());
        }
        adapter = new IshAdapter();
        adapter.items = totalList;
        adapter.clickListener = this;
        adapter.selectListener = this;
        adapter.refreshListener = this;
        binding.monitor.setCompatAdapter(adapter);
        binding.monitor.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(ISH0200 bean) {
        if (listener != null) listener.onItemClick(bean);
    }

    @Override
    public void onSelect(ISH0200 bean) {
        // The row leaves the shown list first; the stored record is deleted only after the adapter
        // is notified.
        adapter.items.remove(bean);
        // only the header and footer entries are left
        if (adapter.getItemCount() <= 2) adapter.items.clear();
        adapter.notifyDataSetChanged();
        SearchDao.getAltInstance().deleteSearchNote(bean.toSearchNoteBean());
    }

    @Override
    public void onRefresh() {
        // Clears the shown list first, then deletes this user's stored searches.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 11);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
