/*
 * Drives the journal search input screen: a text box, a field-filter list opened over a shadow,
 * and a child container that shows search history while the box is blank and related-word
 * suggestions while it holds text. Typing goes through SearchTextWatcher and a chosen suggestion
 * comes back through onKeyWordSelected. The keyboard action, the search button and a chosen
 * suggestion all end in submitSearch, which saves the query to SearchDao and opens
 * JournalResultActivity with the typed word and this journal's code. While the filter list is
 * open, the editable box is hidden and a TouchTextView shows a copy of its text.
 */
package com.drarorel.reader.core.search.subs.fragment;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.search.main.activity.JournalResultActivity;
import com.drarorel.reader.core.search.subs.adapter.JournalSearchFilterAdapter;
import com.drarorel.reader.utils.params.KeyWord;
import com.drarorel.reader.widget.touchtextview.TouchTextView;
import com.lanvarix.utils.library.ToastUtils;

import app.ui.list.CommonUtils;
import app.database.SearchDao;
import app.fragment.ButterKnifeFragment;
import app.listener2.KeywordListener;
import app.session.UserPrefs;
import util.StringUtil;
import search.SearchHistoryFragment;
import app.magazine.DispatchListener;
import app.util2.DensityUtils;
import app.util.AppUtils;

import java.util.ArrayList;

public class JournalSearchHolderFragment extends ButterKnifeFragment implements ShadowView.OnShadowTouchListener, KeywordListener {

    @BindView(R.id.fragment_general_search_filter)
    public TextView mFilterView;
    @BindView(R.id.fragment_general_search_textbox)
    public EditText mTexBoxView;
    @BindView(R.id.fragment_general_search_delete)
    public ImageView mDeleteView;

    @BindView(R.id.fragment_general_search_shadow)
    public ShadowView mShadowView;
    @BindView(R.id.fragment_general_search_tchtext)
    public TouchTextView mTchBoxView;
    @BindView(R.id.fragment_general_search_screen)
    public MuxListView mScreenView;

    public Animation showAnim;
    public Animation hideAnim;

