/*
 * Shows one journal article node. init builds a nested scroll screen whose top area stacks an
 * inflated header, a web view and an inflated footer, and whose bottom area is a recycler list; it
 * then calls loadDetail. loadDetail asks the inherited getArticle for the article, using the node
 * code from the launching intent. On success it stores the article and passes a JouNodeRenderer to
 * getRecommendations; on error it switches the animator to its error child. Action-bar clicks
 * close the screen, collect, share, open search or retry, and onLinkClick opens organization or
 * author screens for linked entries.
 */
package com.drarorel.reader.core.nodes.main.activity;

import academic.node.JouNodeRenderer;

import app.article.ArticleActions;
import app.article.ArticleRepository;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.nod.NodeViewHolderFactory;
import app.util.AppUtils;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.NDI.NDI0200;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;

public class JouNodeActivity extends ArticleActions {

    @BindView(R.id.jou_node_animator)
    public ViewAnimator mAnimator;
    /**
     * These are child indexes of mAnimator. Child 0 is shown on retry before reloading, and child
     * 2 is shown when the article request fails.
     */
    private static final int DEFAULT_STATE = 0;
    private static final int ERROR_STATE = 2;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R.id.jou_node_coordinator)
    public QMUIContinuousNestedScrollLayout mCoordinator;
    @BindView(R.id.jou_node_share)
    public AppCompatImageView mShare;
    @BindView(R.id.jou_node_star)
    public AppCompatImageView mStar;

    public View headerView;
    public View footerView;

    public NodeDownView downView;
    public LinearLayoutCompat bottomBar;
    public QMUIContinuousNestedTopWebView webView;

    /**
     * Read from the intent extra keyed NDI0100. It may be null, in which case loadDetail requests
     * nothing.
     */
    public NDI0100 nodeInfo;
    /**
     * Null until the article request succeeds. Star passes it on as is, and share does nothing
     * while it is null.
     */
    public NDB0100 article;

    public NodeViewHolderFactory adapter;
    /**
     * The same list instance as adapter.items, so entries added here become the adapter's data
     * without reassigning it.
     */
    public ArrayList<NOD0000> items;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jou_node;
    }

    @SuppressLint("InflateParams")
    @Override
    public void init() {
        nodeInfo = getIntent().getParcelableExtra("NDI0100");
        // Inflated with no parent because both are attached later to the top delegate layout as
        // its header and footer. That is why the InflateParams lint warning is suppressed.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_jou_node, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_jou_node, null);

        downView = footerView.findViewById(R.id.jou_node_down);
        bottomBar = footerView.findViewById(R.id.jou_node_btm);

        downView.setFragmentActivity(this);
        // As a lifecycle observer, downView receives this activity's lifecycle events without
        // explicit calls from here.
        getLifecycle().addObserver(downView);

        webView = new QMUIContinuousNestedTopWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new QMUIWebViewClient(true, true));

        // This local headerView shadows the field. On the next line, this.headerView is the
        // inflated header layout, while the local is the delegate layout that becomes the top
        // area.
        com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout headerView = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout(this);
        headerView.setHeaderView(this.headerView);
        headerView.setFooterView(footerView);
        headerView.setDelegateView(webView);

        CoordinatorLayout.LayoutParams topParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        topParams.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this, null));
        // mCoordinator is dereferenced without a null check, so it must already have been bound
        // when init runs.
        mCoordinator.setTopAreaView(headerView, topParams);

        com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView scrollView = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView(this);
        CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        bottomParams.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        mCoordinator.setBottomAreaView(scrollView, bottomParams);

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NodeViewHolderFactory();
        items = new ArrayList<>();

        adapter.items = items;
        scrollView.setAdapter(adapter);

        // Loading starts last, so the views that the callbacks touch already exist.
        loadDetail();
    }

    public final void loadDetail() {
        // Without a node or a non-empty code, nothing is requested and the animator stays on its
        // current child.
        if (nodeInfo != null && !TextUtils.isEmpty(nodeInfo.getCode())) {
            getArticle("cjfdtotal", nodeInfo.getCode(), new ArticleRepository.ArticleCallback() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onError() {
                    // The view binding's unbind sets mAnimator to null, so an error callback that
                    // arrives afterwards must skip it.
                    if (mAnimator != null) {
                        mAnimator.setDisplayedChild(ERROR_STATE);
                    }
                }

                @Override
                public void onSuccess(NDB0100 bean) {
                    article = bean;
                    // The displayed child is not changed in this callback.
                    getRecommendations(new JouNodeRenderer(JouNodeActivity.this));
                }

            });
        }
    }

    @OnClick({R.id.jou_node_share, R.id.jou_node_star, R.id.jou_node_back, R.id.jou_node_hunt, R.id.jou_node_failure})
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case R.id.jou_node_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.jou_node_star:
                // Passes the article, which may be null, with type argument 1; the newspaper
                // screen passes 2 to the same call.
                collect(article, mStar, 1);
                break;

            case R.id.jou_node_share:
                if (article != null) {
                    String code = article.getFileName();
                    // The link is the journal article base address plus the file name and .html,
                    // so file name ABC ends in ABC.html. A null file name would be concatenated as
                    // the text null, so an empty string is passed instead.
                    String share_url = "https://read.example/web/Journal/Article/" + code + ".html";
                    share(article, code == null ? "" : share_url);
                }
                break;

            case R.id.jou_node_hunt:
                ActivityLauncher.launchCutoverSearch(this);
                break;

            case R.id.jou_node_failure:
                // Retry: show child 0 again, then repeat the same request. If the node code is
                // missing, the animator stays on child 0 and nothing loads.
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(DEFAULT_STATE);
                }
                loadDetail();
                break;

        }
    }

    @Override
    public void onLinkClick(Object item) {
        // Every item passed here must be an NDI0200 or the cast throws. getSort() must be
        // non-null, because a switch on a null String throws NullPointerException.
        NDI0200 result = (NDI0200) item;
        switch (result.getSort()) {
            case "Organ":
                // Opens the organization screen only when AppUtils.anyBlank returns false for the
                // code and name; otherwise it shows a short toast.
                if (!AppUtils.anyBlank(result.getCode(), result.getName())) {
                    ActivityLauncher.launchOrgSubjects(JouNodeActivity.this, result.toOrganizationBean());
                } else {
                    ToastUtils.showShortToast(JouNodeActivity.this, "无相关数据");
                }
                break;

            case "Author":
                // Uses the same guard as the organization case, but passes the raw code and name
                // instead of a converted bean.
                if (!AppUtils.anyBlank(result.getCode(), result.getName())) {
                    ActivityLauncher.launchAuthorDetail(JouNodeActivity.this, result.getCode(), result.getName());
                } else {
                    ToastUtils.showShortToast(JouNodeActivity.this, "无相关数据");
                }
                break;

            // Any other sort is ignored.
            default:
                break;
        }
    }

}
