/*
 * Lets the user search books by keyword. Every search builds a SearchNoteBean from the field text
 * and the login name, saves it with SearchHistoryManager and swaps a ThinkSearchResultFragment
 * into think_search_content. With no KEYWORD extra, that area first holds
 * ThinkSearchHistoryFragment, whose item taps return through onHistoryItemClick; with one, the
 * field is filled and search runs shortly after. The IME search action and search() run the same
 * validation and steps, and KeywordWatcher shows the clear button whenever the field has text.
 */
package com.drarorel.reader.core.think.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.think.subs.ThinkSearchHistoryFragment;
import com.drarorel.reader.core.think.subs.ThinkSearchResultFragment;


import app.ui.base.BaseActivity;
import app.launcher.ActivityFinisher;
import shared.app.reader.data.search.SearchHistoryManager;
import app.util.AppUtils;
import app.session.UserPrefs;
import shared.kit.text.core.StringChecker;

/**
 * 图书搜索列表
 */
public class ThinkSearchActivity extends BaseActivity implements ThinkSearchHistoryFragment.OnHistoryItemClickListener {

    @BindView(R.id.think_search_keyword)
    public EditText mKeyWordView;
    @BindView(R.id.think_search_clear)
    public ImageView mClearView;

    /**
     * The KEYWORD extra as received; searches read the field text, not this value.
     */
    public String keyword;
    public KeywordWatcher watcher;
    public EditorActionListener editorListener;

    @Override
    public void onHistoryItemClick(SearchNoteBean bean) {
        AppUtils.hideKeyboard(this);
        mKeyWordView.setText(bean.getKeyword());
        // Puts the caret after the last character, for example at 3 for "abc".
        mKeyWordView.setSelection(bean.getKeyword().length());
        // Unlike search(), a history bean is saved and shown without an isLegalKeyword check.
        SearchHistoryManager.getInstance().save(bean);
        showResult(bean);
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00204", "进入图书搜索");
        keyword = getIntent().getStringExtra("KEYWORD");
        watcher = new KeywordWatcher();
        editorListener = new EditorActionListener();
        mKeyWordView.setOnEditorActionListener(editorListener);
        // Both listeners are attached before the prefilled setText below, so the watcher already
        // shows the clear button for an incoming keyword.
        mKeyWordView.addTextChangedListener(watcher);
        if (StringChecker.isEmpty(keyword)) {
            FragmentManager fm = getSupportFragmentManager();
            ThinkSearchHistoryFragment fragment = new ThinkSearchHistoryFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.think_search_content, fragment);
            transaction.commit();
        } else {
            mKeyWordView.setText(keyword);
            // search runs 50 ms later through the field's message queue, after init returns, and
            // reads the text set just above.
            mKeyWordView.postDelayed(this::search, 50);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_search;
    }

    public final void showResult(SearchNoteBean bean) {
        Fragment searchResultFragment = new ThinkSearchResultFragment();
        Bundle bundle = new Bundle();
        // The bean is passed as Serializable under SearchDataBean, and replace then drops the
        // history or earlier result fragment.
        bundle.putSerializable("SearchDataBean", bean);
        searchResultFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.think_search_content, searchResultFragment);
        transaction.commit();
    }

    public void search() {
        // An illegal keyword only shows a toast; nothing is saved, and the content area stays as
        // it was.
        if (AppUtils.isLegalKeyword(mKeyWordView.getText().toString())) {
            AppUtils.hideKeyboard(this);
            String userName = UserPrefs.getLoginName();
            String keyword = mKeyWordView.getText().toString();
            final SearchNoteBean bean = new SearchNoteBean();
            bean.setKeyword(keyword);
            bean.setUsername(userName);
            // These are the same unit and mode values that the IME path sets.
            bean.setUnit(2);
            bean.setMode(0);
            SearchHistoryManager.getInstance().save(bean);
            showResult(bean);
        } else {
            Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.think_search_back, R.id.think_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.think_search_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.think_search_clear:
                // Emptying the text fires afterTextChanged, which hides the clear button.
                mKeyWordView.setText("");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mKeyWordView != null) {
            // Runs on every resume, so returning to this screen puts focus back on the keyword
            // field.
            mKeyWordView.setFocusable(true);
            mKeyWordView.requestFocus();
        }
    }

    public class KeywordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing "a" makes the clear button VISIBLE; deleting back to "" sets it GONE, so it
            // takes no space.
            if (TextUtils.isEmpty(editable.toString())) {
                mClearView.setVisibility(View.GONE);
            } else {
                mClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class EditorActionListener implements EditText.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Empty text returns true for any action, so the editor action is consumed and nothing
            // happens.
            if (mKeyWordView.getText().toString().length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (AppUtils.isLegalKeyword(mKeyWordView.getText().toString())) {
                        AppUtils.hideKeyboard(ThinkSearchActivity.this);
                        String userName = UserPrefs.getLoginName();
                        String keyword = mKeyWordView.getText().toString();
                        final SearchNoteBean bean = new SearchNoteBean();
                        bean.setKeyword(keyword);
                        bean.setUsername(userName);
                        bean.setUnit(2);
                        bean.setMode(0);
                        SearchHistoryManager.getInstance().save(bean);
                        showResult(bean);
                    } else {
                        Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
                    }
                    // True is returned even when the keyword is rejected, so the search action is
                    // consumed either way.
                    return true;
                } else {
                    // Non-search actions on non-empty text return false, which leaves them to the
                    // default handling.
                    return false;
                }
            } else {
                return true;
            }
        }
    }
}
