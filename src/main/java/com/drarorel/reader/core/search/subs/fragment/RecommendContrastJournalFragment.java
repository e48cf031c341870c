/*
 * Loads journals related to the search keyword and shows them as tags; a tapped tag is reported to
 * the host activity. onViewCreated reads the KeyWord argument and starts loadRecommendJournals.
 * That method posts the keyword with page 1 and 10 rows, fills journalCodes from the response
 * rows, and binds the journal names into the flex layout. mSwitchView picks the visible state:
 * child 0 while reloading, 1 with tags, 2 on error or no network, and 3 when the response has no
 * rows. JournalSelectListener looks the tapped name up in journalCodes, so that map is filled
 * before the tags are bound.
 */
package com.drarorel.reader.core.search.subs.fragment;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ContrastBean;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;
import com.drarorel.reader.utils.params.KeyWord;
import com.google.android.flexbox.FlexboxLayout;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import log.Logger2;
import widget.TagLayoutBinder;

import java.util.Objects;

import okhttp3.Headers;

import androidx.collection.ArrayMap;

/**
 * 推荐刊名
 */
public class RecommendContrastJournalFragment extends ButterKnifeFragment {

    @BindView(R.id.fragment_recommend_contrast_words_flex)
    public FlexboxLayout mWordsFlex;
    @BindView(R.id.fragment_recommend_contrast_words_switch)
    public ViewAnimator mSwitchView;

    public KeyWord keyWord;
    /**
     * Maps each journal name to its code, and tag taps resolve codes here. A name seen again
     * overwrites its earlier code.
     */
    public ArrayMap<String, String> journalCodes = new ArrayMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_contrast_words;
    }

    /**
     * Reload handler. It flips back to child 0 before requesting again, so the error panel is
     * hidden while the call runs.
     */
    @OnClick(R.id.fragment_recommend_contrast_words_failure_reload)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_recommend_contrast_words_failure_reload:
                if (mSwitchView != null)
                    mSwitchView.setDisplayedChild(0);
                loadRecommendJournals();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so this fragment needs arguments. A missing
        // KeyWord entry leaves keyWord null, and loadRecommendJournals then does nothing at all.
        keyWord = (KeyWord) getArguments().getSerializable("KeyWord");
        loadRecommendJournals();
    }

    public final void loadRecommendJournals() {
        // With no keyWord neither branch runs. With a keyWord but no network, the else branch
        // shows child 2.
        if (keyWord != null && AppUtils.isNetworkConnected(getContext())) {
            JSONObject params = new JSONObject();
            params.put("keyword", keyWord.getKeyWord() == null ? "" : keyWord.getKeyWord());
            params.put("page", String.valueOf(1));
            params.put("rows", String.valueOf(10));
            // The callback can run after the fragment is detached and its views unbound, hence
            // isAdded and the null checks on mSwitchView.
            AppUtils.postJsonMediaType("", "https://bcd.reader.example/m004/api/search/magaizne", params.toJSONString(), new HttpCallback() {
                @Override
                public void onSuccess(int statusCode, Headers headers, Object response) {
                    String resp = (String) response;
                    try {
                        Logger2.log(resp == null ? "" : resp);
                        JSONObject body = JSON.parseObject(resp);
                        // errorcode 1 counts as success. Any other code, or a detached fragment,
                        // shows child 2.
                        if (1 == body.getIntValue("errorcode") && isAdded()) {
                            JSONArray rows = body.getJSONArray("rows");
                            if (rows != null && rows.size() > 0) {
                                for (int i = 0; i < rows.size(); i++) {
                                    JSONObject object = rows.getJSONObject(i);
                                    String magazineCode = object.getString("MagazineCode");
                                    String magazineName = object.getString("MagazineName");
                                    // Names equal to the keyword are skipped, and when the keyword
                                    // text is null no row is added. Example: keyword "A" with rows
                                    // (A,1) and (B,2) leaves journalCodes {B=2} and a single tag
                                    // "B".
                                    if (keyWord.getKeyWord() != null && !keyWord.getKeyWord().equals(magazineName)) {
                                        journalCodes.put(magazineName, magazineCode);
                                    }
                                }
                                // Tags are built from all keys of journalCodes, not only this
                                // response's rows. If every row was skipped, the array is empty
                                // but child 1 is still shown.
                                String[] words = journalCodes.keySet().toArray(new String[0]);
                                TagLayoutBinder.bind(mWordsFlex, getActivity(), new JournalSelectListener(), words);
                                if (mSwitchView != null)
                                    mSwitchView.setDisplayedChild(1);
                            } else {
                                if (mSwitchView != null)
                                    mSwitchView.setDisplayedChild(3);
                            }
                        } else if (mSwitchView != null)
                            mSwitchView.setDisplayedChild(2);
                    } catch (Exception e) {
                        // Any exception while parsing the body or reading its fields ends on the
                        // error state, child 2.
                        e.printStackTrace();
                        if (mSwitchView != null)
                            mSwitchView.setDisplayedChild(2);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A transport-level failure shows the same error state as a bad errorcode.
                    if (mSwitchView != null)
                        mSwitchView.setDisplayedChild(2);
                }
            });
        } else if (keyWord != null && mSwitchView != null) {
            mSwitchView.setDisplayedChild(2);
        }
    }

    /**
     * Tag listener: builds a journal bean with sort 1 and the journal's code, then hands it to the
     * host activity.
     */
    public class JournalSelectListener implements InputContrastWordsActivity.OnWordSelectListener {

        @Override
        public void onWordSelected(String word) {
            ContrastBean contrastBean = new ContrastBean();
            contrastBean.setSort(1);
            contrastBean.setName(word);
            // getOrDefault yields null when the name is not in the map, and the bean then carries
            // no code.
            contrastBean.setCode(journalCodes.getOrDefault(word, null));
            contrastBean.setCondition("");
            // The host activity must implement ContrastSelectionCallback or the cast throws
            // ClassCastException. requireNonNull throws if the fragment is no longer attached.
            RecommendContrastWordsFragment.ContrastSelectionCallback contrastSelectionCallback = (RecommendContrastWordsFragment.ContrastSelectionCallback) Objects.requireNonNull(getActivity());
            contrastSelectionCallback.onContrastSelected(contrastBean);
        }

    }

}
