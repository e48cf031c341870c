/*
 * Lets the user type or pick a contrast word and returns it to the calling activity as a
 * ContrastBean. init reads a VisualAttach from the "Words" extra, and its source picks the mode.
 * Source 1 shows journal recommendation and related-word fragments and only toasts "正在搜索" on
 * submit; any other source shows word fragments and an "添加" button. While typing, InputTextWatcher
 * swaps in a related-words fragment for each valid term. A typed submit, a keyword callback or a
 * recommendation callback all end in returnResult, which sets result code 2 and finishes.
 */
package com.drarorel.reader.core.search.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ContrastBean;
import com.drarorel.reader.core.chart.para.bean.VisualAttach;
import com.drarorel.reader.core.search.subs.fragment.RecommendContrastJournalFragment;
import com.drarorel.reader.core.search.subs.fragment.RecommendContrastWordsFragment;
import com.drarorel.reader.core.search.subs.fragment.SearchJournalRelatedWordsFragment;
import com.drarorel.reader.core.search.subs.fragment.SearchRelatedWordsFragment;
import com.drarorel.reader.utils.params.KeyWord;

import app.ui.base2.StatusBarActivity;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import app.listener2.KeywordListener;
import log.Logger2;
import util.StringUtil;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import com.lanvarix.utils.library.ToastUtils;

/**
 * 输入对比词
 */
public class InputContrastWordsActivity extends StatusBarActivity implements KeywordListener, RecommendContrastWordsFragment.ContrastSelectionCallback {

    @BindView(R.id.input_contrast_words_box)
    public EditText mInputView;

    @BindView(R.id.input_contrast_words_limit_hint)
    public TextView mLimitHintView;

    @BindView(R.id.contrast_words_content_switch)
    public ViewAnimator mSwitchView;

    @BindView(R.id.input_contrast_words__delete)
    public ImageView mDeleteView;

    @BindView(R.id.input_contrast_words_search)
    public TextView mSearchView;

    /**
     * Request parameters from the launching intent, read in init; the click, key and text handlers
     * all consult its source, so they rely on init having run first.
     */
    public VisualAttach attach;

    @OnClick({R.id.input_contrast_words_back, R.id.input_contrast_words__delete, R.id.input_contrast_words_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.input_contrast_words_search://搜索或者完成
                // In journal mode (source 1) the button is labelled "搜索" and submitting only shows
                // a toast.
                if (attach.getSource() != 1) submitContrastWord();
                else ToastUtils.showShortToast(this, "正在搜索");
                break;
            case R.id.input_contrast_words_back://返回
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.input_contrast_words__delete://删除
                // Clearing the text fires InputTextWatcher, which hides this delete icon, resets
                // the hint to "0/10" and shows the first child of mSwitchView.
                if (mInputView != null) mInputView.setText("");
                break;
        }
    }

    /**
     * The name is trimmed and given the same sort 0 and "主题" condition as a typed word, so the
     * caller gets identical fields either way.
     */
    @Override
    public void onKeyWordSelected(KeyWord keyword) {
        String name = keyword.getKeyWord();
        if (!AppUtils.isBlank(name)) {
            ContrastBean contrastBean = new ContrastBean();
            contrastBean.setSort(0);
            contrastBean.setName(name.trim());
            contrastBean.setCondition("主题");
            returnResult(contrastBean);
        } else {
            ToastUtils.showInfoToast(this, "对比词为空");
        }
    }

    /**
     * Unlike onKeyWordSelected, the bean is returned as received; writing its name into the box
     * first also runs InputTextWatcher before the activity finishes.
     */
    @Override
    public void onContrastSelected(ContrastBean bean) {
        if (!AppUtils.isBlank(bean.getName())) {
            mInputView.setText(bean.getName());
            returnResult(bean);
        } else {
            ToastUtils.showInfoToast(this, "对比词为空");
        }
    }

