/*
 * Shows an author's page: a header item for the author followed by paged collections in a
 * two-column grid, with a title bar that fades in as the list scrolls. init logs a visit, wires
 * the grid, adapter and listeners, then calls loadAuthor. onAuthorLoaded, which takes this
 * activity and an author, stores the author as the first item and starts loadCollections. Each
 * collections page goes through onPageLoaded, which appends to the items list shared with the
 * adapter and advances page. Buttons retry, share, go back, or open more details.
 */
package com.drarorel.reader.core.corpus.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0000;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.bean.CAD.CAD0200;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityFinisher;
import app.ui.base.BaseActivity;
import kit.client.app.module.corpus.author.adapter.CorpusAuthorAdapter;
import kit.client.app.module.corpus.main.AuthorGridDecoration;
import kit.client.app.module.corpus.main.AuthorInfoCallback;
import kit.client.app.module.corpus.main.VisitLogCallback;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.listener.ScrollCallback;
import http.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public class CorpusAuthorDetailActivity extends BaseActivity implements ScrollCallback {

    public CorpusAuthorAdapter adapter;

    @BindView(R.id.corpus_author_name)
    public TextView mCorpusAuthorName;

    @BindView(R.id.corpus_author_title_bar)
    public ConstraintLayout mTitleBarlayout;

    @BindView(R.id.corpus_author_detail_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.corpus_author_share_icon)
    public ImageView mShareIcon;

    @BindView(R.id.corpus_author_detail_content)
    public MonitorView<CAD0000, CorpusAuthorAdapter> mRecycleView;

    public String authorId;
    public String nickName;          // 主编名字
    public String introduction;      // 主编简介

    public int spacing;
    /**
     * Sum of every dy seen by TitleScrollListener; it drives the title bar's alpha.
     */
    public int scrollOffset;

    /**
     * Next page number to request; starts at 1 and is advanced only by onPageLoaded.
     */
    public int page = 1;

    public CAD0100 author;
    /**
     * Gates sharing until nickName and introduction have been set by onAuthorLoaded.
     */
    public boolean authorLoaded = false;

    /**
     * Shared by reference with the adapter in init, so appending here and calling
     * notifyDataSetChanged updates the grid; the author is added before the first collections page
     * is requested.
     */
    public ArrayList<CAD0000> items = new ArrayList<>();

    /**
     * Does nothing if the activity is finishing. A null content becomes an empty introduction so
     * the share text shows nothing there rather than null. It ends by requesting the current page.
     */
    public static void onAuthorLoaded(CorpusAuthorDetailActivity context, CAD0100 author) {
        if (!context.isFinishing()) {
            context.author = author;
            context.items.add(author);

            context.nickName = author.getNickName();
            context.mCorpusAuthorName.setText(author.getNickName());
            context.introduction = author.getContent() == null ? "" : author.getContent();

            context.authorLoaded = true;

            context.loadCollections(context.page);
        }
    }

    /**
     * Page 1 shows switcher child 1. Example: on page 1 with 10 beans, they are appended, page
     * becomes 2 and more may load; with 7 beans page still becomes 2 but setNoMore stops further
     * loading.
     */
    public static void onPageLoaded(CorpusAuthorDetailActivity context, ArrayList beans) {
        if (context.page == 1 && context.mSwitcher != null)//首屏
            context.mSwitcher.setDisplayedChild(1);

        if (context.mRecycleView != null && context.adapter != null) {

            AppUtils.addAllWithBorder(context.items, beans);
            context.mRecycleView.setProcess(false);
            context.adapter.notifyDataSetChanged();
            context.page++;
            //不足10条数据也认为加载完毕
            if (beans.size() < 10) {
                if (context.mRecycleView != null) {
                    context.mRecycleView.setNoMore();
                }
            }
        }
    }

    @OnClick({R.id.corpus_author_detail_failure, R.id.corpus_author_share_icon, R.id.corpus_author_back, R.id.corpus_author_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Retry restarts from the author request, which sets the switcher back to child 0.
            case R.id.corpus_author_detail_failure:
                loadAuthor();
                break;
            case R.id.corpus_author_share_icon:
                // Taps before the author has loaded are ignored.
                if (authorLoaded) {
                    StatService.onEvent(this, "A00052", "分享文集作者");
                    String title = nickName + "的个人专栏";
                    // The page link is built from authorId and used both as the share url and
                    // inside the remark text.
                    String url = AppUtils.formatLocale("https://www.books.example/web/Book/Editor/%s.html", authorId);
                    String remark = nickName + "：" + introduction + "---"
                            + "详情页：" + url;
                    ShareUtils.showShareBox(this, title, remark, url);
                }
                break;

            case R.id.corpus_author_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_author_more:
                // Logged-out users are sent to login; logged-in users go on only once author is
                // set.
                if (UserPrefs.isLoggedIn()) {
                    if (author == null) break;
                    Intent intent = new Intent(this, CorpusAuthorMoreActivity.class);
                    intent.putExtra("bean", author);
                    startActivity(intent);
                } else {
                    ActivityLauncher.launchLogin(this);
                }
                break;
        }
    }

    @Override
    public void init() {

        StatService.onEvent(this, "A00135", "进入主编主页");

        // May be null if the extra is absent; it is concatenated into every request URL as is.
        authorId = getIntent().getStringExtra("CorpusAuthorId");

        String url = "https://api.books.example/" +
                "m013/z/api/values/addvisitlog?" +
                "vuid=" + authorId +
                "&t=5";
        // The visit log request goes out before any content request, with its callback given this
        // activity.
        AppUtils.get("V5", url, new VisitLogCallback(this));

        spacing = AppUtils.dpToPx( 8);

        // Two columns; AuthorGridDecoration is given this activity.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecycleView.addItemDecoration(new AuthorGridDecoration(this));

        adapter = new CorpusAuthorAdapter();
        adapter.items = items;
        // Shows the loading state and requests the current page, the same page onScroll requests.
        adapter.authorListener =
                () -> {
                    mRecycleView.showLoading();
                    loadCollections(page);
                };

        // This activity's onScroll is the list's load-more hook.
        mRecycleView.setLoadMoreListener(this);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.addOnScrollListener(new TitleScrollListener());

        loadAuthor();
    }

    public final void loadAuthor() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        String url = "https://api.books.example/" +
                "m013/z/usercenter/index/" +
                authorId;
        AppUtils.get("V5", url, new AuthorInfoCallback(this));
    }

    public final void loadCollections(int page) {
        // The page size of 10 matches the threshold in onPageLoaded: a page shorter than 10 is
        // taken as the last one.
        String url = "https://api.books.example/" +
                "m013/z/usercenter/getcollectioninfopage/" +
                authorId +
                "?page=" + page +
                "&size=" + 10;
        AppUtils.get("V5", url, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (mRecycleView != null) {
                    mRecycleView.setFailure();
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object responseString) {
                String response = (String) responseString;
                try {
                    Logger2.log("返回数据为：" + response);
                    JSONObject json = JSON.parseObject(response);
                    // Only error == 1 is handled as a result; a missing error field makes
                    // getInteger return null, the unboxing throws, and the catch shows the failure
                    // state.
                    if (json.getInteger("error") == 1) {
                        JSONObject content = json.getJSONObject("content");
                        JSONArray mArray = content.getJSONArray("CollectionList");

                        if (mArray != null && mArray.size() > 0) {
                            ArrayList beans = new ArrayList<>();

                            // Each array element is serialized again and parsed into a CAD0200.
                            for (int index = 0; index < mArray.size(); index++) {
                                JSONObject object = mArray.getJSONObject(index);
                                CAD0200 bean = JSON.parseObject(object.toString(), CAD0200.class);
                                beans.add(bean);
                            }

                            onPageLoaded(CorpusAuthorDetailActivity.this, beans);

                        } else {

                            // An empty first page still shows the content child, with the title
                            // bar made fully opaque at once instead of waiting for scrolling.
                            if (CorpusAuthorDetailActivity.this.page == 1) {
                                if (mTitleBarlayout != null)
                                    mTitleBarlayout.getBackground().mutate().setAlpha(255);
                                if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                            }
                            if (mRecycleView != null) {
                                mRecycleView.setNoMore();
                            }
                        }
                    }
                } catch (Exception e) {
                    if (mRecycleView != null) {
                        mRecycleView.setFailure();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_author_detail;
    }

    @Override
    public void onScroll() {
        loadCollections(page);
    }

    /**
     * Example: after 100 px of downward scrolling the offset is 100, the bar's alpha is 100 of 255
     * and the name is hidden; past 255 the bar is opaque and the name shows; a negative offset
     * changes nothing. mutate() gives this drawable its own state so the alpha does not reach
     * other users of the same background.
     */
    public class TitleScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dy;
            if (scrollOffset >= 0 && scrollOffset <= 255) {
                mTitleBarlayout.getBackground().mutate().setAlpha(scrollOffset);
                mCorpusAuthorName.setVisibility(View.INVISIBLE);
            } else if (scrollOffset > 255) {
                mTitleBarlayout.getBackground().mutate().setAlpha(255);
                mCorpusAuthorName.setVisibility(View.VISIBLE);
            }
        }
    }
}
