/*
 * Runs a keyword search screen whose single content container first holds a history fragment and
 * is swapped for a result fragment whenever a search runs. A search starts from the keyboard
 * search action, the search button or a tapped history note. The first two go through startSearch,
 * which checks the keyword and builds a new note, while a tapped note is reused as it is. Each
 * search is saved through SearchDao before showSearchResult replaces the container and passes the
 * keyword as the "VALUE" argument. A text watcher shows or hides the clear icon as the field
 * becomes non-empty or empty.
 */
package com.drarorel.reader.core.reading.main;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.reading.subs.ReadingSearchHistoryFragment;
import com.drarorel.reader.core.reading.subs.ReadingSearchResultFragment;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.SearchBindingBase;
import app.database.SearchDao;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.util.AppUtils;

public class ReadingSearchActivity extends ConditionalStatusBarActivity implements View.OnClickListener, ReadingSearchHistoryFragment.ActionListener {
    public SearchBindingBase binding;

    @Override
    public void init() {
        // Both listeners use binding, so init relies on beforeSetContent having run first.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener());

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new ReadingSearchHistoryFragment();
        transaction.replace(R.id.search_content, fragment);
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of the transaction being dropped if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_search);
        binding.setClickListener(this);
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the raw text, so a field holding only spaces still shows the clear icon.
            if (TextUtils.isEmpty(s.toString())) {
                binding.clearIcon.setVisibility(View.GONE);
            } else {
                binding.clearIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // With blank input every editor action is consumed and nothing happens. With text,
            // only IME_ACTION_SEARCH starts a search, and other actions return false so they get
            // default handling.
            if (getInputText(binding.searchInput).trim().length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }
    }

    public final String getInputText(AppCompatEditText editText) {
        if (editText.getText() != null) return editText.getText().toString();
        return "";
    }

    public final void startSearch() {
        // The character check and the saved keyword both use the untrimmed text, so leading or
        // trailing spaces that pass the blank checks are kept in the stored note.
        if (AppUtils.isSafeName(getInputText(binding.searchInput))) {
            DensityUtils.hideKeyboard(this);
            String username = UserPrefs.getLoginName();
            String keyword = getInputText(binding.searchInput);
            SearchNoteBean noteBean = new SearchNoteBean();
            noteBean.setKeyword(keyword);
            noteBean.setUsername(username);
            // A new note always gets unit 9 and mode 0, while notes taken from history keep their
            // own values.
            noteBean.setUnit(9);
            noteBean.setMode(0);
            SearchDao.getAltInstance().saveSearch(noteBean);
            showSearchResult(noteBean);
        } else {
            com.lanvarix.utils.library.ToastUtils.showShortToast(getApplicationContext(), "关键词包含非法字符");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (v.getId() == R.id.search_clear) {
            binding.searchInput.setText("");
        } else if (v.getId() == R.id.search_action) {
            // Uses the same blank check as the editor action but, unlike it, tells the user that a
            // keyword is needed.
            if (getInputText(binding.searchInput).trim().length() > 0) {
                startSearch();
            } else {
                com.lanvarix.utils.library.ToastUtils.showShortToast(getApplicationContext(), "请输入关键词");
            }
        }
    }

    @Override
    public void onNoteClick(SearchNoteBean bean) {
        DensityUtils.hideKeyboard(this);
        // Setting the text fires SearchTextWatcher, so the clear icon appears, and the caret is
        // then moved to the end of the keyword.
        binding.searchInput.setText(bean.getKeyword());
        binding.searchInput.setSelection(bean.getKeyword().length());
        // The history note is saved again as it is, keeping its own username, unit and mode.
        SearchDao.getAltInstance().saveSearch(bean);
        showSearchResult(bean);
    }

    /**
     * Each call creates a new result fragment that replaces whatever the container holds, whether
     * history or an earlier result, and the keyword is the only input it receives.
     */
    public final void showSearchResult(SearchNoteBean bean) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String keyword = bean.getKeyword();
        Fragment fragment = new ReadingSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VALUE", keyword);
        fragment.setArguments(bundle);
        transaction.replace(R.id.search_content, fragment);
        transaction.commitAllowingStateLoss();
    }
}