    /**
     * Journal code from the "CODE" argument; when it is null, submitSearch still saves the query
     * but opens no result screen.
     */
    public String searchCode;
    public SearchEditorListener editorListener;
    public JournalSearchFilterAdapter filterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_search_holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments().getString("NAME");
        this.searchCode = getArguments().getString("CODE");
        this.editorListener = new SearchEditorListener();
        this.filterAdapter = new JournalSearchFilterAdapter(getActivity());
        this.showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_down);
        this.hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_uper);
        // The watcher fires on every change, including setText calls made by this class, so
        // clearing or filling the box from code also swaps the container content.
        this.mTexBoxView.addTextChangedListener(new SearchTextWatcher());
        this.mTexBoxView.setOnEditorActionListener(editorListener);
        this.mTchBoxView.setTouchListener(new DispatchListener(this, 4));
        this.mShadowView.setOnTouchListener(this);
        this.mScreenView.setAdapter(filterAdapter);
        // The box starts empty, so the container starts with history.
        this.showSuggestions();
    }

    @Override
    public void onShadowTouch() {
        toggleScreen();
    }

    @OnItemClick(R.id.fragment_general_search_screen)
    public void onItemClick(int position) {
        // The tapped filter is selected in the adapter and its name shown before the list closes,
        // so mode below already holds the new name.
        filterAdapter.selectByName(filterAdapter.factors.get(position).getName());
        mFilterView.setText(filterAdapter.factors.get(position).getName());

        toggleScreen();
        String key = mTexBoxView.getText().toString();
        String mode = mFilterView.getText().toString();
        //下拉显示相应关键词
        if (mTexBoxView.getText().toString().length() > 0) {
            showRelatedWords(new KeyWord(key, mode));
        }
    }

    @OnClick({R.id.fragment_general_search_filter, R.id.fragment_general_search_delete, R.id.fragment_general_search_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_general_search_search:
                submitSearch();
                break;
            case R.id.fragment_general_search_filter:
                toggleScreen();
                break;
            // Clearing the box fires SearchTextWatcher with an empty key, which hides the delete
            // icon and brings back history; the filter list is closed first.
            case R.id.fragment_general_search_delete:
                if (mTexBoxView != null && mTchBoxView != null) {
                    hideScreen();
                    mTexBoxView.setText("");
                    mTchBoxView.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * With text in the box, only the IME search action is consumed, and it submits; other actions
     * return false and keep their default handling. With an empty box every action is consumed
     * after a toast, so the keyboard does nothing else.
     */
    public class SearchEditorListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(mTexBoxView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
            } else {
                ToastUtils.showShortToast(getActivity(), "");
                return true;
            }
            return false;
        }
    }

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed, so a box holding only spaces counts as blank: the delete icon is hidden and
            // history is shown.
            String key = s.toString().trim();
            mDeleteView.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);

            if (key.length() > 0) {
                // Text that fails either check leaves whatever the container already shows.
                if (AppUtils.isSafeName(key) && !AppUtils.hasControlChars(key)) {
                    showRelatedWords(new KeyWord(key, mFilterView.getText().toString()));
                }
            } else {
                showSuggestions();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onKeyWordSelected(KeyWord word) {
        final String attr = word.getCondition();
        final String key = word.getKeyWord();
        if (attr != null) {
            filterAdapter.selectByName(attr);
            mFilterView.setText(attr);
            // setText also triggers the watcher, which may swap in related words just before the
            // search starts.
            mTexBoxView.setText(key);
            mTexBoxView.setSelection(key.length());
        } else {
            String condition = mFilterView.getText().toString();
            filterAdapter.selectByName(condition);
            mTexBoxView.setText(key);
            mTexBoxView.setSelection(key.length());
        }

        submitSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus on the box each time the screen resumes.
        if (mTexBoxView != null) {
            mTexBoxView.setFocusable(true);
            mTexBoxView.requestFocus();
        }
    }

    /**
     * Reverses toggleScreen only when the list is visible; the keyboard is shown either way.
     */
    public final void hideScreen() {
        if (mScreenView.getVisibility() == View.VISIBLE) {
            mScreenView.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mScreenView.startAnimation(hideAnim);
            mTchBoxView.setVisibility(View.GONE);
            mTexBoxView.setVisibility(View.VISIBLE);
            mTexBoxView.setFocusable(true);
            mTexBoxView.setFocusableInTouchMode(true);
            mTexBoxView.requestFocus();
        }
        DensityUtils.showKeyboard(mTexBoxView);
    }

    public final void showRelatedWords(KeyWord word) {
        // Without a network connection the container keeps its current content.
        if (AppUtils.isNetworkConnected(getContext())) {
            Fragment related = SearchRelatedWordsFragment.newInstance(word);
            ((SearchRelatedWordsFragment) related).searchPresenter = this;
            FragmentManager manager = getFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // Replaces the container on every call, so each qualifying keystroke builds a fresh
            // suggestions fragment.
            fragmentTransaction.replace(R.id.fragment_general_search_container, related);
            fragmentTransaction.commit();
        }
    }

    public final void toggleScreen() {
        // Opening the list hides the editable box and shows its text in the touch view; the
        // keyboard is hidden because the box loses focus.
        if (mScreenView.getVisibility() == View.GONE) {
            if (mScreenView.getVisibility() == View.GONE) {
                mScreenView.setVisibility(View.VISIBLE);
                mShadowView.setVisibility(View.VISIBLE);
                mScreenView.startAnimation(showAnim);
                mTexBoxView.clearFocus();
                mTexBoxView.setVisibility(View.GONE);
                mTchBoxView.setVisibility(View.VISIBLE);
                mTchBoxView.setText(mTexBoxView.getText().toString());
            }
            DensityUtils.hideKeyboard(getActivity());
        } else {
            hideScreen();
        }
    }

    public final void showSuggestions() {
        SearchHistoryFragment suggestions = new SearchHistoryFragment();
        // Entries picked from history come back to onKeyWordSelected.
        suggestions.listener = this;
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_general_search_container, suggestions);
        fragmentTransaction.commit();
    }

    public final void submitSearch() {
        // Three guards in order: network, non-blank trimmed text, then the name and
        // control-character checks. Each failure ends with an error toast, and nothing is saved.
        if (AppUtils.isNetworkConnected(getContext())) {
            String key = CommonUtils.getTrimmedText(mTexBoxView);
            if (key.length() > 0) {
                if (AppUtils.isSafeName(key) && !AppUtils.hasControlChars(key)) {
                    DensityUtils.hideKeyboard(getActivity());
                    String keyword = CommonUtils.getTrimmedText(mTexBoxView);    //搜索关键词
                    // The field code and name come from the adapter's current selection, which
                    // this method expects to be set.
                    String xCode = filterAdapter.selected.getCode();
                    String xName = filterAdapter.selected.getName();

                    String user = UserPrefs.getLoginName();
                    SearchNoteBean bean = new SearchNoteBean();
                    bean.setKeyword(keyword);
                    bean.setUsername(user);
                    bean.setConditionCode(xCode);
                    bean.setConditionName(xName);
                    bean.setUnit(0);
                    bean.setMode(0);
                    // The search is saved to history before the result screen opens, even when no
                    // activity is started below.
                    SearchDao.getAltInstance().saveSearch(bean);

                    Context context = getActivity();
                    String code = this.searchCode;

                    if (context != null && code != null) {
                        Intent intent = new Intent(context, JournalResultActivity.class);
                        ParamsBean params = new ParamsBean();
                        String word = bean.getKeyword(); //搜索词
                        String fieldCode = bean.getConditionCode();    //搜索字段代码
                        ArrayList<KeyWord> keyWords = new ArrayList<>();
                        // The typed word is paired with the selected field code, and the journal
                        // code is added as a second keyword with "=", so the result screen
                        // receives both.
                        keyWords.add(new KeyWord(word, fieldCode));
                        keyWords.add(new KeyWord(code, "", "="));        //搜索期刊code
                        params.setKeyWords(keyWords);
                        // This is the same "ParamsBean" key that GeneralSearchResultFragment reads
                        // from its arguments with getSerializable.
                        intent.putExtra("ParamsBean", params);
                        context.startActivity(intent);
                    }
                } else {
                    ToastUtils.showErrorToast(getActivity(), "");
                }
            } else {
                ToastUtils.showErrorToast(getActivity(), "");
            }
        } else {
            ToastUtils.showErrorToast(getActivity(), "");
        }
    }
}
