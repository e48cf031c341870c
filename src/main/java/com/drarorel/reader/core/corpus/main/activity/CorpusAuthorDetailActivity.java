/*
 * Shows one author's profile followed by a paged two-column grid of that author's collections,
 * fetched for the CorpusAuthorId intent extra. init logs a visit, builds the grid with an adapter
 * that shares the items list, and requests the author. Once onAuthorLoaded receives the author, it
 * adds the author to items and fetches collection page 1. Each page goes through onPageLoaded,
 * which appends to items, refreshes the adapter and advances page; reaching the end of the list
 * calls onScroll for the next page. The title bar fades in with scrolling, and loaded holds
 * sharing back until the author's name and text are known.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0000;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.bean.CAD.CAD0200;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;

import okhttp3.Headers;

import app.corpus.CadAdapter;
import app.ui.base2.StatusBarActivity;
import app.callback2.MultiCallback;
import app.corpus.ui.AuthorDetailResponseCallback;
import app.corpus.ui.AuthorItemDecoration;
import corpus.VisitLogCallback;
import app.reader.util.ReaderHelper;
import http.HttpCallback;
import image.ImageLoader;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.listener.ScrollCallback;
import log.Logger2;
import app.session.UserPrefs;
import app.share.ShareUtils;
import common.ImageUtils;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;

public class CorpusAuthorDetailActivity extends StatusBarActivity implements ScrollCallback {

    @BindView(R.id.corpus_author_back)
    public AppCompatImageView mBackView;

    @BindView(R.id.corpus_author_share_icon)
    public AppCompatImageView mShareView;

    @BindView(R.id.corpus_author_more)
    public AppCompatTextView mMoreView;

    @BindView(R.id.corpus_author_detail_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.corpus_author_name)
    public TextView mCorpusAuthorName;

    @BindView(R.id.corpus_author_title_bar)
    public ConstraintLayout mTitleBarlayout;

    @BindView(R.id.corpus_author_detail_content)
    public MonitorView<CAD0000, CadAdapter> mRecycleView;

    /**
     * author must be non-null for the more button to open anything; authorNickName and
     * authorContent feed the share text.
     */
    public CAD0100 author;
    public String authorId;
    public String authorContent;
    public String authorNickName;


    /**
     * Running sum of vertical scroll deltas, used directly as the title bar's alpha up to 255.
     */
    public int scrollOffset;
    public int statusBarHeight;

    /**
     * Set true by onAuthorLoaded; until then the share button does nothing.
     */
    public boolean loaded = false;
    public CadAdapter adapter;
    /**
     * Next collection page to request: starts at 1 and rises after each page that arrives. While
     * it is 1, a response also decides which switcher child is shown.
     */
    public int page = 1;
    /**
     * The same list object the adapter displays; the author entry is added before any collection
     * page is requested.
     */
    public ArrayList<CAD0000> items = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_author_detail;
    }


    @Override
    public void init() {
        Intent intent = getIntent();
        authorId = intent.getStringExtra("CorpusAuthorId");

        ReaderHelper.checkParameterNotNull(authorId, "authorId");
        // Fires a visit-log request for this author before the page loads; its response is handled
        // by VisitLogCallback.
        AppUtils.get("V5", "https://api.example/m013/z/api/values/addvisitlog?vuid=" + authorId + "&t=5", new VisitLogCallback(this));

        statusBarHeight = DensityUtils.dp2px(this, 8.0F);

        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleView.addItemDecoration(new AuthorItemDecoration(this));

        adapter = new CadAdapter();
        // Because the adapter holds this same list, later additions to items appear after
        // notifyDataSetChanged without passing a new list.
        adapter.items = items;
        adapter.footerListener = new MultiCallback(this, 11);

        // Load-more events from the list arrive in onScroll, which requests the current page.
        mRecycleView.setLoadMoreListener(this);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.addOnScrollListener(new TitleScrollListener());

        // Only the author is requested here; collection page 1 is requested later from
        // onAuthorLoaded.
        loadAuthor();
    }

    @Override
    public void onScroll() {
        loadCollections(page);
    }

    public final void loadAuthor() {
        // Resets the switcher to its first child each time, so a retry from the failure view
        // starts in the same state as the first load.
        if (null != mSwitcher)
            mSwitcher.setDisplayedChild(0);

        String url = ImageLoader.buildUrl(authorId, "authorId", "https://api.example/", "m013/z/usercenter/index/", authorId);

        AppUtils.postApi("V5", url, new AuthorDetailResponseCallback(this));
    }

    public final void loadCollections(int page) {
        ReaderHelper.checkParameterNotNull(authorId, "authorId");
        // Page size is fixed at 10, the same count onPageLoaded uses to detect the last page.
        String url = "https://api.example/m013/z/usercenter/getcollectioninfopage/" + authorId + "?page=" + page + "&size=" + 10;
        AppUtils.postApi("V5", url, new HttpCallback() {

            @Override
            public void onFailure(Exception ex) {
                // A failed request only marks the list as failed; page is not advanced, so the
                // next load-more asks for the same page again.
                if (mRecycleView != null) {
                    mRecycleView.setFailure();
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String response = (String) object;
                try {
                    Logger2.log("返回数据为：" + response);
                    JSONObject jObj = JSON.parseObject(response);
                    // A missing error field cannot be unboxed and lands in the catch below; any
                    // value other than 1 leaves the list unchanged.
                    int error = jObj.getInteger("error");
                    if (1 == error) {
                        JSONObject content = jObj.getJSONObject("content");
                        JSONArray array = content.getJSONArray("CollectionList");
                        // Each entry is converted back to JSON text and parsed into CAD0200 before
                        // the batch goes to onPageLoaded.
                        if (null != array && array.size() > 0) {
                            ArrayList<CAD0200> temp = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++)
                                temp.add(JSON.parseObject(array.getJSONObject(i).toString(), CAD0200.class));
                            onPageLoaded(CorpusAuthorDetailActivity.this, temp);
                        } else {
                            // An empty first page means no collections: the title bar becomes
                            // fully opaque at once instead of through scrolling, and the switcher
                            // shows its content child.
                            if (CorpusAuthorDetailActivity.this.page == 1) {
                                if (null != mTitleBarlayout)
                                    mTitleBarlayout.getBackground().mutate().setAlpha(255);

                                if (null != mSwitcher)
                                    mSwitcher.setDisplayedChild(1);
                            }

                            // An empty page, first or later, stops further load-more requests.
                            if (null != mRecycleView)
                                mRecycleView.setNoMore();
                        }
                    }
                } catch (Exception e) {
                    // A missing content object throws on getJSONArray and also ends here.
                    if (null != mRecycleView)
                        mRecycleView.setFailure();
                }
            }
        });
    }


    @OnClick({R.id.corpus_author_back, R.id.corpus_author_share_icon, R.id.corpus_author_more, R.id.corpus_author_detail_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_author_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_author_more:
                // Logged-out users are sent to login; logged-in users open the more screen only
                // when author is set, otherwise the click does nothing.
                if (UserPrefs.isLoggedIn()) {
                    if (null != author) {
                        Intent intent = new Intent(this, CorpusAuthorMoreActivity.class);
                        intent.putExtra("bean", author);
                        startActivity(intent);
                    }
                } else
                    ActivityLauncher.launchLogin(this);
                break;
            case R.id.corpus_author_detail_failure:
                // The failure view retries from the author request, not from the collection page.
                loadAuthor();
                break;
            case R.id.corpus_author_share_icon:
                // Sharing waits for loaded so the title and text carry the author's nickname and
                // content; an author with no content contributes an empty string.
                if (loaded) {
                    String title = authorNickName + "的个人专栏";
                    String url = AppUtils.formatLocale("https://share.example/web/Book/Editor/%s.html", authorId);
                    String text = ImageUtils.buildUrl(authorNickName, "：", authorContent, "---详情页：", url);
                    ShareUtils.showShareBox(this, title, text, url);
                }
                break;
        }
    }

    /**
     * Static entry point that takes the activity explicitly; it returns early when the activity is
     * finishing, so a late response touches no views.
     */
    public static void onAuthorLoaded(CorpusAuthorDetailActivity host, CAD0100 author) {
        if (host.isFinishing()) return;
        host.items.add(author);
        host.authorNickName = author.getNickName();
        host.mCorpusAuthorName.setText(author.getNickName());
        host.authorContent = author.getContent() == null ? "" : author.getContent();
        host.loaded = true;
        // On the first load page is still 1, so this requests the first collection page.
        host.loadCollections(host.page);
    }

    /**
     * Example: a first page of 7 entries shows the content child, appends the 7 items, sets page
     * to 2 and, being under 10, marks the list as having no more.
     */
    public static void onPageLoaded(CorpusAuthorDetailActivity host, ArrayList response) {
        if (host.page == 1 && null != host.mSwitcher)
            host.mSwitcher.setDisplayedChild(1);

        // If the views are already unbound the page is dropped and page is not advanced.
        if (null != host.mRecycleView && null != host.adapter) {
            AppUtils.addAllWithBorder(host.items, response);
            host.mRecycleView.setProcess(false);
            host.adapter.notifyDataSetChanged();
            ++host.page;

            if (response.size() < 10 && null != host.mRecycleView)
                host.mRecycleView.setNoMore();
        }
    }

    // Fades the title bar in and swaps its icons as the list scrolls.
    public class TitleScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Each call adds dy to scrollOffset; from 0 to 255 the sum is the background alpha, so
         * after 100 px down the bar sits at 100/255 with white icons and the name hidden. Past 255
         * the bar is opaque with dark icons and the name shown. A negative sum matches neither
         * branch and leaves the bar as it was.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            scrollOffset += dy;

            if (scrollOffset >= 0 && scrollOffset <= 255) {
                mCorpusAuthorName.setVisibility(View.INVISIBLE);
                // mutate keeps this alpha change from reaching other users of the same drawable.
                mTitleBarlayout.getBackground().mutate().setAlpha(scrollOffset);
                mBackView.setImageResource(R.drawable.icon_action_back_white);
                mShareView.setImageResource(R.drawable.icon_action_bar_share_white);
                mMoreView.setTextColor(HtmlHighlighter.getColor(CorpusAuthorDetailActivity.this, R.color.CFFFFFF));
            } else if (scrollOffset > 255) {
                mCorpusAuthorName.setVisibility(View.VISIBLE);
                mTitleBarlayout.getBackground().mutate().setAlpha(255);
                mBackView.setImageResource(R.drawable.icon_action_bar_back);
                mShareView.setImageResource(R.drawable.icon_action_bar_share);
                mMoreView.setTextColor(HtmlHighlighter.getColor(CorpusAuthorDetailActivity.this, R.color.C121212));
            }
        }

    }

}
