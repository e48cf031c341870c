/*
 * Shows the logged-in user's recent searches and lets the user open, delete or clear them.
 * onViewCreated reads the stored rows from SearchDao, converts them to ISH0200 entries and places
 * them between an ISH0100 header and an ISH0300 footer, then gives the list to IshAdapter with
 * this fragment as its click, select and refresh listener. Clicks are passed on to the host
 * activity. onSelect removes one entry from both the list and the store, and onRefresh clears
 * both.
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
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0000;
import com.drarorel.reader.bean.ISH.ISH0100;
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.ISH.ISH0300;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MonitorBinding;
import app.database.SearchDao;
import app.fragment.BaseFragment;
import app.session.UserPrefs;
import app.util.AppUtils;
import ui.adapter.IshAdapter;

public class SearchHistoryFragment extends BaseFragment implements 
        IshAdapter.OnItemClickListener, IshAdapter.OnSelectListener, IshAdapter.OnRefreshListener {

    public IshAdapter adapter;
    public MonitorBinding binding;
    /**
     * This is the host activity when it implements OnItemClickListener; otherwise it stays null
     * and clicks are dropped.
     */
    public IshAdapter.OnItemClickListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                             @Nullable ViewGroup container, 
                             @Nullable Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inner_search_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof IshAdapter.OnItemClickListener) {
            listener = (IshAdapter.OnItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        ArrayList<ISH0000> data = new ArrayList<>();
        ArrayList<?> list = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 10);
        // With no stored searches the list stays empty, so neither a header nor a footer is shown.
        if (list.size() > 0) {
            // Serialising to JSON and parsing back turns whatever row type the DAO returns into
            // ISH0200 objects.
            List<ISH0200> his = JSON.parseArray(JSON.toJSONString(list), ISH0200.class);
            // The header goes before the entries and the footer after them, and onSelect relies on
            // these two items to spot when only they remain.
            data.add(new ISH0100());
            AppUtils.addAllWithBorder(data, his);
            data.add(new ISH0300());
        }

        adapter = new IshAdapter();
        adapter.items = data;
        adapter.clickListener = this;
        adapter.refreshListener = this;
        adapter.selectListener = this;
        binding.monitor.setCompatAdapter(adapter);
        binding.monitor.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(ISH0200 bean) {
        if (listener != null) listener.onItemClick(bean);
    }

    /**
     * Empties the list on screen first and then deletes the stored history for the logged-in user.
     */
    @Override
    public void onRefresh() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 10);
    }

    /**
     * Removal matches by equals. Since items holds the header, the entries and the footer,
     * removing the last entry leaves two items, and the list is then cleared completely.
     */
    @Override
    public void onSelect(ISH0200 bean) {
        adapter.items.remove(bean);

        // Only the header and footer are left, so drop them as well
        if (adapter.getItemCount() <= 2) {
            adapter.items.clear();
        }

        adapter.notifyDataSetChanged();
        // The stored record is deleted after the list updates, using the bean converted to a
        // search note.
        SearchDao.getAltInstance().deleteSearchNote(bean.toSearchNoteBean());
    }
}
