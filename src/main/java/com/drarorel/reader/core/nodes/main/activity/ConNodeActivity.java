/*
 * Shows one item's detail screen in a nested scroll layout. An inflated header, a WebView and a
 * footer with a download view form the top area, and a recycler list fills the bottom. init takes
 * the NDI0100 from the intent, builds the views and calls loadData. A successful fetch stores the
 * detail and then requests recommendations through a ConNodeUiBinder, while a failure switches the
 * animator to child 2. It differs from AcaNodeActivity in the value sent to getArticle, the number
 * passed to collect, and a share address that uses only the file name.
 */
package com.drarorel.reader.core.nodes.main.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.article.ArticleActions;
import app.article.ArticleRepository;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.nod.NodeViewHolderFactory;
import text.StringConcat;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import academic.node.ConNodeUiBinder;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.NDI.NDI0200;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;

public class ConNodeActivity extends ArticleActions {
    @BindView(R.id.con_node_animator)
    public ViewAnimator mAnimator;
    @BindView(R.id.con_node_coordinator)
    public QMUIContinuousNestedScrollLayout mCoordinator;
    @BindView(R.id.con_node_share)
    public AppCompatImageView mShare;
    @BindView(R.id.con_node_star)
    public AppCompatImageView mStar;

    public QMUIContinuousNestedTopWebView webView;
    public View headerView, footerView;
    public NodeDownView downView;
    /**
     * After init, adapter.items and items point to the same list, so a change to either is shown
     * in the recycler.
     */
    public NodeViewHolderFactory adapter;
    public ArrayList<NOD0000> items;
    public NDI0100 nodeInfo;
    /**
     * Set only in onSuccess. Before that, share is skipped and collect is given null.
     */
    public NDB0100 detail;

    /**
     * The animator's first child, shown again on retry. onError moves to INITIAL_STATE + 2, that
     * is, index 2.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_con_node;
    }

    /**
     * A missing NDI0100 or an empty code leaves loadData silent: no request, no callback and no
     * change of animator child.
     */
    public final void loadData() {
        if (nodeInfo != null && !TextUtils.isEmpty(nodeInfo.getCode())) {
            getArticle("cpfdtotal", nodeInfo.getCode(), new ArticleRepository.ArticleCallback() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(NDB0100 data) {
                    detail = data;
                    // The binder is built only once detail is set, and it receives this activity.
                    getRecommendations(new ConNodeUiBinder(ConNodeActivity.this));
                }

                @Override
                public void onError() {
                    // mAnimator is set to null on unbind, so an error delivered late is ignored
                    // here.
                    if (null != mAnimator) mAnimator.setDisplayedChild(INITIAL_STATE + 2);
                }
            });
        }
    }

    @Override
    public void init() {
        // Null when the extra is absent, and loadData's check covers that.
        nodeInfo = (NDI0100) getIntent().getParcelableExtra("NDI0100");
        headerView = LayoutInflater.from(this).inflate(R.layout.header_con_node, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_con_node, null);
        downView = footerView.findViewById(R.id.con_node_down);
        downView.setFragmentActivity(this);
        // Observing the lifecycle lets downView react to the activity's lifecycle events without
        // the activity passing them on.
        getLifecycle().addObserver(downView);
        webView = new QMUIContinuousNestedTopWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new QMUIWebViewClient(true, true));
        // The delegate layout stacks header, WebView and footer as one top area. The top-area
        // behavior coordinates its scrolling with the bottom recycler.
        QMUIContinuousNestedTopDelegateLayout container = new QMUIContinuousNestedTopDelegateLayout(this);
        container.setHeaderView(headerView);
        container.setFooterView(footerView);
        container.setDelegateView(webView);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        layoutParams.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this, null));
        mCoordinator.setTopAreaView(container, layoutParams);

        QMUIContinuousNestedBottomRecyclerView recyclerView = new QMUIContinuousNestedBottomRecyclerView(this);
        CoordinatorLayout.LayoutParams recyclerViewParams = new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        recyclerViewParams.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        mCoordinator.setBottomAreaView(recyclerView, recyclerViewParams);
        // OVER_SCROLL_NEVER turns off the over-scroll effect at the ends of the list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NodeViewHolderFactory();
        adapter.items = items = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onLinkClick(Object object) {
        // Any argument other than an NDI0200 throws ClassCastException, and a null sort throws
        // NullPointerException in the String switch. Sorts other than the two cases do nothing.
        NDI0200 link = (NDI0200) object;
        switch (link.getSort()) {
            case "Organ":
                // A blank code or name shows a short toast instead of opening the organization
                // screen.
                if (!AppUtils.anyBlank(link.getCode(), link.getName()))
                    ActivityLauncher.launchOrgSubjects(this, (link).toOrganizationBean());
                else ToastUtils.showShortToast(this, "无相关数据");
                break;

            case "Author":
                // The author screen gets the code and name themselves, not a converted bean as in
                // the Organ case.
                if (!AppUtils.anyBlank(link.getCode(), link.getName()))
                    ActivityLauncher.launchAuthorDetail(this, link.getCode(), link.getName());
                else ToastUtils.showShortToast(this, "无相关数据");
                break;
        }
    }

    @OnClick({R.id.con_node_share, R.id.con_node_star, R.id.con_node_back, R.id.con_node_hunt, R.id.con_node_failure})
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case R.id.con_node_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.con_node_hunt:
                ActivityLauncher.launchCutoverSearch(this);
                break;
            case R.id.con_node_failure:
                // Retry shows the first child again and repeats the fetch. Nothing is fetched if
                // the code is empty.
                if (null != mAnimator) mAnimator.setDisplayedChild(INITIAL_STATE);
                loadData();
                break;
            case R.id.con_node_star:
                // AcaNodeActivity passes 4 at this point; the value goes to collect unchanged.
                collect(detail, mStar, 3);
                break;
            case R.id.con_node_share:
                if (null != detail) {
                    String url = null;
                    // Only the file name is used. For example, F1 yields the fixed base path
                    // followed by F1 and .html. A null name leaves url null, and share then
                    // receives an empty string.
                    String title = detail.getFileName();
                    if (null != title)
                        url = StringConcat.concat("https://read.reader.example/web/Conference/Article/", title, ".html");
                    share(detail, null == url ? "" : url);
                }
                break;
        }
    }
}
