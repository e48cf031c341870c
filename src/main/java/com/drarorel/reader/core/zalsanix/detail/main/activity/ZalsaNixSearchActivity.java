/*
 * Runs the keyword search screen, swapping one content container between a history list and a
 * result list and recording each search. init attaches the editor-action and text listeners, then
 * either shows ZalsaNixSearchHistoryFragment or, when a KEYWORD extra is given, fills the box and
 * posts a delayed runnable. A search starts from the keyboard search action through search(), or
 * from a history item click reported back by the history fragment. Both paths save a
 * SearchNoteBean through SearchDao and call showSearchResult, which puts a
 * ZalsaNixSearchResultFragment carrying that bean into the container.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixSearchHistoryFragment;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixSearchResultFragment;

import util.StringUtil;

import app.callback2.ViewUpdateRunnable;
import app.database.SearchDao;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.DensityUtils;

public class ZalsaNixSearchActivity extends StatusBarActivity implements ZalsaNixSearchHistoryFragment.OnHistoryItemClickListener {
    @BindView(R.id.pin_de_search_clear) public ImageView mClearView;
    @BindView(R.id.pin_de_search_keyword) public EditText mKeyWordView;

    /**
     * Preset keyword from the KEYWORD extra; when AppUtils.isBlank reports it blank, the screen
     * starts on the history list.
     */
    public String keyword;
    public KeywordWatcher keywordWatcher;
    public SearchEditorActionListener editorListener;

    /**
     * Back closes the screen; clear empties the box, which through KeywordWatcher hides the clear
     * button again.
     */
    @OnClick({R.id.pin_de_search_clear, R.id.pin_de_search_back}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pin_de_search_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.pin_de_search_clear:
                mKeyWordView.setText("");
                break;
        }
    }

    @Override public void init() {
        keyword = getIntent().getStringExtra("KEYWORD");
        keywordWatcher = new KeywordWatcher();
        editorListener = new SearchEditorActionListener();
        mKeyWordView.setOnEditorActionListener(editorListener);
        // Both listeners are attached before the setText below, so a preset keyword already runs
        // KeywordWatcher and shows the clear button.
        mKeyWordView.addTextChangedListener(keywordWatcher);

        // Without a preset keyword the search history is shown first
        if (AppUtils.isBlank(keyword)) {
            FragmentManager manager = getSupportFragmentManager();
            ZalsaNixSearchHistoryFragment fragment = new ZalsaNixSearchHistoryFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.pin_de_search_content, fragment);
            transaction.commit();
        } else {
            mKeyWordView.setText(keyword);
            // The runnable is posted on the edit text's queue to run 50 ms later, after init has
            // returned.
            mKeyWordView.postDelayed(new ViewUpdateRunnable(this, 8), 50);
        }
    }

    /**
     * Called by the history fragment. The caret goes to the end of the inserted keyword, and the
     * history bean is saved again as it is, unlike search(), which builds a new bean.
     */
    @Override public void onHistoryItemClick(SearchNoteBean bean) {
        DensityUtils.hideKeyboard(this);
        mKeyWordView.setText(bean.getKeyword());
        mKeyWordView.setSelection(bean.getKeyword().length());
        SearchDao.getAltInstance().saveSearch(bean);
        showSearchResult(bean);
    }

    /**
     * Each call replaces whatever fragment sits in pin_de_search_content, whether history or an
     * earlier result, with a new result fragment; the bean travels as a Serializable under the
     * SearchDataBean key.
     */
    public final void showSearchResult(SearchNoteBean bean) {
        Fragment fragment = new ZalsaNixSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SearchDataBean", bean);
        fragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.pin_de_search_content, fragment);
        transaction.commit();
    }

    public class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // An empty keyword consumes the action without searching
            if (StringUtil.textLength(mKeyWordView) > 0) {
                // With text present, IME actions other than search return false and are left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ZalsaNixSearchActivity.this.search();
                    return true;
                } else
                    return false;
            } else
                return true;
        }
    }

    public class KeywordWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Toggles the clear button from the text's emptiness after every edit, including setText
         * calls made by this activity.
         */
        @Override public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString()))
                mClearView.setVisibility(View.GONE);
            else
                mClearView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only when AppUtils.isSafeName accepts the text; otherwise it shows a short toast, and
     * nothing is saved or shown.
     */
    public void search() {
        if (AppUtils.isSafeName(mKeyWordView.getText().toString())) {
            DensityUtils.hideKeyboard(this);

            String currUser = UserPrefs.getLoginName();
            String searchText = mKeyWordView.getText().toString();

            // Records the current login name with the keyword; unit 2 and mode 0 are fixed for
            // every search typed here.
            SearchNoteBean bean = new SearchNoteBean();
            bean.setKeyword(searchText);
            bean.setUsername(currUser);
            bean.setUnit(2);
            bean.setMode(0);
            SearchDao.getAltInstance().saveSearch(bean);

            showSearchResult(bean);
        } else {
            Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The null check covers a resume while mKeyWordView is unbound; otherwise focus returns to
        // the box each time the screen resumes.
        if (mKeyWordView != null) {
            mKeyWordView.setFocusable(true);
            mKeyWordView.requestFocus();
        }
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_pin_de_search;
    }
}