    @Override
    public void init() {
        attach = (VisualAttach) getIntent().getSerializableExtra("Words");
        Logger2.log(StringUtil.newBuilder("[参数:]").append(attach.toString()).toString());
        Fragment fragment;
        mInputView.addTextChangedListener(new InputTextWatcher());
        mInputView.setOnEditorActionListener(new SearchEditorListener());
        mSearchView.setText(attach.getSource() == 1 ? "搜索" : "添加");
        // Both branches pass the same KeyWord, built from the attach name, under "KeyWord"; only
        // the fragment class differs.
        if (attach.getSource() == 1) {
            fragment = new RecommendContrastJournalFragment();
            KeyWord keyWord = createKeyWord(attach.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyWord", keyWord);
            fragment.setArguments(bundle);
        } else {
            fragment = new RecommendContrastWordsFragment();
            KeyWord keyWord = createKeyWord(attach.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyWord", keyWord);
            fragment.setArguments(bundle);
        }
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction FT = FM.beginTransaction();
        // replace rather than add, so any fragment already in the container is removed first.
        FT.replace(R.id.contrast_words_content, fragment);
        FT.commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_contrast_words;
    }

    /**
     * Input must be non-empty, and its trimmed text must pass isSafeName and contain no control
     * chars. The stored name comes from CommonUtils.getTrimmedText.
     */
    public final void submitContrastWord() {
        if (StringUtil.textLength(mInputView) > 0) {
            if (AppUtils.isSafeName(mInputView.getText().toString().trim()) && !AppUtils.hasControlChars(mInputView.getText().toString().trim())) {
                String filter = CommonUtils.getTrimmedText(mInputView);
                ContrastBean contrastBean = new ContrastBean();
                // Same fields as onKeyWordSelected, so a typed word and a picked word produce
                // equal beans for the same text.
                contrastBean.setSort(0);
                contrastBean.setName(filter);
                contrastBean.setCondition("主题");
                returnResult(contrastBean);
            } else {
                ToastUtils.showErrorToast(this, "对比词包含非法字符");
            }
        } else ToastUtils.showErrorToast(this, "对比词为空");
    }

    public final KeyWord createKeyWord(String word) {
        return new KeyWord(word, "关键词");
    }

    /**
     * Hides the soft keyboard before finishing so it does not stay open over the previous screen;
     * the caller reads the bean from the "Value" extra under result code 2.
     */
    public final void returnResult(ContrastBean value) {
        DensityUtils.hideKeyboard(InputContrastWordsActivity.this);
        Intent intent = new Intent();
        intent.putExtra("Value", value);
        setResult(2, intent);
        ActivityFinisher.finishWithSlideOut(this);
    }

    public interface OnWordSelectListener {
        void onWordSelected(String keyWord);
    }

    public class SearchEditorListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Every path returns true, so the editor action is always consumed. With text present,
            // only IME_ACTION_DONE does anything; an empty box shows "对比词为空" for any action.
            if (StringUtil.textLength(mInputView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (attach.getSource() == 1) {
                        ToastUtils.showShortToast(InputContrastWordsActivity.this, "正在搜索");
                    } else {
                        submitContrastWord();
                    }
                    return true;
                }
            } else {
                ToastUtils.showInfoToast(InputContrastWordsActivity.this, "对比词为空");
            }
            return true;
        }
    }

    public class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed, so "  ab " counts as 2 characters for the hint and the visibility check.
            String term = s.toString().trim();
            mDeleteView.setVisibility(term.length() > 0 ? View.VISIBLE : View.GONE);
            if (term.length() > 0 && AppUtils.isSafeName(term) && !AppUtils.hasControlChars(term)) {
                // The counter is capped: a 4-character term shows "4/10", and a 12-character term
                // shows "10/10".
                mLimitHintView.setText(term.length() > 10 ? "10/10" : term.length() + "/10");
                // Child 1 holds the related-words container; child 0, shown in the else branch,
                // holds the recommendations loaded in init.
                mSwitchView.setDisplayedChild(1);

                KeyWord keyWord = createKeyWord(term);
                // Without a network connection child 1 is still shown, but the fragment already in
                // the container is left as it was.
                if (AppUtils.isNetworkConnected(InputContrastWordsActivity.this)) {
                    Fragment fragment;
                    if (attach.getSource() == 1) {
                        fragment = new SearchJournalRelatedWordsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("KeyWord", keyWord);
                        fragment.setArguments(bundle);
                    } else {
                        // In word mode the new fragment's searchPresenter is set to this activity,
                        // the KeywordListener whose onKeyWordSelected returns a chosen word.
                        fragment = SearchRelatedWordsFragment.newInstance(keyWord);
                        ((SearchRelatedWordsFragment) fragment).searchPresenter = InputContrastWordsActivity.this;
                    }
                    FragmentManager FM = getSupportFragmentManager();
                    FragmentTransaction FT = FM.beginTransaction();
                    FT.replace(R.id.input_contrast_words_content, fragment);
                    FT.commit();
                }
            } else {
                // Reached for empty text and also for a non-empty term that fails the name or
                // control-character check, so such input shows "0/10" and the recommendations.
                mLimitHintView.setText("0/10");
                mSwitchView.setDisplayedChild(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
