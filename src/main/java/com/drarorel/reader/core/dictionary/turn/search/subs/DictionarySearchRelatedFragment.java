/*
 * Fetches search suggestions for a keyword passed in the fragment arguments. onViewCreated shows
 * the switcher's content page, reads the "TYPE" mode and the "KeyWord" argument, and creates the
 * row list and the adapter. It passes the fragment's listener to the adapter and asks for
 * suggestions only when a KeyWord was given. loadSuggestions sends the text as the "wd" parameter
 * and hands the reply to a RelatedSuggestCallback that holds this fragment.
 */
package com.drarorel.reader.core.dictionary.turn.search.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSW.DSW0000;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DswAdapter;
import app.fragment.ButterKnifeFragment;
import app.galbevik.filter.RelatedSuggestCallback;
import app.util.AppUtils;
import dictionary.callback.DetailDataCallback;

/**
 * Suggestions for the text being typed ("KeyWord" argument); in a single search ("TYPE" "SINGLE")
 * a last row offers to search the text itself. A picked suggestion goes to listener.
 */
public class DictionarySearchRelatedFragment extends ButterKnifeFragment {

    public MonitorView mContentView;
    public DetailDataCallback listener;

    public String mode;
    public KeyWord keyWord;
    public List<DSW0000> datas;
    public DswAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewAnimator) view.findViewById(R.id.dict_list_switcher)).setDisplayedChild(1);
        mContentView = view.findViewById(R.id.dict_list_content);
        if (getArguments() != null) {
            mode = getArguments().getString("TYPE");
            keyWord = getArguments().getParcelable("KeyWord");
        }
        datas = new ArrayList<>();
        adapter = new DswAdapter();
        // The listener reference is copied into the adapter at this point, so it must be set
        // before the view is created; assigning listener later does not reach the adapter.
        adapter.presenter = listener;
        // Suggestions arrive in one reply, so loading more at the end of the list is turned off.
        mContentView.setLoadMoreEnabled(false);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without arguments keyWord stays null and no request is sent.
        if (keyWord != null) loadSuggestions(keyWord.getCondition());
    }

    public final void loadSuggestions(String text) {
        Map<String, String> params = new HashMap<>();
        // The text is the only parameter and is sent unchanged, including an empty or null value.
        params.put("wd", text);
        AppUtils.getApiWithParamsOnly("https://dict.example/m003/search/suggest.action", params, new RelatedSuggestCallback(this));
    }
}
