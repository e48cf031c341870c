/*
 * Fetches suggestion words for the search keyword and shows them as tags; tapping one sends a
 * sort-0 ContrastBean to the host activity. onViewCreated reads the optional KeyWord argument and
 * calls loadSuggestions. That method builds a URL with the parameters as its query string, adds a
 * Referer header and runs a DownloadTask. The text reply goes to setSuggestionList, which extracts
 * a semicolon-separated word list and binds it. mSwitchView shows child 0 while reloading, 1 with
 * tags, 2 on error or no network, and 3 when nothing came back. ContrastSelectionCallback,
 * declared here, is what the host activity implements for this fragment and the journal fragments.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ContrastBean;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;
import com.drarorel.reader.utils.params.KeyWord;
import com.google.android.flexbox.FlexboxLayout;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.net.okhttp.OkHttpClientManager;
import http.DownloadRequest;
import http.DownloadTask;
import http.HttpCallback;
import log.Logger2;
import widget.TagLayoutBinder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐主题词
 */
public class RecommendContrastWordsFragment extends ButterKnifeFragment {
    /**
     * Sort value passed to setSuggestionList for word suggestions.
     */
    public static final int WORDS_SORT = 0;

    @BindView(R.id.fragment_recommend_contrast_words_flex)
    public FlexboxLayout mWordsFlex;
    @BindView(R.id.fragment_recommend_contrast_words_switch)
    public ViewAnimator mSwitchView;

    public KeyWord keyWord;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_contrast_words;
    }

    /**
     * Reload handler. It returns to child 0 before fetching again, hiding the error panel during
     * the call.
     */
    @OnClick(R.id.fragment_recommend_contrast_words_failure_reload)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_recommend_contrast_words_failure_reload:
                if (mSwitchView != null)
                    mSwitchView.setDisplayedChild(0);
                loadSuggestions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments keyWord stays null, and loadSuggestions then changes nothing.
        if (getArguments() != null)
            keyWord = (KeyWord) getArguments().getSerializable("KeyWord");

        loadSuggestions();
    }

    public final void loadSuggestions() {
        // With no keyWord neither branch runs. With a keyWord but no network, child 2 is shown.
        if (keyWord != null && AppUtils.isNetworkConnected(getContext())) {
            Logger2.log(keyWord.toString());
            Map<String, String> params = new LinkedHashMap<>();
            params.put("", keyWord.getKeyWord() == null ? "" : keyWord.getKeyWord());
            params.put("", keyWord.getCondition() != null ? keyWord.getCondition() : "");
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Referer", "http://reader.example/");
            OkHttpClientManager manager = OkHttpClientManager.instance;
            String url = "";
            if (!params.isEmpty() && !TextUtils.isEmpty("http://acad3.reader.example/sug/su.ashx?action=getsmarttips")
                    && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse("http://acad3.reader.example/sug/su.ashx?action=getsmarttips").buildUpon();
                // Uri.Builder URL-encodes each key and value as it appends them to the query
                // string.
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                url = builder.build().toString();
            }
            DownloadRequest request = new DownloadRequest(url, null, headers, params);
            new DownloadTask(request).execute(new HttpCallback() {
                @Override
                public void onSuccess(int statusCode, Headers headers, Object response) {
                    String resp = (String) response;
                    // A null body or a detached fragment is treated as an empty result (child 3),
                    // not as an error.
                    if (resp == null || !isAdded()) {
                        if (mSwitchView != null)
                            mSwitchView.setDisplayedChild(3);
                    } else setSuggestionList(resp, WORDS_SORT);
                }

                @Override
                public void onFailure(Exception e) {
                    if (mSwitchView != null)
                        mSwitchView.setDisplayedChild(2);
                }
            });
        } else if (keyWord != null && mSwitchView != null) {
            mSwitchView.setDisplayedChild(2);
        }
    }

    //解析联想词
    private void setSuggestionList(String response, int sortType) {
        // An empty response, or one without '=', leaves the currently shown child unchanged.
        if (response.length() > 0) {
            // Limit 2 splits only at the first '=', so any '=' inside the JSON stays in the second
            // part. For example, "x={...}" gives ["x", "{...}"].
            String[] arrays = response.split("=", 2);
            if (arrays.length == 2) {
                String json = arrays[1];
                try {
                    // org.json's getString throws JSONException when the key is missing, which
                    // lands on child 2.
                    String value = new JSONObject(json).getString("");
                    if (value != null && value.length() > 0) {
                        // split drops trailing empty strings: "a;b;" gives [a, b], and ";;" gives
                        // an empty array, which shows child 3.
                        String[] words = value.split(";");
                        if (words.length > 0) {
                            TagLayoutBinder.bind(mWordsFlex, getActivity(), new WordSelectListener(), words);
                            if (mSwitchView != null)
                                mSwitchView.setDisplayedChild(1);
                        } else {
                            if (mSwitchView != null)
                                mSwitchView.setDisplayedChild(3);
                        }
                    } else {
                        if (mSwitchView != null)
                            mSwitchView.setDisplayedChild(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mSwitchView != null)
                        mSwitchView.setDisplayedChild(2);
                }
            }
        }
    }

    /**
     * Builds a sort-0 bean with the tapped word as its name and no code, unlike the journal beans.
     */
    public class WordSelectListener implements InputContrastWordsActivity.OnWordSelectListener {

        @Override
        public void onWordSelected(String word) {
            Logger2.log("" + word);
            ContrastBean contrastBean = new ContrastBean();
            contrastBean.setSort(0);
            contrastBean.setName(word);
            contrastBean.setCondition("");
            // The host activity must implement this interface or the cast throws. requireNonNull
            // throws once the fragment is detached.
            ContrastSelectionCallback contrastSelectionCallback = (ContrastSelectionCallback) Objects.requireNonNull(getActivity());
            contrastSelectionCallback.onContrastSelected(contrastBean);
        }

    }

    /**
     * Receives the bean built from a tapped suggestion. The journal fragments cast their activity
     * to this same type.
     */
    public interface ContrastSelectionCallback {

        void onContrastSelected(ContrastBean bean);

    }

}
