/*
 * Runs a keyword search inside one dictionary whose id comes from the BOOK_ID intent extra. init
 * reads that id, attaches KeywordTextWatcher and EditorActionHandler to the keyword box, and opens
 * with the history fragment. A submitted keyword, or a name picked from history through
 * onDataLoaded, is saved with SearchDao and then shown by DictionarySearchEntryFragment. Emptying
 * the box brings history back. Both fragments replace each other in the same content container, so
 * only one of them is on screen at a time.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import android.os.Bundle;
import android.text.Editable;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchEntryFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;

import app.ui.base2.StatusBarActivity;
import dictionary.callback.DetailDataCallback;
import app.database.SearchDao;
import app.util2.DensityUtils;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import util.StringUtil;
import app.util.AppUtils;

/**
 * 字典内搜索
 */
public class DictionarySingleSearchActivity extends StatusBarActivity implements DetailDataCallback {
    @BindView(R.id.dictionary_inside_search_clear)
    public ImageView mClearView;
    @BindView(R.id.dictionary_inside_search_keyword)
    public EditText mKeyWordView;

    /**
     * Dictionary id read from the intent. It is null when the extra is absent, and
     * showSearchResult checks for that before opening results.
     */
    public String bookId;

    public KeywordTextWatcher textWatcher;
    public EditorActionHandler editorActionListener;

    /**
     * Keeps the clear icon and the content pane in step with the box. It also fires on setText
     * calls, so the clear button and onDataLoaded both pass through here.
     */
    public class KeywordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String keyword = s.toString().trim();
            mClearView.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
            // Text that trims to empty, such as "   ", counts as empty: the icon is hidden and
            // history is shown again.
            if (keyword.length() == 0) showSearchHistory();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Returns true to consume the key action. With an empty box every action is consumed, so
     * nothing is submitted. With text, only IME_ACTION_SEARCH is handled, and any other action
     * returns false for default handling.
     */
    public class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(mKeyWordView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mKeyWordView.getText().toString().trim();
                    // A keyword that AppUtils.isSafeName rejects is neither saved nor searched;
                    // the user only sees the toast.
                    if (AppUtils.isSafeName(keyword)) {
                        DensityUtils.hideKeyboard(DictionarySingleSearchActivity.this);
                        showSearchResult(keyword);
                    } else {
                        Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            } else return true;

            return false;
        }
    }

    @OnClick({R.id.dictionary_inside_search_cancel, R.id.dictionary_inside_search_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dictionary_inside_search_cancel:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_inside_search_clear:
                // Empty text triggers KeywordTextWatcher, which hides this icon and reopens
                // history.
                mKeyWordView.setText("");
                break;
        }
    }

    /**
     * A new history fragment is built on every call with this activity as its callback, so a
     * picked item comes back through onDataLoaded.
     */
    public final void showSearchHistory() {
        DictionarySearchHistoryFragment fragment = DictionarySearchHistoryFragment.newInstance("SINGLE", bookId);
        fragment.dataCallback = this;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.dictionary_inside_search_content, fragment);
        transaction.commit();
    }

    /**
     * Saves the search for the logged-in user first, even when bookId is blank. Results replace
     * the pane only for a non-blank id; otherwise the current pane stays.
     */
    public final void showSearchResult(String keyword) {
        String username = UserPrefs.getLoginName();
        SearchNoteBean bean = new SearchNoteBean();
        bean.setUsername(username);
        bean.setKeyword(keyword);
        bean.setUnitParam(bookId);
        bean.setUnit(4);
        bean.setMode(1);
        SearchDao.getAltInstance().saveSearch(bean);

        if (!AppUtils.isBlank(bookId)) {
            Fragment fragment = new DictionarySearchEntryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BOOK_ID", bookId);
            bundle.putString("KEYWORD", keyword);
            fragment.setArguments(bundle);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.dictionary_inside_search_content, fragment);
            transaction.commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_inside_search;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        this.bookId = getIntent().getStringExtra("BOOK_ID");
        this.textWatcher = new KeywordTextWatcher();
        this.editorActionListener = new EditorActionHandler();
        this.mKeyWordView.addTextChangedListener(textWatcher);
        this.mKeyWordView.setOnEditorActionListener(editorActionListener);
        // The initial history is shown directly because an empty box fires no text change.
        showSearchHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refocuses the keyword box each time the activity comes to the foreground.
        if (mKeyWordView != null) {
            mKeyWordView.setFocusable(true);
            mKeyWordView.requestFocus();
        }
    }

    /**
     * Puts the picked name in the box with the cursor at its end, then runs the search. A null
     * bean or a blank name does nothing.
     */
    @Override
    public void onDataLoaded(DSH0600 bean) {
        if (bean != null && !AppUtils.isBlank(bean.getTargetName())) {
            mKeyWordView.setText(bean.getTargetName());
            mKeyWordView.setSelection(bean.getTargetName().length());
            showSearchResult(bean.getTargetName());
        }
    }
}
