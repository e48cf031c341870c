/*
 * Shows an author's profile, a grid of the authors they follow and a paged list of articles they
 * favoured, all inside one ListView whose header view holds the profile and the grid. init fills
 * the header from the CAD0100 passed as the "bean" extra and requests the first page of followed
 * authors. onFocusAuthorsLoaded fills the grid and only then starts the first article request, so
 * article loading always follows the author list. Article pages are added by
 * onFavorArticlesLoaded, and onScroll asks for the next one when the last row is visible and fewer
 * than total articles are loaded. page, total and waitForScroll are shared by the load callbacks
 * and the scroll listener.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.bean.TEM.FavorArticleBean;
import com.drarorel.reader.bean.TEM.ResponseListBase;
import com.drarorel.reader.core.corpus.subs.adapter.FavorArticleAdapter;
import com.drarorel.reader.core.corpus.subs.adapter.FocusAuthorAdapter;
import com.drarorel.reader.widget.epandview.ExpandableTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.base2.StatusBarActivity;

import io.reactivex.exceptions.Exceptions;

import functions.AuthorFunction;

import http.HttpCallback;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.corpus.ui.AuthorMoreCallback;
import app.corpus.ui.AuthorMoreObserver;

import log.Logger2;

import okhttp3.Headers;


import util.StringUtil;

import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

public class CorpusAuthorMoreActivity extends StatusBarActivity implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    public static final int DEFAULT_VALUE = 0;
    public View headerView, loadingFooter, nomoreFooter, focusContainer, allFocusView, favorContainer;
    public TextView profText, titleText, unitText, fieldText, honorText;
    public ExpandableTextView introText;
    public GridView focusGrid;
    public View noFocusDataView, noFavorDataView;
    public CAD0100 authorBean;
    public FocusAuthorAdapter focusAdapter;
    public FavorArticleAdapter favorAdapter;

    @BindView(R.id.iv_back_corpus_author_more)
    public View mBackView;
    @BindView(R.id.ll_failure_corpus_author_more)
    public View mReloadView;
    @BindView(R.id.va_switcher_corpus_author_more)
    public ViewAnimator mSwitcher;
    @BindView(R.id.lv_corpus_author_more)
    public ListView mListView;
    @BindView(R.id.tv_title_corpus_author_more)
    public TextView mAuthText;

    /**
     * page is the next article page to request. It starts at 1 and rises only after a non-empty
     * page is added, so page == 1 means no article is shown yet. total is the article count
     * reported by the server, which onScroll compares with the loaded count.
     */
    public int page = 1, total = 0;
    // Set when a later page fails or returns empty, so the relayout after removing the loading
    // footer does not request it again until the user scrolls.
    public boolean waitForScroll = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_author_more;
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // Requires a "bean" entry in the extras, because every header field and both request URLs
        // read from authorBean.
        authorBean = (CAD0100) bundle.get("bean");

        // The header and both footers are inflated without a parent because the ListView attaches
        // them itself through addHeaderView and addFooterView.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_coupus_author_more, null);
        loadingFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_loading_search_result, null);
        nomoreFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_load_nomore_result, null);

        profText = headerView.findViewById(R.id.tv_prof_header_bianke);
        titleText = headerView.findViewById(R.id.tv_title_header_bianke);
        unitText = headerView.findViewById(R.id.tv_unit_header_bianke);
        fieldText = headerView.findViewById(R.id.tv_field_header_bianke);
        honorText = headerView.findViewById(R.id.tv_honor_header_bianke);
        introText = headerView.findViewById(R.id.etv_intro_header_bianke);

        focusContainer = headerView.findViewById(R.id.ll_container_focus_bianke);
        allFocusView = headerView.findViewById(R.id.tv_all_focus_bianke);
        focusGrid = headerView.findViewById(R.id.gv_focus_bianke);

        favorContainer = headerView.findViewById(R.id.ll_container_favour_bianke);
        noFocusDataView = headerView.findViewById(R.id.tv_nodata_focus_bianke);
        noFavorDataView = headerView.findViewById(R.id.tv_nodata_favor_bianke);

        focusAdapter = new FocusAuthorAdapter(this, focusGrid);
        favorAdapter = new FavorArticleAdapter(this);

        // Blank profile fields fall back to a fixed placeholder text, so each header row always
        // shows a value.
        profText.setText(AppUtils.defaultIfBlank(authorBean.getProfession(), "无"));
        titleText.setText(AppUtils.defaultIfBlank(authorBean.getJobTitle(), "无"));
        unitText.setText(AppUtils.defaultIfBlank(authorBean.getWorkUnit(), "无"));
        fieldText.setText(AppUtils.defaultIfBlank(authorBean.getStudyField(), "无"));
        honorText.setText(AppUtils.defaultIfBlank(authorBean.getSpeciality(), "无"));
        introText.setText(AppUtils.defaultIfBlank(authorBean.getContent(), "无"));
        mAuthText.setText(String.format(Locale.getDefault(), "%s更多信息", authorBean.getNickName()));

        focusGrid.setAdapter(focusAdapter);

        // The header is added before setAdapter, as older ListView versions require. List
        // positions therefore begin with the header row.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(favorAdapter);

        // This listener drives all article paging after the first page.
        mListView.setOnScrollListener(this);

        allFocusView.setOnClickListener(this);
        focusGrid.setOnItemClickListener(this);
        mBackView.setOnClickListener(this);
        mReloadView.setOnClickListener(this);

        loadFollowAuthors();
    }

    /**
     * Asks only for the first 20 followed authors, because the grid is a preview and the full list
     * opens in CorpusFocusAuthorActivity. The switcher is set back to child 0 first, so a retry
     * from the failure view shows the pending state again.
     */
    public final void loadFollowAuthors() {
        if (null != mSwitcher)
            mSwitcher.setDisplayedChild(0);
        String sign = "1", pageSize = "20";
        final LinkedHashMap<String, String> params = StringUtil.mapOf("page", sign, "PageSize", pageSize);
        final String userId = authorBean.getUserId();
        final String url = StringUtil.buildUrl(userId, "id", "https://api.example/",
                "m013/z/api/userprofile/follow/", userId);
        AppUtils.getApiWithParams("V5", url, params, new AuthorMoreCallback(this));
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_back_corpus_author_more:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.tv_all_focus_bianke:
                // Opens the full follow list only when the grid holds at least one author, and
                // passes the same author bean on.
                if (focusAdapter.getCount() > 0) {
                    final CAD0100 subAuthor = authorBean;
                    if (null != subAuthor) {
                        final Intent intent = new Intent(this, CorpusFocusAuthorActivity.class);
                        intent.putExtra("bean", subAuthor);
                        startActivity(intent);
                    }
                }
                break;
            // A retry restarts the whole chain from the follow list, since the articles load only
            // after it.
            case R.id.ll_failure_corpus_author_more:
                loadFollowAuthors();
                break;
        }
    }


    /**
     * Requests article page `page` with 10 articles per page. The response's total is stored
     * before the list is passed on, so onScroll can compare it with the number loaded so far.
     */
    public final void loadFavorArticles() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        final String userId = authorBean.getUserId();
        final String url = StringUtil.buildUrl(userId, "id", "https://api.example/",
                "m013/z/home/getrightagreeinfopage/", userId);
        AppUtils.getApiWithParams("V5", url, params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object data) {
                final String result = (String) data;
                try {
                    Logger2.debug("sam onSuccess favor -> " + result);
                    final ResponseListBase base = JSON.parseObject(result, ResponseListBase.class);
                    // An error field of 1 is the success case here. Any other value, a parse
                    // exception or a transport failure all end in onLoadFailed.
                    if (base.getError() == 1) {
                        total = base.getTotal();
                        onFavorArticlesLoaded(CorpusAuthorMoreActivity.this,
                                base.getData(FavorArticleBean.class));
                    } else onLoadFailed(CorpusAuthorMoreActivity.this);
                } catch (Exception e) {
                    onLoadFailed(CorpusAuthorMoreActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.debug(StringUtil.concat("sam onFailure favor -> ", e));
                onLoadFailed(CorpusAuthorMoreActivity.this);
            }
        });
    }

    /**
     * Maps each raw author entry through AuthorFunction and delivers the results to an
     * AuthorMoreObserver, which also receives this receiver and an empty results list. A null list
     * throws a NullPointerException reading "source is null" before anything is subscribed.
     * fromIterable with no scheduler emits on the calling thread, so every item is mapped and
     * delivered before subscribe returns.
     */
    public static void subscribeAuthors(final CorpusAuthorMoreActivity receiver, final List authors) {
        final ArrayList results = new ArrayList<>();
        Objects.requireNonNull(authors, "source is null");
        final Observable source = Observable.fromIterable(authors);
        final AuthorFunction function = AuthorFunction.INSTANCE;
        final AuthorMoreObserver observer = new AuthorMoreObserver(receiver, results);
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

    /**
     * With at least one entry, the grid adapter takes this list as its data. With none, the grid
     * is hidden and the empty hint is shown. In both cases the first article request starts
     * afterwards, so an empty follow list does not block the article section.
     */
    public static void onFocusAuthorsLoaded(final CorpusAuthorMoreActivity receiver, final List authors) {
        if (null != authors && authors.size() > 0) {
            final FocusAuthorAdapter adapter = receiver.focusAdapter;
            adapter.authors = authors;
            adapter.notifyDataSetChanged();
        } else {
            receiver.noFocusDataView.setVisibility(View.VISIBLE);
            receiver.focusGrid.setVisibility(View.GONE);
        }
        receiver.loadFavorArticles();
    }

    /**
     * First page: switches to the content child, then either fills the adapter or shows the
     * no-favour hint. Later pages: removes the loading footer and appends to the existing list.
     * page advances only when articles arrived. Example: total 25 and pages of 10 give page 2
     * after the first load and page 3 with 20 loaded after the second, and the third load adds the
     * last 5.
     */
    public static void onFavorArticlesLoaded(final CorpusAuthorMoreActivity receiver,
                                             final List<FavorArticleBean> articles) {
        if (receiver.page == 1) {
            if (null != receiver.mSwitcher)
                receiver.mSwitcher.setDisplayedChild(1);
            if (null != articles && articles.size() > 0) {
                final FavorArticleAdapter adapter = receiver.favorAdapter;
                adapter.beans = articles;
                adapter.notifyDataSetChanged();
                receiver.page++;
            } else receiver.noFavorDataView.setVisibility(View.VISIBLE);
        } else {
            // An empty page sets the flag, and a non-empty page clears it, so normal paging
            // resumes as soon as data arrives.
            receiver.waitForScroll = null == articles || articles.size() == 0;
            if (receiver.mListView.getFooterViewsCount() > 0)
                receiver.mListView.removeFooterView(receiver.loadingFooter);
            if (null != articles && articles.size() > 0) {
                final FavorArticleAdapter adapter = receiver.favorAdapter;
                if (null == adapter.beans)
                    adapter.beans = new ArrayList<>();
                adapter.beans.addAll(articles);
                adapter.notifyDataSetChanged();
                receiver.page++;
            }
        }
    }

    /**
     * On the first page the failure child replaces the whole screen. On later pages the loaded
     * list stays, the loading footer is dropped, and waitForScroll holds back further requests
     * until the next touch scroll.
     */
    public static void onLoadFailed(final CorpusAuthorMoreActivity receiver) {
        if (receiver.page == 1 && null != receiver.mSwitcher)
            receiver.mSwitcher.setDisplayedChild(2);
        if (receiver.page != 1)
            receiver.waitForScroll = true;
        if (receiver.mListView.getFooterViewsCount() > 0)
            receiver.mListView.removeFooterView(receiver.loadingFooter);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The grid has no header, so position indexes focusAdapter.authors directly.
        ActivityLauncher.launchCorpusAuthorDetail(this, focusAdapter.authors.get(position).getUserId());
    }


    /**
     * When a request was held back, the start of a touch drag re-runs onScroll with the list's
     * current positions. That requests the next page if the last row is still visible.
     */
    @Override
    public void onScrollStateChanged(final AbsListView abs, final int state) {
        if (state == SCROLL_STATE_TOUCH_SCROLL && waitForScroll) {
            waitForScroll = false;
            onScroll(abs, abs.getFirstVisiblePosition(), abs.getChildCount(), abs.getCount());
        }
    }

    /**
     * The parameter total is the list's row count, including the header and any footer, while
     * this.total is the server's article count. A request starts only when the last row is
     * visible, no footer is attached (so only one request runs at a time) and more articles exist
     * than are loaded. Example: this.total 25 with 20 loaded adds the loading footer and requests
     * page 3. With 25 of 25 loaded, the no-more footer is added instead, and it stays because a
     * present footer stops further checks.
     */
    @Override
    public void onScroll(final AbsListView abs, final int first, final int count, final int total) {
        if (!waitForScroll && first + count == total)
            if (mListView.getFooterViewsCount() == 0)
                if (this.total > (null == favorAdapter.beans ? 0 : favorAdapter.beans.size())) {
                    mListView.addFooterView(loadingFooter);
                    loadFavorArticles();
                } else if ((null == favorAdapter.beans ? 0 : favorAdapter.beans.size()) > 0)
                    mListView.addFooterView(nomoreFooter);
    }
}
