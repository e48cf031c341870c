/*
 * Runs a keyword search screen with an input field, a clear icon and a back button above one
 * content container. The container first holds a history fragment and is replaced by a result
 * fragment once a search runs. A keyboard search action or a tapped history entry each builds or
 * reuses a SearchNoteBean, saves it through SearchHistoryManager and hands it to showSearchResult.
 * init dereferences mKeyWordView, so the view binding must already have run.
 */
package com.drarorel.reader.core.corpus.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchHistoryFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchResultFragment;


import util.StringUtil;
import app.ui.base.BaseActivity;
import app.reader.core.data.history.SearchHistoryManager;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.session.UserPrefs;

public class CorpusSearchActivity extends BaseActivity implements CorpusSearchHistoryFragment.OnSearchNoteSelectedListener {
    @BindView(R.id.corpus_search_clear)
    public ImageView mClearView;
    public SearchEditorActionListener editorActionListener;
    @BindView(R.id.corpus_search_keyword)
    public EditText mKeyWordView;
    public SearchTextWatcher searchTextWatcher;

    /**
     * Handles IME actions on the keyword field. Returning true consumes the action, and false
     * leaves it to default handling.
     */
    public class SearchEditorActionListener implements TextView.OnEditorActionListener {
        public SearchEditorActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // An empty field consumes every action without searching, so pressing search on blank
            // input does nothing and the keyboard stays open.
            if (StringUtil.textLength(CorpusSearchActivity.this.mKeyWordView) <= 0) {
                return true;
            }
            switch (actionId) {
                // EditorInfo.IME_ACTION_SEARCH
                case 3:
                    // Keywords rejected by AppUtils.isLegalKeyword never reach history or the
                    // result fragment.
                    if (AppUtils.isLegalKeyword(CorpusSearchActivity.this.mKeyWordView.getText().toString())) {
                        AppUtils.hideKeyboard(CorpusSearchActivity.this);
                        StatService.onEvent(CorpusSearchActivity.this, "A00133", "执行文集搜索");
                        String username = UserPrefs.getLoginName();
                        String keyword = CorpusSearchActivity.this.mKeyWordView.getText().toString();
                        // The note records the current login name and the typed text. Unit 3 and
                        // mode 0 are fixed for every search started from this field.
                        SearchNoteBean searchData = new SearchNoteBean();
                        searchData.setKeyword(keyword);
                        searchData.setUsername(username);
                        searchData.setUnit(3);
                        searchData.setMode(0);
                        SearchHistoryManager.getInstance().save(searchData);
                        CorpusSearchActivity.this.showSearchResult(searchData);
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT. The action is still consumed, so the
                        // rejected text stays in the field for editing.
                        Toast.makeText(CorpusSearchActivity.this.getApplicationContext(), "关键词包含非法字符", 0).show();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        public SearchTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear icon only while the field holds text. For example, typing one
            // character shows it and emptying the field hides it.
            if (TextUtils.isEmpty(s.toString())) {
                // mClearView is null after unbind, so this check keeps a late text change from
                // failing.
                if (CorpusSearchActivity.this.mClearView != null) {
                    CorpusSearchActivity.this.mClearView.setVisibility(View.GONE);
                }
            } else if (CorpusSearchActivity.this.mClearView != null) {
                CorpusSearchActivity.this.mClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSearchNoteSelected(SearchNoteBean note) {
        AppUtils.hideKeyboard(this);
        // setText fires SearchTextWatcher, which makes the clear icon visible for the non-empty
        // keyword.
        this.mKeyWordView.setText(note.getKeyword());
        // Puts the cursor after the last character, for example at index 4 for a four-character
        // keyword.
        this.mKeyWordView.setSelection(note.getKeyword().length());
        // Saves the chosen note again, then shows its results exactly as a typed search would.
        SearchHistoryManager.getInstance().save(note);
        showSearchResult(note);
    }

    @OnClick({R.id.corpus_search_back, R.id.corpus_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_search_back:
                ActivityFinisher.finishWithSlideOut(this);
                return;
            case R.id.corpus_search_clear:
                // Clearing the text triggers afterTextChanged, which hides the clear icon again.
                CorpusSearchActivity.this.mKeyWordView.setText("");
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_search;
    }

    @Override
    public void init() {
        this.searchTextWatcher = new SearchTextWatcher();
        this.editorActionListener = new SearchEditorActionListener();
        this.mKeyWordView.setOnEditorActionListener(this.editorActionListener);
        this.mKeyWordView.addTextChangedListener(this.searchTextWatcher);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The history list fills corpus_search_content first, and showSearchResult later replaces
        // it in the same container.
        CorpusSearchHistoryFragment history = new CorpusSearchHistoryFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.corpus_search_content, history);
        transaction.commit();
    }

    /**
     * Replaces whatever fragment occupies corpus_search_content with a new result fragment. No
     * back-stack entry is added, so each search swaps the content directly.
     */
    public final void showSearchResult(SearchNoteBean data) {
        Fragment result = new CorpusSearchResultFragment();
        Bundle bundle = new Bundle();
        // The result fragment gets the note from its arguments under the key SearchDataBean, so
        // that key must match on both sides.
        bundle.putSerializable("SearchDataBean", data);
        result.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.corpus_search_content, result);
        transaction.commit();
    }
}
