/*
 * Shows a paged list of the articles that one author and one cooperator produced together. init
 * reads the author's name and code and a CooperatorBean from the launching Intent. It then builds
 * search params holding both codes and requests page 1. loadPage posts the search and hands the
 * parsed rows to showArticles, or falls back to showErrorState. The loading flag acts as a gate:
 * loadPage closes it, and each success or later-page error reopens it, so the scroll listener does
 * not start a second request while one is open.
 */
package com.drarorel.reader.core.tramp;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.CooperatorBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.utils.params.KeyWord;
import com.drarorel.reader.utils.params.ParamsHelper;

import app.ui.list.AuthorDetailAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.AbstractListPageBinding;
import app.launcher.ActivityFinisher;
import log.Logger2;
import http.HttpCallback;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CooperationAchievementsActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final int NO_VALUE = 0;

    /**
     * True when a new page request may start; loadPage sets it false for the duration of a
     * request.
     */
    public boolean loading = true;
    /**
     * Recomputed from each response's total by dividing by the page size of 10 and rounding up.
     */
    public int totalPages;
    public int lastVisiblePosition;
    /**
     * Number of the next page to request; it starts at 1 and only grows after a page is shown.
     */
    public int page = 1;

    public int total;
    public String authorName;
    public String authorCode;
    public AbstractListPageBinding binding;
    public ParamsBean params;

    public LinearLayoutManager layoutManager;
    public AuthorDetailAdapter adapter;
    public CooperatorBean cooperator;
    public List<ArticleBean> articles;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cooperation_achievements);
        binding.setClickListener(this);
    }

    /**
     * A null or empty list is handled as a failure, not as an empty result.
     */
    public void showArticles(List<ArticleBean> articles) {
        if (articles == null || articles.size() <= NO_VALUE)
            showErrorState();
        else {
            // First page: installs the list in the adapter with a title built from both names and
            // the total, attaches the adapter to the RecyclerView and switches the animator to
            // child 1.
            if (page == 1) {
                this.articles = articles;
                adapter.articles = articles;
                adapter.title = String.format(Locale.getDefault(), "%s与%s的合作成果(%s)",
                    authorName, cooperator.getScholarName(), total);
                adapter.cooperator = cooperator;
                binding.recyclerView.setAdapter(adapter);
                loading = true;
                page++;
                if (binding.animator != null)
                    binding.animator.setDisplayedChild(1);
            } else {
                // Later pages are appended to the shared list and the whole adapter is redrawn,
                // then the footer is set to state 1.
                this.articles.addAll(articles);
                adapter.articles = this.articles;
                adapter.notifyDataSetChanged();
                adapter.footerState = 1;
                loading = true;
                page++;
            }

            // all pages loaded
            if (page > totalPages)
                adapter.footerState = 2;
        }
    }

    /**
     * On page 1 nothing is listed yet, so the animator switches to child 2. On later pages the
     * gate reopens so scrolling can retry the same page, and only the adapter's last item is
     * redrawn with footerState 1.
     */
    public final void showErrorState() {
        if (page == 1) {
            if (binding.animator != null)
                binding.animator.setDisplayedChild(2);
        } else {
            loading = true;
            if (adapter != null) {
                adapter.footerState = 1;
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Closes the gate before posting, so scroll events during the request do not fire another one;
     * the URL asks for 10 rows of the given page.
     */
    public final void loadPage(ParamsBean params, int page) {
        Logger2.log("开始加载 " + page + " 页");
        loading = false;
        String info = ParamsHelper.parseSearchInfo(params);
        AppUtils.postJsonMediaType("V5", "https://bcd.portal.example/" + "m002/api/search/article?rows=10&page=" + page,
            info, new HttpCallback() {
                @Override
                public void onFailure(Exception e) {
                    showErrorState();
                }

                @Override
                public void onSuccess(int statusCode, Headers headers, Object result) {
                    String response = (String) result;
                    try {
                        Logger2.log(response);
                        JSONObject body = new JSONObject(response);
                        // Only errorcode 1 counts as success; any other code, an empty rows array
                        // or malformed JSON ends in showErrorState.
                        int code = body.getInt("errorcode");
                        if (1 == code) {
                            total = body.getInt("total");
                            // Example: total 25 gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages; total
                            // 30 gives exactly 30 / 10 = 3.
                            totalPages = (total % 10 == 0) ? (total / 10) : (total / 10 + 1);
                            JSONArray array = body.getJSONArray("rows");
                            if (array.length() > 0) {
                                List<ArticleBean> articles = JSON.parseArray(array.toString(), ArticleBean.class);
                                // Views are not touched once the activity is finishing, since the
                                // response can arrive after the user has left.
                                if (!isFinishing())
                                    showArticles(articles);
                            } else showErrorState();
                        } else showErrorState();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        showErrorState();
                    }
                }
            });
    }

    @Override
    public void init() {
        // The CooperatorBean extra is required: its scholar code is read below without a null
        // check.
        if (getIntent() != null) {
            Intent intent = getIntent();
            authorName = intent.getStringExtra("AuthorName");
            authorCode = intent.getStringExtra("AuthorCode");
            cooperator = (CooperatorBean) intent.getSerializableExtra("CooperatorBean");
        }

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new ScrollListener());

        binding.emptyText.setText(authorName);
        articles = new ArrayList<>();
        adapter = new AuthorDetailAdapter(this);

        // Two keyword entries with the same label, one for this author's code and one for the
        // cooperator's code.
        ArrayList<KeyWord> keywords = new ArrayList<>();
        keywords.add(new KeyWord(authorCode, "作者代码"));
        keywords.add(new KeyWord(cooperator.getScholarCode(), "作者代码"));

        params = new ParamsBean();
        params.setKeyWords(keywords);
        // The limit and relevance order travel in the request body; the page size comes from
        // rows=10 in the URL.
        params.setLimit(150);
        params.setOrder("relevant");

        loadPage(params, page);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back finishes with a slide-out. The reload view resets the animator to child 0 and
        // retries the current page, which is still 1 after a first-page failure.
        if (id == R.id.cooperation_achievements_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.click_reload_view) {
            if (binding.animator != null)
                binding.animator.setDisplayedChild(0);
            loadPage(params, page);
        }
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Triggers when the last visible row reaches the second-to-last adapter item, provided
            // the gate is open and page has not passed totalPages; e.g. with 12 items, position 10
            // or 11 starts the next request.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // load the next page once the list is scrolled close to its end
            if (loading && page <= totalPages && lastVisiblePosition >= adapter.getItemCount() - 2) {
                // Footer goes to state 0 before the request, then to 1 on append or error, or to 2
                // once every page is in.
                adapter.footerState = 0;
                loadPage(params, page);
            }
        }
    }
}
