/*
 * Lists every author followed by the author passed as the "bean" extra, 50 per page, in a ListView
 * backed by FocusAuthorListAdapter. init finishes at once when no bean arrived; otherwise it sets
 * up the list and requests page 1. The static methods subscribeAuthors, onAuthorsLoaded and
 * onLoadFailed take the activity as receiver and apply results or failures to it. page == 1 means
 * nothing is shown yet, and it decides whether the whole screen or only the list footer reacts.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.core.corpus.subs.adapter.FocusAuthorListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.ui.base2.StatusBarActivity;
import io.reactivex.exceptions.Exceptions;
import app.launcher.ActivityLauncher;
import app.corpus.ui.FocusAuthorCallback;
import app.corpus.ui.FocusAuthorObserver;
import operators.FocusAuthorFunction;
import util.StringUtil;
import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

public class CorpusFocusAuthorActivity extends StatusBarActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {
    public static final int DEFAULT_VALUE = 0;
    public View loadingFooter;
    public CAD0100 authorBean;
    public FocusAuthorListAdapter adapter;

    @BindView(R.id.lv_corpus_focus_author)
    public ListView mListView;
    @BindView(R.id.va_switcher_corpus_focus_author)
    public ViewAnimator mSwitcher;

    /**
     * The next page to request. It rises only after a non-empty result, so a retry asks for the
     * same page again.
     */
    public int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_focus_author;
    }

    @Override
    public void init() {
        authorBean = (CAD0100) getIntent().getSerializableExtra("bean");
        if (null != authorBean) {
            // Inflated without a parent for use as a list footer, which onAuthorsLoaded and
            // onLoadFailed remove whenever a footer is present.
            loadingFooter = LayoutInflater.from(this).inflate(
                    R.layout.list_footer_view_loading_search_result, null);
            adapter = new FocusAuthorListAdapter(this);
            mListView.setAdapter(adapter);
            mListView.setOnScrollListener(this);
            mListView.setOnItemClickListener(this);
            loadFollowAuthors();
        } else finish();
    }

    public final void loadFollowAuthors() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        // Fifty per page here, while the preview grid in CorpusAuthorMoreActivity asks for 20.
        params.put("PageSize", String.valueOf(50));

        final String userId = authorBean.getUserId();
        final String url = StringUtil.buildUrl(userId, "id", "https://api.example/",
                "m013/z/api/userprofile/follow/", userId);
        AppUtils.getApiWithParams("V5", url, params, new FocusAuthorCallback(this));
    }

    @OnClick(R.id.iv_back_corpus_focus_author)
    public void onBackAction() {
        finish();
    }

    @OnClick(R.id.ll_failure_corpus_focus_author)
    public void onReloadAction() {
        // Shows child 0 again before requesting the same page number.
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        loadFollowAuthors();
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The list has no header view, so position indexes adapter.items directly.
        ActivityLauncher.launchCorpusAuthorDetail(this, adapter.items.get(position).getUserId());
    }

    @Override
    public void onScrollStateChanged(final AbsListView abs, final int state) {
    }

    @Override
    public void onScroll(final AbsListView abs, final int first, final int count, final int total) {
    }

    /**
     * Switches to the content child only on the first page. A non-empty list is appended to items,
     * which is created on first use, and page advances. An empty result leaves items and page
     * unchanged. Any footer present is removed in every case. Example: pages of 50 and then 30
     * leave 80 items and page at 3.
     */
    public static void onAuthorsLoaded(final CorpusFocusAuthorActivity receiver,
                                    final List authors) {
        if (receiver.page == 1 && null != receiver.mSwitcher)
            receiver.mSwitcher.setDisplayedChild(1);
        if (null != authors && authors.size() > 0) {
            final FocusAuthorListAdapter adapter = receiver.adapter;
            if (null == adapter.items)
                adapter.items = new ArrayList<>();
            if (authors.size() > 0) {
                adapter.items.addAll(authors);
                adapter.notifyDataSetChanged();
            }
            receiver.page++;
        }
        if (receiver.mListView.getFooterViewsCount() > 0)
            receiver.mListView.removeFooterView(receiver.loadingFooter);
    }

    /**
     * On the first page the failure child is shown, and its click handler reloads. Later pages
     * keep the loaded list and only drop the loading footer.
     */
    public static void onLoadFailed(final CorpusFocusAuthorActivity receiver) {
        if (receiver.page == 1) {
            if (null != receiver.mSwitcher)
                receiver.mSwitcher.setDisplayedChild(2);
        } else {
            if (receiver.mListView.getFooterViewsCount() > 0)
                receiver.mListView.removeFooterView(receiver.loadingFooter);
        }
    }

    /**
     * Uses the same in-place subscription as CorpusAuthorMoreActivity. FocusAuthorFunction maps
     * each entry, and a FocusAuthorObserver receives this receiver and an empty results list. A
     * null list throws "source is null" before anything is subscribed.
     */
    public static void subscribeAuthors(final CorpusFocusAuthorActivity receiver,
                                        final List authors) {
        final ArrayList results = new ArrayList<>();
        Objects.requireNonNull(authors, "source is null");
        final Observable source = Observable.fromIterable(authors);
        final FocusAuthorFunction function = FocusAuthorFunction.INSTANCE;
        final FocusAuthorObserver observer = new FocusAuthorObserver(receiver, results);
        // Subscribes in place: fatal errors are rethrown, others are reported and wrapped in an NPE
        try {
            source.map(function).subscribe(observer);
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            final NullPointerException wrapped =
                    new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }
}
