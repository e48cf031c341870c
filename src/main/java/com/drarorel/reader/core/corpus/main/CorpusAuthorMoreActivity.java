/*
 * Shows a profile page for the user passed in as a CAD0100 extra. The page has header text fields,
 * a grid of users this user follows, and below them a list of articles loaded ten at a time. init
 * fills the header and calls loadFocusAuthors, which hands its response to
 * FocusAuthorListCallback. The static filterFocusAuthors and showFocusAuthors take the activity as
 * a parameter, and showFocusAuthors starts the first article request. Article results go to
 * showFavorArticles or showFavorError, which update the page counter, the footers and the
 * ViewAnimator. Paging is driven by onScroll: the loading footer marks a request in flight, and
 * waitForScroll holds back retries.
 */
package com.drarorel.reader.core.corpus.main;

import java.util.Objects;
import android.content.Intent;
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
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.bean.TEM.FavorArticleBean;
import com.drarorel.reader.bean.TEM.ResponseListBase;
import com.drarorel.reader.core.corpus.subs.adapter.FavorArticleAdapter;
import com.drarorel.reader.core.corpus.subs.adapter.FocusAuthorAdapter;
import com.drarorel.reader.widget.epandview.ExpandableTextView;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.ui.base.BaseActivity;
import app.client.module.ui.corpus.listener.FocusAuthorConsumer;
import app.client.module.ui.corpus.listener.FocusAuthorListCallback;
import log.Logger2;
import http.HttpCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class CorpusAuthorMoreActivity
        extends BaseActivity
        implements AbsListView.OnScrollListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener {
    @BindView(R.id.iv_back_corpus_author_more)
    public View        mBackView;
    @BindView(R.id.ll_failure_corpus_author_more)
    public View        mReloadView;
    @BindView(R.id.va_switcher_corpus_author_more)
    public ViewAnimator mSwitcher;
    @BindView(R.id.lv_corpus_author_more)
    public ListView    mListView;
    @BindView(R.id.tv_title_corpus_author_more)
    public TextView    mAuthText;

    /**
     * These header views are looked up inside headerView rather than bound by ButterKnife, because
     * the header is inflated separately and added to the list.
     */
    public TextView professionView;
    public TextView titleView;
    public TextView unitView;
    public TextView fieldView;
    public TextView honorView;
    public ExpandableTextView introView;
    public View favorContainer;
    public View focusContainer;
    public View allFocusButton;
    public GridView focusGrid;

    public View noDataFocusView;
    public View noDataFavorView;

    public View headerView;
    public View loadingFooter;
    public View noMoreFooter;

    public CAD0100 bean;

    /**
     * page is the next article page to request. It starts at 1 and is incremented only after a
     * non-empty page, so a failed or empty page is requested again with the same number.
     * totalCount is the total from the last successful response and is compared with the number of
     * loaded rows.
     */
    public int page = 1;
    public int totalCount = 0;
    /**
     * Set when a later page fails or returns empty, so the relayout after removing the loading
     * footer does not request it again until the user scrolls.
     */
    public boolean waitForScroll = false;

    /**
     * focusAdapter feeds the grid in the header and favorAdapter feeds the list rows. The static
     * show methods replace or append to their dataSet lists directly.
     */
    public FocusAuthorAdapter focusAdapter;
    public FavorArticleAdapter favorAdapter;

    @Override
    public void init() {
        StatService.onEvent(this, "A00142", "主编更多信息");
        // The extra is read without a null check, and every later request builds its URL from
        // bean.getUserId().
        bean = (CAD0100) getIntent().getExtras().get("bean");

        // Inflated with a null parent because the ListView attaches them itself as header and
        // footers. onScroll and the show methods swap the two footers in and out.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.header_coupus_author_more, null);
        this.loadingFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_loading_search_result, null);
        this.noMoreFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_load_nomore_result, null);

        professionView = headerView.findViewById(R.id.tv_prof_header_bianke);
        titleView = headerView.findViewById(R.id.tv_title_header_bianke);
        unitView = headerView.findViewById(R.id.tv_unit_header_bianke);
        fieldView = headerView.findViewById(R.id.tv_field_header_bianke);
        honorView = headerView.findViewById(R.id.tv_honor_header_bianke);
        introView = headerView.findViewById(R.id.etv_intro_header_bianke);

        focusContainer = headerView.findViewById(R.id.ll_container_focus_bianke);
        allFocusButton = headerView.findViewById(R.id.tv_all_focus_bianke);
        focusGrid = headerView.findViewById(R.id.gv_focus_bianke);

        favorContainer = headerView.findViewById(R.id.ll_container_favour_bianke);

        noDataFocusView = headerView.findViewById(R.id.tv_nodata_focus_bianke);
        noDataFavorView = headerView.findViewById(R.id.tv_nodata_favor_bianke);

        focusAdapter = new FocusAuthorAdapter(this, focusGrid);
        favorAdapter = new FavorArticleAdapter(this);

        // Each blank profile field shows a fixed placeholder text instead of an empty line.
        professionView.setText(AppUtils.defaultIfBlank(bean.getProfession(), "无"));
        titleView.setText(AppUtils.defaultIfBlank(bean.getJobTitle(), "无"));
        unitView.setText(AppUtils.defaultIfBlank(bean.getWorkUnit(), "无"));
        fieldView.setText(AppUtils.defaultIfBlank(bean.getStudyField(), "无"));
        honorView.setText(AppUtils.defaultIfBlank(bean.getSpeciality(), "无"));
        introView.setText(AppUtils.defaultIfBlank(bean.getContent(), "无"));
        mAuthText.setText(String.format(Locale.getDefault(), "%s更多信息", bean.getNickName()));

        focusGrid.setAdapter(focusAdapter);
        // The header is added before setAdapter, which older ListView versions require; it then
        // occupies list position 0.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(favorAdapter);

        mListView.setOnScrollListener(this);
        allFocusButton.setOnClickListener(this);
        focusGrid.setOnItemClickListener(this);
        mBackView.setOnClickListener(this);
        mReloadView.setOnClickListener(this);

        // Only the followed-users request starts here; the article list is requested after that
        // chain reaches showFocusAuthors.
        loadFocusAuthors();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_corpus_author_more:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.tv_all_focus_bianke:
                // Opens the full followed list only when the grid has at least one entry. The same
                // bean is passed on as the extra that CorpusFocusAuthorActivity reads.
                if (focusAdapter.getCount() > 0 && bean != null) {
                    Intent toAuthor = new Intent(this, CorpusFocusAuthorActivity.class);
                    toAuthor.putExtra("bean", bean);
                    startActivity(toAuthor);
                }
                break;
            case R.id.ll_failure_corpus_author_more:
                // A retry restarts the whole chain from the followed users, not just the article
                // page.
                loadFocusAuthors();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A new touch scroll clears the hold set after a failed or empty page. It then re-runs the
        // bottom check with the list's current values, so the retry waits for a fresh gesture.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL && waitForScroll) {
            waitForScroll = false;
            onScroll(view, view.getFirstVisiblePosition(), view.getChildCount(), view.getCount());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last item is visible, with header and footers counted. A footer count of
        // zero means no request is in flight and no end marker is shown. Example: with totalCount
        // 25 and 10 rows loaded, hasMore is true, so the loading footer is added and page 2 is
        // requested. With 25 rows loaded, the no-more footer is added instead; it stays, so no
        // later check passes.
        if (!waitForScroll && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (mListView.getFooterViewsCount() == 0) {
                boolean hasMore = totalCount > (favorAdapter.dataSet == null ? 0 : favorAdapter.dataSet.size());
                if (hasMore) {
                    mListView.addFooterView(loadingFooter);
                    loadFavorArticles();
                } else if (favorAdapter.dataSet != null && favorAdapter.dataSet.size() > 0) {
                    mListView.addFooterView(noMoreFooter);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions come from the header grid, which has its own adapter, so they index
        // focusAdapter.dataSet directly.
        ActivityLauncher.launchCorpusAuthorDetail(this, focusAdapter.dataSet.get(position).getUserId());
    }

    public final void loadFocusAuthors() {
        if (this.mSwitcher != null) {
            mSwitcher.setDisplayedChild(0);
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The grid only ever requests the first page, up to 20 users.
        params.put("page", "1");
        params.put("PageSize", "20");
        String url = "https://bcd.example/" + "m013/z/api/userprofile/follow/" + bean.getUserId();
        AppUtils.getApiWithParams("V5", url, params, new FocusAuthorListCallback(this));
    }

    public final void loadFavorArticles() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // page is read at call time, so it names whichever page the show methods last advanced to.
        params.put("page", String.valueOf(this.page));
        params.put("size", String.valueOf(10));
        String url = "https://bcd.example/" + "m013/z/home/getrightagreeinfopage/" + bean.getUserId();
        AppUtils.getApiWithParams("V5", url, params, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object responseBody) {
                String json = (String) responseBody;
                try {
                    Logger2.debug("sam onSuccess favor -> " + json);
                    ResponseListBase respBase = JSON.parseObject(json, ResponseListBase.class);
                    // An error value of 1 is treated as the success case. Any other value, or any
                    // exception while casting or parsing, goes to showFavorError. totalCount is
                    // set before the rows are shown, so the next onScroll compares against the new
                    // total.
                    if (respBase.getError() == 1) {
                        totalCount = respBase.getTotal();
                        showFavorArticles(CorpusAuthorMoreActivity.this, respBase.getData(FavorArticleBean.class));
                    } else {
                        showFavorError(CorpusAuthorMoreActivity.this);
                    }
                } catch (Exception e) {
                    showFavorError(CorpusAuthorMoreActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.debug("sam onFailure favor -> " + e);
                showFavorError(CorpusAuthorMoreActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_author_more;
    }

    /**
     * Keeps only entries whose user type is 1 and feeds them to a FocusAuthorConsumer built with a
     * new empty list. fromIterable without a scheduler emits synchronously on subscribe, so
     * filtering is finished when this method returns.
     */
    public static void filterFocusAuthors(CorpusAuthorMoreActivity activity, List<COR0002> respBean) {
        ArrayList<COR0002> authors = new ArrayList<>();
        Observable<COR0002> source = Observable.fromIterable(respBean);
        Predicate<COR0002> predicate = cor -> cor.getUserType() == 1;
        Objects.requireNonNull(predicate, "predicate is null");
        source.filter(predicate).subscribe(new FocusAuthorConsumer(activity, authors));
    }

    /**
     * A null or empty list hides the grid and shows the no-data text. Either way the first article
     * page is requested next, so articles load even when the user follows nobody.
     */
    public static void showFocusAuthors(CorpusAuthorMoreActivity activity, List<COR0002> authors) {
        if (authors != null && authors.size() > 0) {
            FocusAuthorAdapter adapter = activity.focusAdapter;
            adapter.dataSet = authors;
            adapter.notifyDataSetChanged();
        } else {
            activity.noDataFocusView.setVisibility(View.VISIBLE);
            activity.focusGrid.setVisibility(View.GONE);
        }
        activity.loadFavorArticles();
    }

    public static void showFavorArticles(CorpusAuthorMoreActivity activity, List<FavorArticleBean> articleBeans) {
        // Page 1 is the first load. It moves the animator to child 1 and replaces the adapter
        // data, or shows the no-data text if nothing came back.
        if (activity.page == 1) {
            if (activity.mSwitcher != null) {
                activity.mSwitcher.setDisplayedChild(1);
            }
            if (articleBeans != null && articleBeans.size() > 0) {
                FavorArticleAdapter adapter = activity.favorAdapter;
                adapter.dataSet = articleBeans;
                adapter.notifyDataSetChanged();
                activity.page++;
            } else {
                activity.noDataFavorView.setVisibility(View.VISIBLE);
            }
        } else {
            // On later pages an empty result sets the hold. Removing the loading footer relayouts
            // the list and fires onScroll at the bottom, and the hold stops that from requesting
            // the same page straight away.
            activity.waitForScroll = articleBeans == null || articleBeans.size() == 0;
            if (activity.mListView.getFooterViewsCount() > 0) {
                activity.mListView.removeFooterView(activity.loadingFooter);
            }
            if (articleBeans != null && articleBeans.size() > 0) {
                FavorArticleAdapter adapter = activity.favorAdapter;
                // Appends to the existing rows, creating the list first if the adapter has none.
                if (adapter.dataSet == null) {
                    adapter.dataSet = new ArrayList<>();
                }
                adapter.dataSet.addAll(articleBeans);
                adapter.notifyDataSetChanged();
                activity.page++;
            }
        }
    }

    public static void showFavorError(CorpusAuthorMoreActivity activity) {
        // On page 1 the animator moves to child 2, whose reload view restarts the chain. On later
        // pages the rows stay, and the hold makes the next attempt wait for a touch scroll.
        if (activity.page == 1) {
            if (activity.mSwitcher != null) {
                activity.mSwitcher.setDisplayedChild(2);
            }
        } else {
            activity.waitForScroll = true;
        }
        // Removing the loading footer also lets onScroll pass its footer check again.
        if (activity.mListView.getFooterViewsCount() > 0) {
            activity.mListView.removeFooterView(activity.loadingFooter);
        }
    }
}
