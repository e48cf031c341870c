/*
 * Lists journals related to the search keyword and reports a tapped one as a sort-1 ContrastBean
 * carrying its journal code. onViewCreated reads the KeyWord argument, sets the adapter's keyword,
 * and posts a search for page 1 with 10 rows. The reply is handed to JournalRelatedCallback along
 * with this fragment. words, journalCodes and adapter are public fields: onItemClick reads words
 * by position and journalCodes by name, so the two need matching entries before a tap.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ContrastBean;
import com.drarorel.reader.core.search.subs.adapter.SearchRelatedAdapter;
import com.drarorel.reader.utils.params.KeyWord;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import log.Logger2;
import related.JournalRelatedCallback;

import java.util.List;
import java.util.Objects;

import androidx.collection.ArrayMap;

/**
 * 关联刊名
 */
public class SearchJournalRelatedWordsFragment extends ButterKnifeFragment {

    @BindView(R.id.fragment_search_related_keyword)
    public ListView mKeyWordsView;

    public KeyWord keyWord;
    public ArrayMap<String, String> journalCodes = new ArrayMap<>();
    public List<String> words;
    public SearchRelatedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_related_words;
    }

    /**
     * While words is null, taps are ignored. position indexes words directly, and journalCodes.get
     * yields null for an unknown name, leaving the bean without a code.
     */
    @OnItemClick(R.id.fragment_search_related_keyword)
    public void onItemClick(int position) {
        if (words != null) {
            ContrastBean contrastBean = new ContrastBean();
            contrastBean.setSort(1);
            contrastBean.setName(words.get(position));
            contrastBean.setCode(journalCodes.get(words.get(position)));
            contrastBean.setCondition("");
            // The host activity must implement ContrastSelectionCallback, and the fragment must
            // still be attached, or this line throws.
            RecommendContrastWordsFragment.ContrastSelectionCallback contrastSelectionCallback = (RecommendContrastWordsFragment.ContrastSelectionCallback) Objects.requireNonNull(getActivity());
            contrastSelectionCallback.onContrastSelected(contrastBean);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments a fresh KeyWord is used, so the adapter set-up below has an object to
        // read.
        if (getArguments() != null)
            keyWord = (KeyWord) getArguments().getSerializable("KeyWord");
        else keyWord = new KeyWord();

        adapter = new SearchRelatedAdapter(getActivity());
        adapter.keyword = keyWord.getKeyWord() == null ? "" : keyWord.getKeyWord();

        // When offline, no request is sent and the list is left as it is.
        if (keyWord != null && AppUtils.isNetworkConnected(getContext())) {
            Logger2.log(keyWord.toString());
            JSONObject object = new JSONObject();
            object.put("keyword", keyWord.getKeyWord() != null ? keyWord.getKeyWord() : "");
            // page and rows go in as strings next to the keyword, and the result is posted as the
            // request body.
            String params = CommonUtils.putAndSerialize(object,
                    "page", "1",
                    "rows", "10");
            AppUtils.postJsonMediaType("", "https://bcd.reader.example/m004/api/search/magaizne", params, new JournalRelatedCallback(this));
        }

    }

}
