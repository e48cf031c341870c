/*
 * Shows words related to the search keyword in a list and, on a tap, passes the chosen word as a
 * new KeyWord to searchPresenter. newInstance stores the KeyWord under the "KeyWord" argument that
 * onViewCreated reads back. onViewCreated sets the adapter keyword, builds the suggestion URL with
 * the keyword parameters as its query string plus a Referer header, and runs a DownloadTask. That
 * task's reply goes to WordsRelatedCallback along with this fragment. words and searchPresenter
 * are public fields that this class never assigns.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.search.subs.adapter.SearchRelatedAdapter;
import com.drarorel.reader.utils.params.KeyWord;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.net.okhttp.OkHttpClientManager;
import app.listener2.KeywordListener;
import http.DownloadRequest;
import http.DownloadTask;
import log.Logger2;
import related.WordsRelatedCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联主题
 */
public class SearchRelatedWordsFragment extends ButterKnifeFragment {

    @BindView(R.id.fragment_search_related_keyword)
    public ListView mKeyWordsView;

    public KeyWord keyWord;
    public List<String> words;
    public SearchRelatedAdapter adapter;

    public KeywordListener searchPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_related_words;
    }

    /**
     * Use this factory: onViewCreated reads getArguments() without a null check and expects the
     * KeyWord stored here.
     */
    public static Fragment newInstance(KeyWord word) {
        Fragment fragment = new SearchRelatedWordsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("KeyWord", word);
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnItemClick(R.id.fragment_search_related_keyword)
    public void onItemClick(int position) {
        if (words != null) {
            // The new KeyWord has the tapped word and a null second value. searchPresenter must be
            // set once words is, or this call throws NullPointerException.
            searchPresenter.onKeyWordSelected(new KeyWord(words.get(position), null));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "KeyWord" entry leaves keyWord null, and the adapter set-up below would then
        // throw.
        keyWord = (KeyWord) getArguments().getSerializable("KeyWord");

        adapter = new SearchRelatedAdapter(getActivity());
        adapter.keyword = keyWord.getKeyWord() == null ? "" : keyWord.getKeyWord();

        // When offline, no request is sent and nothing else changes.
        if (keyWord != null && AppUtils.isNetworkConnected(getContext())) {
            Logger2.log(keyWord.toString());
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("", keyWord.getKeyWord() == null ? "" : keyWord.getKeyWord());
            params.put("", keyWord.getCondition() != null ? keyWord.getCondition() : "");
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Referer", "http://reader.example/");
            OkHttpClientManager manager = OkHttpClientManager.instance;
            // url starts as the base address, so the request still has an endpoint if the
            // query-string build is skipped.
            String url = "http://acad3.reader.example/sug/su.ashx?action=getsmarttips";
            if (!params.isEmpty() && !TextUtils.isEmpty("http://acad3.reader.example/sug/su.ashx?action=getsmarttips")
                    && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse("http://acad3.reader.example/sug/su.ashx?action=getsmarttips").buildUpon();
                // Uri.Builder URL-encodes each appended key and value.
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                url = builder.build().toString();
            }
            DownloadRequest request = new DownloadRequest(url, null, headers, params);
            // The reply is handled outside this class by WordsRelatedCallback, which receives this
            // fragment.
            new DownloadTask(request).execute(new WordsRelatedCallback(this));
        }
    }

}
