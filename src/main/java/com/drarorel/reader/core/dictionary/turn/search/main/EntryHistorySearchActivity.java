/*
 * Runs a keyword search scoped to the entry whose id comes from the ID intent extra. init reads
 * that id, attaches a text watcher and an editor-action handler to the keyword box, and opens with
 * a history fragment keyed by the same id. A submitted keyword, or a history pick delivered
 * through onDataLoaded, is saved with SearchDao and then shown by EntryHistorySearchFragment.
 * Clearing the box swaps history back into the shared content container.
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
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.EntryHistorySearchFragment;

import app.ui.base2.StatusBarActivity;
import dictionary.callback.DetailDataCallback;
import app.database.SearchDao;
import app.util2.DensityUtils;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import util.StringUtil;
import app.util.AppUtils;

public class EntryHistorySearchActivity extends StatusBarActivity implements DetailDataCallback {
    @BindView(R.id.entry_history_search_clear)
    public ImageView mClearView;
    @BindView(R.id.entry_history_search_keyword)
    public EditText mKeyWordView;

    /**
     * Entry id from the intent. It is null if the extra is absent, in which case searches are
     * still saved but no result pane opens.
     */
    public String entryId;

    /**
     * Also runs on setText, so both the clear button and onDataLoaded update the icon and pane
     * through here.
     */
    public class KeywordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String keyword = s.toString().trim();
            mClearView.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
            // Whitespace-only text is treated as empty, so history comes back.
            if (keyword.length() == 0) showSearchHistory();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Returning true consumes the action. An empty box swallows every action, and with text only
     * IME_ACTION_SEARCH submits; other actions return false.
     */
    public class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(mKeyWordView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mKeyWordView.getText().toString().trim();
                    // A rejected keyword only shows the toast; nothing is stored or searched.
                    if (AppUtils.isSafeName(keyword)) {
                        DensityUtils.hideKeyboard(EntryHistorySearchActivity.this);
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

    @OnClick({R.id.entry_history_search_cancel, R.id.entry_history_search_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.entry_history_search_cancel:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.entry_history_search_clear:
                // Clearing goes through KeywordTextWatcher, which hides the icon and shows
                // history.
                mKeyWordView.setText("");
                break;
        }
    }

    /**
     * History uses SINGLE mode with entryId as its key, and this activity receives picks as the
     * callback.
     */
    public final void showSearchHistory() {
        DictionarySearchHistoryFragment fragment = DictionarySearchHistoryFragment.newInstance("SINGLE", entryId);
        fragment.dataCallback = this;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.entry_history_search_content, fragment);
        transaction.commit();
    }

    /**
     * The search record is written before the id check, so a blank entryId still stores it but
     * leaves the current pane in place.
     */
    public final void showSearchResult(String keyword) {
        String username = UserPrefs.getLoginName();
        SearchNoteBean bean = new SearchNoteBean();
        bean.setUsername(username);
        bean.setKeyword(keyword);
        bean.setUnitParam(entryId);
        bean.setUnit(4);
        bean.setMode(1);
        SearchDao.getAltInstance().saveSearch(bean);

        if (!AppUtils.isBlank(entryId)) {
            Fragment fragment = new EntryHistorySearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ID", entryId);
            bundle.putString("KEYWORD", keyword);
            fragment.setArguments(bundle);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.entry_history_search_content, fragment);
            transaction.commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_entry_history_search;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        this.entryId = getIntent().getStringExtra("ID");
        // Listeners are created inline and not kept in fields. They must be attached before any
        // text change the user makes.
        this.mKeyWordView.addTextChangedListener(new KeywordTextWatcher());
        this.mKeyWordView.setOnEditorActionListener(new EditorActionHandler());
        // Shown directly, since an empty box fires no text change at start.
        showSearchHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refocuses the keyword box whenever the activity resumes.
        if (mKeyWordView != null) {
            mKeyWordView.setFocusable(true);
            mKeyWordView.requestFocus();
        }
    }

    @Override
    public void onDataLoaded(DSH0600 bean) {
        // Fills the box with the picked name, cursor at the end, and searches it. Null or blank
        // input is ignored.
        if (bean != null && !AppUtils.isBlank(bean.getTargetName())) {
            mKeyWordView.setText(bean.getTargetName());
            mKeyWordView.setSelection(bean.getTargetName().length());
            showSearchResult(bean.getTargetName());
        }
    }
}
