/*
 * Runs the search entry screen: a keyword EditText, a filter label that slides open a list of
 * filter conditions over a shadow, and a child container. The child container swaps between search
 * history and related-word suggestions as the text changes. Non-empty, valid text shows related
 * words for the keyword and the current filter, while empty text brings history back. Submitting
 * checks the network and the text, saves a SearchNoteBean through SearchDao, and launches the
 * result screen. While the filter panel is open, the EditText is hidden and a TouchTextView
 * mirrors its text.
 */
package com.drarorel.reader.core.search.subs.fragment;

import androidx.fragment.app.FragmentTransaction;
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
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.search.subs.adapter.GeneralSearchFilterAdapter;
import com.drarorel.reader.utils.params.KeyWord;
import com.drarorel.reader.widget.touchtextview.TouchTextView;
import com.lanvarix.utils.library.ToastUtils;

import app.fragment.ButterKnifeFragment;
import app.ui.list.CommonUtils;
import app.database.SearchDao;
import app.util2.DensityUtils;
import app.launcher.ActivityLauncher;
import app.listener2.KeywordListener;
import app.reading.listener.ReadingMultiListener;
import search.SearchHistoryFragment;
import app.session.UserPrefs;
import task.DelayedReloadTask;
import util.StringUtil;
import app.util.AppUtils;

