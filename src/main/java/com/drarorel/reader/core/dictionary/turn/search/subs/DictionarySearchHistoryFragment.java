package com.drarorel.reader.core.dictionary.turn.search.subs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0000;
import com.drarorel.reader.bean.DSH.DSH0100;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DshAdapter;
import app.database.SearchDao;
import app.fragment.ButterKnifeFragment;
import app.galbevik.filter.BookRecommendCallback;
import app.galbevik.filter.HistoryItemDecoration;
import app.galbevik.filter.HistoryRecommendCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;
import dictionary.callback.DetailDataCallback;

/**
 * What the dictionary search shows before anything is typed: the user's recent searches, then the
 * suggested searches and the recommended tool books. "TYPE" is "ALL" for the general dictionary
 * search and "SINGLE" for a search inside one dictionary or entry ("ID"); a single search shows its
 * own recent searches only.
 */
public class DictionarySearchHistoryFragment extends ButterKnifeFragment {

    public MonitorView mContentView;

    /**
     * Told of a picked search (general search screen).
     */
    public DetailDataCallback listener;
    /**
     * Told of a picked search (search inside one dictionary or entry).
     */
    public DetailDataCallback dataCallback;

    public String mode;
    public String unitParam;
    public List<DSH0000> datas;
    public DshAdapter adapter;
    public int spacing;

    public static DictionarySearchHistoryFragment newInstance(String type, String id) {
        DictionarySearchHistoryFragment fragment = new DictionarySearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putString("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dict_list_switcher).setVisibility(View.VISIBLE);
        ((android.widget.ViewAnimator) view.findViewById(R.id.dict_list_switcher)).setDisplayedChild(1);
        mContentView = view.findViewById(R.id.dict_list_content);
        if (getArguments() != null) {
            mode = getArguments().getString("TYPE");
            unitParam = getArguments().getString("ID");
        }
        spacing = DensityUtils.dp2px(getContext(), 15.0F);
        datas = new ArrayList<>();
        adapter = new DshAdapter();
        adapter.presenter = listener != null ? listener : dataCallback;
        adapter.items = datas;
        mContentView.setLoadMoreEnabled(false);
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContentView.addItemDecoration(new HistoryItemDecoration(this));
        mContentView.setCompatAdapter(adapter);
        mContentView.loadComplete();

        List<DSH0600> recent = loadRecentSearches();
        if (!recent.isEmpty()) datas.add(new DSH0100(recent));
        adapter.notifyDataSetChanged();
        if ("ALL".equals(mode)) {
            JSONObject json = new JSONObject();
            json.put("username", UserPrefs.getLoginName());
            AppUtils.postJsonMediaType("V5", "https://dict.example/m003/search/recommend.action", json.toJSONString(), new HistoryRecommendCallback(this));
        }
    }

    /**
     * Recent searches, newest first, at most ten: the general ones (mode 0), or for a single search
     * those made inside the same dictionary or entry (mode 1).
     */
    public final List<DSH0600> loadRecentSearches() {
        List<DSH0600> recent = new ArrayList<>();
        String username = UserPrefs.getLoginName();
        if ("SINGLE".equals(mode)) {
            SQLiteDatabase db = SearchDao.getAltInstance().dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT keyword FROM search WHERE username=? AND mode=? AND unit=? AND unitParam=? ORDER BY time DESC LIMIT 0 , 10",
                    new String[]{username, "1", "4", String.valueOf(unitParam)});
            while (cursor.moveToNext()) recent.add(new DSH0600(cursor.getString(0)));
            cursor.close();
        } else {
            List<?> notes = SearchDao.getAltInstance().getRecentSearches(username, 4);
            for (Object note : notes) recent.add(new DSH0600(((SearchNoteBean) note).getKeyword()));
        }
        return recent;
    }

    /**
     * The suggested searches are in (or failed): the recommended tool books are asked for next, so
     * they come after the suggestions.
     */
    public static void onSearchRecommendDone(DictionarySearchHistoryFragment fragment) {
        if (fragment.getContext() == null) return;
        JSONObject json = new JSONObject();
        json.put("page", 1);
        json.put("rows", 6);
        AppUtils.postJsonMediaType("V5", "https://dict.example/m003/search/books.action", json.toJSONString(), new BookRecommendCallback(fragment));
    }
}
