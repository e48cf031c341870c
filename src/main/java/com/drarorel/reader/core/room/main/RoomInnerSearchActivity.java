/*
 * Runs keyword searches within one code passed in by the launching Intent, using a single ISH0001
 * condition object. The search_container slot changes with state: history at start, related
 * suggestions while the text is non-blank, and InnerSearchHolderFragment once performSearch runs.
 * A search can start from the search button, the keyboard search action, a history entry or a
 * suggestion. Changing the subject in the popup re-runs a search only while results are shown.
 * showSearchLoading and showResultCount update the status text for whatever calls them through
 * SearchResultCallback.
 */
package com.drarorel.reader.core.room.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ui.adapter.IshAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import app.database.SearchDao;
import app.databinding.SearchBinding;
import app.filter.FilterModel;
import app.filter.SubjectTypePopup;
import app.ui.list.CommonUtils;
import app.launcher.ActivityFinisher;
import app.magazine.InnerSearchHolderFragment;
import app.magazine.RelatedSearchFragment;
import app.magazine.SearchHistoryFragment;
import app.util2.DensityUtils;
import search.SearchHistoryCallback;
import search.SearchResultCallback;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0001;
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

public class RoomInnerSearchActivity extends ConditionalStatusBarActivity implements View.OnClickListener, TextWatcher,
        SubjectTypePopup.SubjectListener, SearchResultCallback, SearchHistoryCallback, IshAdapter.OnItemClickListener {
    /**
     * Starts as the first periodical filter; onSubjectSelected replaces it.
     */
    public FilterModel album = FilterModel.periodicalFilters.get(0);
    /**
     * One object is reused for every search, and performSearch passes it to the results fragment
     * in a Bundle.
     */
    public ISH0001 searchCondition = new ISH0001();
    public SearchBinding binding;
    public String title;
    public String code;

    /**
     * Stores the keyword in search history under the logged-in user name first. It then replaces
     * the container with a new results fragment that carries searchCondition as "DATA".
     */
    public final void performSearch(String keyword) {
        searchCondition.setThemeValue(keyword);
        SearchNoteBean searchBean = new SearchNoteBean();
        searchBean.setKeyword(keyword);
        searchBean.setUsername(UserPrefs.getLoginName());
        searchBean.setUnit(10);
        searchBean.setMode(0);
        SearchDao.getAltInstance().saveSearch(searchBean);

        DensityUtils.hideKeyboard(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new InnerSearchHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", searchCondition);
        fragment.setArguments(bundle);
        transaction.replace(R.id.search_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_inner_search);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        code = intent.getStringExtra("CODE");

        searchCondition.setAlbum(album);
        searchCondition.setOrder(FilterModel.sortFilters.get(0));
        searchCondition.setTheme(FilterModel.subjectFilters.get(0));
        searchCondition.setCode(code);
        updateYearFilter();

        binding.countText.setText(title);
        binding.editText.setOnEditorActionListener(new SearchEditorActionListener());
        binding.editText.addTextChangedListener(this);
        binding.titleText.setText(album.getAlias());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Search history is the first content shown in the container.
        transaction.replace(R.id.search_container, new SearchHistoryFragment());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets years to the first time filter entry whichever album is selected. It runs at start and
     * after each subject change.
     */
    public final void updateYearFilter() {
        if (album != null && FilterModel.periodicalFilters.get(FilterModel.periodicalFilters.size() - 1)
                .getCode().equals(album.getCode())) {
            searchCondition.setYears(FilterModel.timeFilters.get(0));
        } else {
            searchCondition.setYears(FilterModel.timeFilters.get(0));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (v.getId() == R.id.search) {
            String keyword = CommonUtils.getTrimmedText(binding.editText);
            // The text is trimmed, so a field holding only spaces counts as empty and gets the
            // info toast.
            if (keyword.length() > 0) {
                DensityUtils.hideKeyboard(this);
                performSearch(keyword);
            } else {
                com.lanvarix.utils.library.ToastUtils.showInfoToast(this, "关键词为空");
            }
        } else if (v.getId() == R.id.mTypeText) {
            // The popup drops 19 dp below the type label, converted to pixels for this device.
            new SubjectTypePopup(this, album, this).popup.showAsDropDown(v, 0, DensityUtils.dp2px(v.getContext(), 19.0F));
        }
    }

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (!AppUtils.isBlank(keyword)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new RelatedSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KeyWord", keyword);
            fragment.setArguments(bundle);
            transaction.replace(R.id.search_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onSubjectSelected(FilterModel item) {
        album = item;
        binding.titleText.setText(album.getAlias());
        searchCondition.setAlbum(album);
        updateYearFilter();

        Fragment searchFragment = getSupportFragmentManager().findFragmentById(R.id.search_container);
        // Re-searches only when results are on screen and the keyword is non-blank and passes
        // isSafeName. Under history or suggestions, the new subject waits for the next search.
        if (searchFragment instanceof InnerSearchHolderFragment) {
            String keyword = CommonUtils.getTrimmedText(binding.editText);
            if (!AppUtils.isBlank(keyword) && AppUtils.isSafeName(keyword)) {
                performSearch(keyword);
            }
        }
    }

    @Override
    public void showSearchLoading() {
        binding.textView.setText("搜索中...");
    }

    @Override
    public void showResultCount(int total) {
        // Negative totals blank the text. A total of 42 shows as 42 followed by the count suffix.
        if (total > -1) {
            binding.textView.setText(AppUtils.formatLocale("%d篇", total));
        } else {
            binding.textView.setText("");
        }
    }

    @Override
    public void onHistoryTextClick(String keyword) {
        // The watcher is removed while the text is set, otherwise afterTextChanged would swap in
        // the suggestion fragment. The caret is moved to the end, and the watcher is re-added
        // before the search runs.
        binding.editText.removeTextChangedListener(this);
        binding.editText.setText(keyword);
        binding.editText.setSelection(binding.editText.getText().length());
        binding.editText.addTextChangedListener(this);
        performSearch(keyword);
    }

    @Override
    public void onItemClick(ISH0200 item) {
        // Same watcher handling as for history clicks, using the suggestion's keyword.
        binding.editText.removeTextChangedListener(this);
        binding.editText.setText(item.getKeyword());
        binding.editText.setSelection(binding.editText.getText().length());
        binding.editText.addTextChangedListener(this);
        performSearch(item.getKeyword());
    }

    /**
     * With non-empty text, only the IME search action runs a search and consumes the event. Empty
     * text shows a toast and consumes any action. Other actions with text return false and fall
     * through to default handling.
     */
    public class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String keyword = CommonUtils.getTrimmedText(binding.editText);
            if (keyword.length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DensityUtils.hideKeyboard(RoomInnerSearchActivity.this);
                    performSearch(keyword);
                    return true;
                }
            } else {
                com.lanvarix.utils.library.ToastUtils.showInfoToast(RoomInnerSearchActivity.this, "关键词为空");
                return true;
            }
            return false;
        }
    }
}