public class GeneralSearchHolderFragment extends ButterKnifeFragment
        implements ShadowView.OnShadowTouchListener,
        KeywordListener {
    /**
     * Its text is the current filter name, and related-word lookups read it as the filter
     * condition.
     */
    @BindView(R.id.fragment_general_search_filter)
    public TextView mFilterView;

    @BindView(R.id.fragment_general_search_textbox)
    public EditText mTexBoxView;

    @BindView(R.id.fragment_general_search_delete)
    public ImageView mDeleteView;

    @BindView(R.id.fragment_general_search_shadow)
    public ShadowView mShadowView;

    /**
     * Shown only while the filter panel is open, and it displays a copy of the EditText's text.
     */
    @BindView(R.id.fragment_general_search_tchtext)
    public TouchTextView mTchBoxView;

    @BindView(R.id.fragment_general_search_screen)
    public MuxListView  mScreenView;

    public EditorActionListener       editorListener;
    public GeneralSearchFilterAdapter filterAdapter;
    /**
     * The initial keyword comes from the "WORD" argument; it stays null when no arguments were
     * passed.
     */
    public String                     word;
    public Animation                  slideDownAnim;
    public Animation                  slideUpAnim;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_search_holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            word = getArguments().getString("WORD");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every helper used later is created here, so onClick, submitSearch and the panel methods
        // rely on onViewCreated having run.
        this.editorListener = new EditorActionListener();
        this.filterAdapter = new GeneralSearchFilterAdapter(getActivity());
        this.slideDownAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_down);
        this.slideUpAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_uper);
        this.mTexBoxView.setOnEditorActionListener(editorListener);
        // The watcher is attached before the text is set below. That way a non-empty initial word
        // immediately replaces the history fragment with related words.
        this.mTexBoxView.addTextChangedListener(new SearchTextWatcher());
        this.showSearchHistory();
        this.mTexBoxView.setText(this.word == null ? "" : this.word);
        // The cursor goes to the end of the text; for example, a word of "abc" gives selection 3.
        this.mTexBoxView.setSelection(this.word == null ? 0 : this.word.length());
        this.mTchBoxView.setTouchListener(new ReadingMultiListener(this, 3));
        this.mShadowView.setOnTouchListener(this);
        this.mScreenView.setAdapter(filterAdapter);
    }

    @Override
    public void onShadowTouch() {
        toggleScreen();
    }

    @Override
    public void onKeyWordSelected(KeyWord keyWord) {
        // With a null condition, the label keeps its current filter and the adapter reselects it
        // so the two agree. Otherwise the keyword's condition becomes both the label and the
        // selection. setText fires the watcher before submitSearch runs.
        String condition = keyWord.getCondition();
        String content = keyWord.getKeyWord();
        if (condition != null) {
            filterAdapter.selectByName(condition);
            mFilterView.setText(condition);
            mTexBoxView.setText(content);
            mTexBoxView.setSelection(content.length());
        } else {
            String selectName = mFilterView.getText().toString();
            filterAdapter.selectByName(selectName);
            mTexBoxView.setText(content);
            mTexBoxView.setSelection(content.length());
        }
        submitSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTexBoxView.postDelayed(new DelayedReloadTask(this, 10), 100L);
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
            case R.id.fragment_general_search_delete:
                // clearing the text here triggers the watcher with empty text, which swaps the
                // child container back to search history.
                if (mTexBoxView != null && mTchBoxView != null) {
                    hideScreen();
                    mTexBoxView.setText("");
                    mTchBoxView.setText("");
                }
                break;
        }
    }

    @OnItemClick
    public void onItemClick(int position) {
        // position indexes the adapter's factors list. The selection is updated before the label
        // so that submitSearch reads a matching condition.
        String name = filterAdapter.factors.get(position).getName();
        filterAdapter.selectByName(name);
        mFilterView.setText(filterAdapter.factors.get(position).getName());
        // Item clicks come from the visible panel, so this call takes the hideScreen branch and
        // closes it.
        toggleScreen();
        String word = mTexBoxView.getText().toString();
        String filter = mFilterView.getText().toString();
        // Suggestions are refreshed with the newly chosen filter only when some text is already
        // typed.
        if (mTexBoxView.getText().toString().length() > 0) {
            KeyWord key = new KeyWord(word, filter);
            showRelatedWords(key);
        }
    }

    public final void submitSearch() {
        // Without a network connection, nothing is validated, saved or launched.
        if (!AppUtils.isNetworkConnected(getContext())) {
            ToastUtils.showErrorToast(getActivity(), "网络连接错误");
            return;
        }
        String word = CommonUtils.getTrimmedText(mTexBoxView);
        if (word.length() > 0) {
            // Text that fails either check shows an error and is not saved.
            if (AppUtils.isSafeName(word) && !AppUtils.hasControlChars(word)) {
                DensityUtils.hideKeyboard(getActivity());
                String userName = UserPrefs.getLoginName();
                String keyWord = CommonUtils.getTrimmedText(mTexBoxView);
                // This reads filterAdapter.selected, so the adapter must already have a selected
                // condition.
                String condition = filterAdapter.selected.getName();
                String conditionCode = filterAdapter.selected.getCode();
                SearchNoteBean noteBean = new SearchNoteBean();
                noteBean.setKeyword(keyWord);
                noteBean.setUsername(userName);
                noteBean.setConditionCode(conditionCode);
                noteBean.setConditionName(condition);
                // Unit and mode are both fixed at 0 for this screen.
                noteBean.setUnit(0);
                noteBean.setMode(0);
                // The search note is saved before the result screen launches, so history holds
                // every submitted search.
                SearchDao.getAltInstance().saveSearch(noteBean);
                ActivityLauncher.launchGeneralResult(getActivity(), noteBean);
            } else {
                ToastUtils.showErrorToast(getActivity(), "关键词包含非法字符");
            }
        } else {
            ToastUtils.showErrorToast(getActivity(), "关键词为空");
        }
    }

    public final void hideScreen() {
        // The panel views change only when the panel is open. The keyboard is requested either
        // way.
        if (mScreenView.getVisibility() == View.VISIBLE) {
            mScreenView.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mScreenView.startAnimation(this.slideUpAnim);
            mTchBoxView.setVisibility(View.GONE);
            mTexBoxView.setVisibility(View.VISIBLE);
            // Focusability is restored because toggleScreen clears focus on the EditText when it
            // opens the panel.
            mTexBoxView.setFocusable(true);
            mTexBoxView.setFocusableInTouchMode(true);
            mTexBoxView.requestFocus();
        }
        DensityUtils.showKeyboard(mTexBoxView);
    }

    public final void toggleScreen() {
        if (mScreenView.getVisibility() == View.GONE) {
            if (mScreenView.getVisibility() == View.GONE) {
                mScreenView.setVisibility(View.VISIBLE);
                mShadowView.setVisibility(View.VISIBLE);
                mScreenView.startAnimation(this.slideDownAnim);
                mTexBoxView.clearFocus();
                mTexBoxView.setVisibility(View.GONE);
                mTchBoxView.setVisibility(View.VISIBLE);
                // Copies the current keyword into the touch view so the hidden EditText text stays
                // visible while the panel is open.
                mTchBoxView.setText(mTexBoxView.getText().toString());
            }
            DensityUtils.hideKeyboard(getActivity());
        } else {
            hideScreen();
        }
    }

    public final void showRelatedWords(KeyWord keyWord) {
        // Without a network connection, the current child fragment is left in place.
        if (AppUtils.isNetworkConnected(getContext())) {
            Fragment fragment = SearchRelatedWordsFragment.newInstance(keyWord);
            ((SearchRelatedWordsFragment) fragment).searchPresenter = this;
            FragmentManager manager = this.getChildFragmentManager();
            FragmentTransaction transition = manager.beginTransaction();
            transition.replace(R.id.fragment_general_search_container, fragment);
            // commitAllowingStateLoss does not throw when the state is already saved, though such
            // a change can be lost on restore.
            transition.commitAllowingStateLoss();
        }
    }

    public final void showSearchHistory() {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.listener = this;
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transition = manager.beginTransaction();
        // History and related words use the same container, so each replace removes the other.
        transition.replace(R.id.fragment_general_search_container, fragment);
        transition.commitAllowingStateLoss();
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Empty trimmed text consumes every editor action with a toast. Non-empty text submits
            // only on IME_ACTION_SEARCH, and other actions return false so default handling runs.
            if (StringUtil.trimmedLength(mTexBoxView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
            } else {
                ToastUtils.showShortToast(getActivity(), "关键词为空");
                return true;
            }
            return false;
        }
    }

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Runs on every edit. For example, "ab" asks for related words for "ab", while "  "
            // trims to empty and brings history back.
            String word = charSequence.toString().trim();
            mDeleteView.setVisibility(word.length() > 0 ? View.VISIBLE : View.GONE);
            if (word.length() > 0) {
                // Invalid non-empty text leaves whichever child fragment is already showing.
                if (AppUtils.isSafeName(word) && !AppUtils.hasControlChars(word)) {
                    KeyWord keyWord = new KeyWord(word, mFilterView.getText().toString());
                    showRelatedWords(keyWord);
                }
            } else {
                showSearchHistory();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
