/*
 * Runs the search screen: a text box on top and one content container below that holds either a
 * history list or a results fragment. init reads an optional keyword extra and picks which
 * fragment fills the container. Typing toggles the search icon, and the keyboard action key or a
 * chosen saved search leads to showSearchResult. Each accepted search is recorded through
 * SearchDao before its results fragment replaces what the container held. Every other method reads
 * the binding made in beforeSetContent, so it must exist before init or any listener runs.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.rsscenter.subs.fragment.ValviVexHistoryFragment;

import app.databinding.AbstractInputBinding;
import app.ui.base2.ConditionalStatusBarActivity;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.session.UserPrefs;
import app.database.SearchDao;
import app.launcher.ActivityFinisher;
import app.valvivex.MagazineSearchResultFragment;
import search.note.callback.SearchNoteCallback;
import task.DelayedRunnable;
import util.StringUtil;

public class ValviVexActivity extends ConditionalStatusBarActivity implements View.OnClickListener, SearchNoteCallback {

    /**
     * Inflated layout. It is null until beforeSetContent runs.
     */
    public AbstractInputBinding binding;
    public SearchEditorListener editorListener;
    public SearchTextWatcher textWatcher;
    /**
     * Keyword from the launching intent. search() reads the box text through a local variable and
     * leaves this field as init set it.
     */
    public String keyword;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rss_search);
        binding.setClickListener(this);
    }

    /**
     * Each call builds a fresh results fragment carrying the bean under the key SearchDataBean. It
     * swaps that fragment into the content container, replacing history or an earlier result.
     * commit schedules the swap rather than running it at once.
     */
    public void showSearchResult(SearchNoteBean bean) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new MagazineSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SearchDataBean", bean);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.rss_search_content, fragment);
        transaction.commit();
    }

    public void search() {
        // If the text fails isSafeName, only a warning toast appears and nothing is saved or
        // shown.
        if (AppUtils.isSafeName(binding.inputText.getText().toString())) {
            DensityUtils.hideKeyboard(ValviVexActivity.this);
            String username = UserPrefs.getLoginName();
            String keyword = binding.inputText.getText().toString();
            SearchNoteBean bean = new SearchNoteBean();
            bean.setKeyword(keyword);
            bean.setUsername(username);
            // Unit and mode are fixed at 1 and 0 for searches typed here, while a bean passed to
            // onNoteSelected keeps its own values.
            bean.setUnit(1);
            bean.setMode(0);
            SearchDao.getAltInstance().saveSearch(bean);
            showSearchResult(bean);
        } else {
            com.lanvarix.utils.library.ToastUtils.showWarningToast(getApplicationContext(), "关键词包含非法字符");
        }
    }

    @Override
    public void onNoteSelected(SearchNoteBean bean) {
        DensityUtils.hideKeyboard(this);
        binding.inputText.setText(bean.getKeyword());
        binding.inputText.setSelection(bean.getKeyword().length());
        SearchDao.getAltInstance().saveSearch(bean);
        showSearchResult(bean);
    }

    @Override
    public void init() {
        // A blank or missing keyword shows the history fragment; otherwise the box is prefilled.
        keyword = getIntent().getStringExtra("KEYWORD");
        textWatcher = new SearchTextWatcher();
        editorListener = new SearchEditorListener();
        // Listeners are attached before the prefill at setText, so the text watcher sees the
        // keyword and shows the icon.
        binding.inputText.setOnEditorActionListener(editorListener);
        binding.inputText.addTextChangedListener(textWatcher);
        if (AppUtils.isBlank(keyword)) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new ValviVexHistoryFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.rss_search_content, fragment);
            transaction.commit();
        } else {
            binding.inputText.setText(keyword);
            // The DelayedRunnable, built with this activity and 10, is posted 50 ms later, once
            // the prefilled text is in place.
            binding.inputText.postDelayed(new DelayedRunnable(this, 10), 50);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rss_search_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.rss_search_clear:
                // Clearing fires afterTextChanged, which hides the search icon.
                binding.inputText.setText("");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, so returning to the screen puts the cursor back in
        // the box.
        binding.inputText.setFocusable(true);
        binding.inputText.requestFocus();
    }

    /**
     * When the box has text, only action id 3 runs search() and consumes the event. With an empty
     * box every action is consumed, so nothing is searched. Any other action on non-empty text
     * returns false and falls through to default handling.
     */
    public class SearchEditorListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(binding.inputText) > 0) {
                if (actionId == 3) {
                    search();
                    return true;
                }
            } else {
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
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The icon shows only while the box holds text: typing one letter shows it, and
            // deleting it hides it.
            if (TextUtils.isEmpty(s.toString())) {
                binding.searchIcon.setVisibility(View.GONE);
            } else {
                binding.searchIcon.setVisibility(View.VISIBLE);
            }
        }
    }

}
