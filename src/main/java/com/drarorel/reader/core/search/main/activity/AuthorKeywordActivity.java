/*
 * Lists articles for a search built from a VisualParam extra plus the code of a BarChartBean
 * extra. init turns the first VisualTerm into a ParamsBean, adds the chart code as one more
 * keyword and requests page 1. loadArticles posts the query ten rows at a time; its callback sets
 * total and pageCount, passes rows to showArticles and failures to showError.
 * LoadMoreScrollListener asks for the next page when the last row is visible and no request is
 * running. The ViewAnimator shows child 0 after a first-page error, child 1 for the list and child
 * 3 when page 1 is empty.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.drarorel.reader.core.search.main.adapter.SearchResultAdapter;
import com.drarorel.reader.utils.params.KeyWord;
import com.drarorel.reader.utils.params.ParamsHelper;

import app.reader.util.ReaderHelper;

import app.ui.base2.StatusBarActivity;

import app.util.AppUtils;

import common.ImageUtils;

import util.StringUtil;

import http.HttpCallback;

import image.ImageLoader;

import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class AuthorKeywordActivity extends StatusBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_author_keyword_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.activity_author_keyword_lv)
    public ListView mListView;
    @BindView(R.id.activity_author_keyword_title)
    public TextView mTitleText;
    @BindView(R.id.activity_author_keyword_sub)
    public TextView mSubTitleText;
    /**
     * pageCount starts at 0, so the scroll listener does nothing until a first page arrives. total
     * keeps the first non-zero count the server reports.
     */
    public int pageCount = 0, total = 0;
    public String keyword = "";
    /**
     * Next page to request, starting at 1. It advances only in showArticles, so a page that failed
     * is requested again on the next scroll.
     */
    public int page = 1;
    /**
     * True while a request is in flight. Both success and failure clear it, so scrolling can start
     * the next load.
     */
    public boolean loading = false;
    public ParamsBean params;
    public View loadingFooter;
    public View noMoreFooter;
    public SearchResultAdapter adapter;
    public BarChartBean chart;
    /**
     * After page 1 loads, this is the same list object as adapter.articles, so appending here
     * changes what the adapter shows.
     */
    public List<ArticleBean> articles;

    @OnClick(R.id.activity_author_keyword_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_author_keyword;
    }

    @Override
    public void init() {
        // Both extras are read without a null check, so the intent has to carry them;
        // visual.getAttach() is used even when there are no keywords.
        VisualParam visual = (VisualParam) getIntent().getSerializableExtra("VisualParam");
        chart = (BarChartBean) getIntent().getSerializableExtra("BarChartBean");
        ParamsBean param = new ParamsBean();
        // Only the first VisualTerm is copied. With no terms, the ParamsBean keeps its defaults
        // and has no keywords.
        if (visual.getKeyWords() != null && visual.getKeyWords().size() > 0) {
            VisualTerm visualTerm = visual.getKeyWords().get(0);
            param.setCore(visualTerm.isCore());
            param.setCscd(visualTerm.isCscd());
            param.setCssci(visualTerm.isCssci());
            param.setEi(visualTerm.isEi());
            param.setSci(visualTerm.isSci());
            param.setOrder(visualTerm.getOrder());
            param.setCore(visualTerm.isCore());
            param.setDatabase(visualTerm.getDataBase());

            ArrayList<KeyWord> wordList = new ArrayList<>();
            for (VisualWord word : visualTerm.getKeyWords()) {
                wordList.add(new KeyWord(word.getKeyWord(), word.getCondition()));
            }
            // The chart's code is appended after the term's own keywords with an empty condition,
            // so the query carries both.
            wordList.add(new KeyWord(chart.getCode(), ""));
            param.setKeyWords(wordList);
        }

        this.params = param;
        this.keyword = visual.getAttach().getName();
        // Each footer is inflated once with no parent and is then added to and removed from the
        // ListView as loading goes on.
        this.loadingFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_loading_search_result, null);
        this.noMoreFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_nomores, null);
        this.adapter = new SearchResultAdapter(this, keyword);
        this.articles = new ArrayList<>();
        this.mTitleText.setText(chart.getName());
        // Keywords of nine or more characters are cut to their first nine plus "...". A
        // 12-character keyword becomes 9 characters and the ellipsis; an 8-character one stays
        // whole.
        String searchText = keyword.length() < 9 ? keyword : keyword.substring(0, 9) + "...";
        this.mSubTitleText.setText(String.format(Locale.CHINA, "发表 关于“%s”的文章", searchText));
        mListView.setOnScrollListener(new LoadMoreScrollListener());
        mListView.setOnItemClickListener(this);
        loadArticles();
    }

    @OnClick(R.id.activity_author_keyword_reload)
    public void reLoad() {
        // The request reuses the current page, so a failed later page is retried rather than
        // starting over at 1.
        mSubTitleText.setText("");
        loadArticles();
    }

    public final void loadArticles() {
        // Set before posting so the scroll listener cannot send a second request for the same
        // page.
        loading = true;
        String json = ParamsHelper.parseSearchInfo(params);
        Logger2.log(StringUtil.concat("json -> ", json));
        // The URL combines the article path, whose query fixes rows=10 and ends in page=, with the
        // current page; pageCount below relies on that 10.
        String data = ImageLoader.attachTopic("", "m002/api/search/article?rows=10&page=", page);
        AppUtils.postJsonMediaType("", data, json, new HttpCallback() {

            @Override
            public void onFailure(Exception ex) {
                Logger2.log(ImageUtils.concat("", ex));
                loading = false;
                showError(AuthorKeywordActivity.this);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String arg = (String) object;
                try {
                    loading = false;
                    Logger2.log("" + arg);
                    JSONObject body = JSON.parseObject(arg);
                    // Only errorcode 1 counts as a result; any other value goes to showError.
                    if (1 == body.getIntValue("errorcode")) {
                        int t = body.getIntValue("total");
                        // total is set by the first response that reports a non-zero count and
                        // ignored after that.
                        total = total == 0 ? t : total;
                        JSONArray rows = body.getJSONArray("rows");
                        if (rows != null && rows.size() > 0) {
                            // Ceiling of total over 10 rows: a total of 25 gives 24 / 10 + 1 = 3
                            // pages, and a total of 10 gives 1.
                            pageCount = (total - 1) / 10 + 1;
                            List list = JSON.parseArray(rows.toString(), ArticleBean.class);
                            showArticles(AuthorKeywordActivity.this, list);
                        } else {
                            // An empty first page shows child 3. An empty later page sets
                            // pageCount to the last page loaded, which stops the scroll listener,
                            // and removes the loading footer.
                            if (page == 1) {
                                if (mSwitcher != null) mSwitcher.setDisplayedChild(3);
                            } else {
                                pageCount = page - 1;
                                mListView.removeFooterView(loadingFooter);
                            }
                        }
                    } else showError(AuthorKeywordActivity.this);
                } catch (Exception e) {
                    showError(AuthorKeywordActivity.this);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A first-page failure shows child 0 and clears the subtitle. On later pages only the loading
     * footer is removed; loaded rows stay and page is left as it is for a retry.
     */
    public static void showError(AuthorKeywordActivity activity) {
        if (activity.page == 1) {
            if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(0);
            activity.mSubTitleText.setText("");
        } else activity.mListView.removeFooterView(activity.loadingFooter);
    }

    /**
     * Page 1 installs the list; later pages append to the shared list and refresh the adapter.
     * page then advances, and once it exceeds pageCount the loading footer is replaced by the
     * no-more footer. With pageCount 3, loading page 3 leaves page at 4 and ends paging.
     */
    public static void showArticles(AuthorKeywordActivity activity, List articles) {
        if (activity.page == 1) {
            activity.articles = articles;
            activity.adapter.articles = articles;
            // Adding a footer before setAdapter makes the ListView wrap the adapter so footers can
            // be added and removed later; it is removed again right after.
            activity.mListView.addFooterView(activity.loadingFooter, null, false);
            activity.mListView.setAdapter(activity.adapter);
            activity.mListView.removeFooterView(activity.loadingFooter);
            activity.page++;
            if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(1);
        } else {
            activity.articles.addAll(articles);
            activity.adapter.notifyDataSetChanged();
            activity.page++;
        }

        if (activity.page > activity.pageCount) {
            activity.mListView.removeFooterView(activity.loadingFooter);
            activity.mListView.addFooterView(activity.noMoreFooter, null, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check stops taps on a footer row, whose position equals the article count, from
        // opening an article.
        if (articles != null && position < articles.size())
            ReaderHelper.openArticleWithNdi(this, articles.get(position));
    }

    public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int state) {

        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads only while pages remain, the last row is visible and no request is running.
            // The loading footer is added only when no footer is attached, so it is not stacked on
            // one already shown.
            if (page <= pageCount && firstVisibleItem + visibleItemCount == totalItemCount && !loading) {
                if (mListView.getFooterViewsCount() == 0)
                    mListView.addFooterView(loadingFooter, null, false);
                loadArticles();
            }
        }
    }

}
