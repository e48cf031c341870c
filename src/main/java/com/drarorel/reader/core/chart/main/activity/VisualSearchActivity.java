/*
 * Screen where the user types a search keyword and sends it to the chart search screen. While
 * typing, the content area switches between a history fragment (empty field) and a new result
 * fragment (a non-empty keyword that passes AppUtils.isSafeName). Pressing the keyboard's search
 * action, or picking a history entry, runs the same two steps: searchKeyword opens the chart
 * search, then saveSearchHistory stores the keyword. init attaches both listeners to mKeyWordView
 * and shows history first, so it needs the views to be bound already. The clear and cancel buttons
 * share one onClick that dispatches on view id.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.chart.subs.fragment.VisualSearchHistoryFragment;
import com.drarorel.reader.core.chart.subs.fragment.VisualSearchResultFragment;

import app.ui.base2.StatusBarActivity;
import app.ui.list.CommonUtils;
import app.database.SearchDao;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import search.listener.SearchNoteListener;
import app.session.UserPrefs;
import util.StringUtil;
import app.util.AppUtils;

public class VisualSearchActivity extends StatusBarActivity implements SearchNoteListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Assigned by VisualSearchActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.search_clear)
    public ImageView mClearView;
    @BindView(R.id.search_keyword)
    public EditText mKeyWordView;

    /**
     * Created in init and kept as fields so the same instances stay attached to mKeyWordView.
     */
    public KeywordTextWatcher textWatcher;
    public SearchEditorActionListener editorActionListener;

    /**
     * Keeps the content area and the clear button in step with the field text on each edit.
     */
    public class KeywordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change commits a new fragment: non-empty text gives a result fragment, and
            // empty text brings back history. Text that fails isSafeName leaves the fragment
            // already shown in place.
            if (s.length() > 0) {
                if (AppUtils.isSafeName(s.toString())) {
                    SearchNoteBean note = new SearchNoteBean();

                    // The length check uses the raw text but the stored keyword is trimmed, so a
                    // field of only spaces that passes isSafeName gives a result fragment whose
                    // keyword is empty.
                    note.setKeyword(s.toString().trim());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    VisualSearchResultFragment resultFragment = new VisualSearchResultFragment();
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("SearchDataBean", note);
                    resultFragment.setArguments(arguments);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace rather than add, so repeated keystrokes keep one fragment in
                    // search_content; no back-stack entry is recorded.
                    transaction.replace(R.id.search_content, resultFragment);
                    transaction.commit();
                }
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                VisualSearchHistoryFragment resultFragment = new VisualSearchHistoryFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.search_content, resultFragment);
                transaction.commit();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged for the same edit, so emptying the field both restores
            // history and hides the clear button.
            if (TextUtils.isEmpty(s.toString())) {
                mClearView.setVisibility(View.GONE);
            } else {
                mClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the keyboard's action key; returning true consumes the event.
     */
    public class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // An empty field consumes every action and does nothing. With text, only
            // IME_ACTION_SEARCH is handled; other actions return false so the default handling
            // still runs.
            if (StringUtil.textLength(mKeyWordView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = CommonUtils.getTrimmedText(mKeyWordView);
                    if (AppUtils.isSafeName(keyword)) {

                        // Keyboard is hidden, then the search screen is launched, then the keyword
                        // is written to history.
                        DensityUtils.hideKeyboard(VisualSearchActivity.this);
                        searchKeyword(keyword);
                        saveSearchHistory(keyword);
                    } else {
                        // A rejected keyword shows a warning toast and still returns true, so
                        // nothing is launched or saved.
                        com.lanvarix.utils.library.ToastUtils.showWarningToast(getApplicationContext(), "关键词包含非法字符");
                    }

                    return true;
                }
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Wraps the keyword in a note whose condition code and name are the same fixed label, then
     * opens the chart search with params spanning totalYearKeys.
     */
    public final void searchKeyword(String keyword) {
        SearchNoteBean noteBean = new SearchNoteBean();
        noteBean.setKeyword(keyword);
        noteBean.setConditionCode("主题");
        noteBean.setConditionName("主题");
        ParamsBean params = AppUtils.buildNoteParams(noteBean);
        // Set after buildNoteParams returns, so it replaces any order those params already carry.
        params.setOrder("relevant");
        ActivityLauncher.launchVisualChartMainSearch(this, AppUtils.buildVisualParam(keyword, params, AppUtils.totalYearKeys()));
    }

    /**
     * Stores the keyword under the current login name; unit 7 and mode 0 are fixed for every entry
     * saved from this screen.
     */
    public final void saveSearchHistory(String keyword) {
        String userName = UserPrefs.getLoginName();
        SearchNoteBean searchNoteBean = new SearchNoteBean();
        searchNoteBean.setKeyword(keyword);
        searchNoteBean.setUsername(userName);
        searchNoteBean.setUnit(7);
        searchNoteBean.setMode(0);

        SearchDao.getAltInstance().saveSearch(searchNoteBean);
    }

    /**
     * Runs when a history entry is picked: the same steps as the search action, but without the
     * isSafeName check.
     */
    @Override
    public void onSearchNoteChosen(SearchNoteBean noteBean) {
        DensityUtils.hideKeyboard(this);
        searchKeyword(noteBean.getKeyword());
        saveSearchHistory(noteBean.getKeyword());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_visual_search;
    }

    @Override
    public void init() {
        textWatcher = new KeywordTextWatcher();
        editorActionListener = new SearchEditorActionListener();
        mKeyWordView.setOnEditorActionListener(editorActionListener);
        mKeyWordView.addTextChangedListener(textWatcher);

        FragmentManager fragmentManager = getSupportFragmentManager();
        VisualSearchHistoryFragment historyFragment = new VisualSearchHistoryFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.search_content, historyFragment);
        transaction.commit();
    }

    /**
     * search_cancel closes the screen with a slide-out. search_clear empties the field, and the
     * text watcher then restores history and hides the clear button.
     */
    @OnClick({R.id.search_cancel, R.id.search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.search_clear:
                mKeyWordView.setText("");
                break;
        }
    }
}
