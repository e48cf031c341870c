/*
 * Runs the corpus search screen: a keyword box with clear and back buttons above a content area
 * that starts with the search history fragment. Typing toggles the clear icon, and the keyboard's
 * search action or a tapped history item becomes a SearchNoteBean that is saved through SearchDao.
 * That bean then reaches a fresh result fragment that replaces whatever the content area holds.
 * init dereferences mKeyWordView, so the bound views must be in place before it runs.
 */
package com.drarorel.reader.core.corpus.main.activity;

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
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchHistoryFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSearchResultFragment;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import util.StringUtil;
import app.database.SearchDao;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.util2.DensityUtils;

/**
 * 描述：语料库-搜索页面
 */
public class CorpusSearchActivity extends StatusBarActivity
        implements CorpusSearchHistoryFragment.OnHistoryItemClickListener {

    /*------------------------------view区域------------------------------*/

    @BindView(R.id.corpus_search_keyword)
    public EditText mKeyWordView;
    /**
     * Shown only while the keyword box holds text. SearchTextWatcher null-checks it because the
     * watcher can fire when this field is unset.
     */
    @BindView(R.id.corpus_search_clear)
    public ImageView mClearView;



    /*------------------------------value区域------------------------------*/



    public SearchEditorActionListener editorActionListener;
    /**
     * Both listeners are created in init and attached to mKeyWordView. They are held here so each
     * one is built only once per activity.
     */
    public SearchTextWatcher textWatcher;

    /*------------------------------功能区域------------------------------*/

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_search;
    }

    @Override
    public void init() {
        textWatcher = new SearchTextWatcher();
        editorActionListener = new SearchEditorActionListener();

        mKeyWordView.setOnEditorActionListener(editorActionListener);
        mKeyWordView.addTextChangedListener(textWatcher);

        // replace removes any fragment already in the container, so the screen always opens on
        // history rather than on a stale result.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new CorpusSearchHistoryFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.corpus_search_content, fragment);
        transaction.commit();
    }

    /*------------------------------内部类区域------------------------------*/

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Fires after every edit, including setText calls from this class. Clearing the box
         * therefore hides the clear icon, and filling it from history shows the icon.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                if (mClearView != null) mClearView.setVisibility(View.GONE);
            } else {
                if (mClearView != null) mClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler for both buttons, chosen by view id. Back closes the screen through
     * ActivityFinisher, and clear empties the box, which lets afterTextChanged hide the clear
     * icon.
     */
    @OnClick({R.id.corpus_search_clear, R.id.corpus_search_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.corpus_search_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_search_clear:
                mKeyWordView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The history bean must have a non-null keyword, because its length is read to place the
     * cursor after the last character. The bean is saved again before its results are shown.
     */
    @Override
    public void onHistoryItemClick(SearchNoteBean bean) {
        DensityUtils.hideKeyboard(this);
        // setText fires the text watcher, so the clear icon appears here.
        mKeyWordView.setText(bean.getKeyword());
        mKeyWordView.setSelection(bean.getKeyword().length());
        SearchDao.getAltInstance().saveSearch(bean);
        showSearchResult(bean);
    }

    /**
     * Each call builds a new result fragment and hands it the bean as a Serializable argument
     * under the key "SearchDataBean". That key must match the one the fragment reads. The
     * transaction is not added to the back stack.
     */
    public final void showSearchResult(SearchNoteBean bean) {
        Fragment fragment = new CorpusSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SearchDataBean", bean);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.corpus_search_content, fragment);
        transaction.commit();
    }

    public class SearchEditorActionListener implements TextView.OnEditorActionListener {

        /**
         * An empty box gives true, so the event is consumed and nothing happens. Text with any
         * action other than search gives false, so it falls through to default handling. A search
         * action gives true whether the keyword is accepted or rejected.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 关键词为空时消费该事件，不做任何处理
            if (StringUtil.textLength(mKeyWordView) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword that fails AppUtils.isSafeName is neither saved nor searched.
                    // Only a toast is shown, and the text stays in the box.
                    if (AppUtils.isSafeName(mKeyWordView.getText().toString())) {

                        DensityUtils.hideKeyboard(CorpusSearchActivity.this);

                        // The login name is recorded with the keyword, so the saved search is tied
                        // to the current user.
                        String username = UserPrefs.getLoginName();
                        String keyword = mKeyWordView.getText().toString();

                        SearchNoteBean bean = new SearchNoteBean();
                        bean.setKeyword(keyword);
                        bean.setUsername(username);
                        // Typed searches always use unit 3 and mode 0. A history search instead
                        // reuses whatever values its stored bean carries.
                        bean.setUnit(3);
                        bean.setMode(0);

                        // The search is stored before results are shown, so it is in the history
                        // even if the result fragment fails to load.
                        SearchDao.getAltInstance().saveSearch(bean);

                        showSearchResult(bean);
                    } else {
                        Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }
    }
}
