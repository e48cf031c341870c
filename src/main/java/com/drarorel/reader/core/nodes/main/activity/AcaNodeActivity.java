/*
 * Shows one item's detail screen in a nested scroll layout. The top area stacks an inflated
 * header, a WebView and a footer with a download view, and a recycler list sits below it. init
 * reads the NDI0100 from the intent, builds that layout and calls loadData, which fetches the
 * article by code. On success the detail is stored and recommendations are requested with a
 * callback bound to this activity; on error the animator switches to child 2. The action bar
 * handles back, search, retry, collect and share, and link clicks open organization or author
 * screens.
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
import academic.node.AcaNodeDetailCallback;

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

public class AcaNodeActivity extends ArticleActions {
    @BindView(R.id.aca_node_animator)
    public ViewAnimator mAnimator;
    @BindView(R.id.aca_node_coordinator)
    public QMUIContinuousNestedScrollLayout mCoordinator;
    @BindView(R.id.aca_node_share)
    public AppCompatImageView mShare;
    @BindView(R.id.aca_node_star)
    public AppCompatImageView mStar;

    public QMUIContinuousNestedTopWebView webView;
    public View headerView, footerView;
    public NodeDownView downView;
    /**
     * adapter.items and items are one and the same ArrayList after init, so anything added to
     * items is what the recycler shows.
     */
    public NodeViewHolderFactory adapter;
    public ArrayList<NOD0000> items;
    public NDI0100 nodeInfo;
    /**
     * Null until getArticle succeeds. Before then, share does nothing and collect is given null.
     */
    public NDB0100 detail;

    /**
     * Index of the animator's first child, shown again on retry. onError shows INITIAL_STATE + 2,
     * which is child index 2.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aca_node;
    }

    /**
     * Does nothing when the intent carried no NDI0100 or its code is empty: no request is made and
     * the animator keeps its current child.
     */
    public final void loadData() {
        if (nodeInfo != null && !TextUtils.isEmpty(nodeInfo.getCode())) {
            getArticle("cmfdtotal,cdfdtotal", nodeInfo.getCode(), new ArticleRepository.ArticleCallback() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(NDB0100 data) {
                    detail = data;
                    // Recommendations are requested only after detail is assigned, so detail is
                    // already set when the callback is built.
                    getRecommendations(new AcaNodeDetailCallback(AcaNodeActivity.this));
                }

                @Override
                public void onError() {
                    // unbind sets mAnimator to null, so this check ignores an error that arrives
                    // after the bindings are cleared.
                    if (null != mAnimator) mAnimator.setDisplayedChild(INITIAL_STATE + 2);
                }
            });
        }
    }

    @Override
    public void init() {
        // getParcelableExtra returns null when the key is absent; loadData checks for that case.
        nodeInfo = (NDI0100) getIntent().getParcelableExtra("NDI0100");
        // Inflated with no parent, so the root layout params of these layouts are not applied; the
        // delegate layout places them.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_aca_node, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_aca_node, null);
        downView = footerView.findViewById(R.id.aca_node_down);
        downView.setFragmentActivity(this);
        // As a lifecycle observer, downView receives the activity's lifecycle events directly.
        getLifecycle().addObserver(downView);
        webView = new QMUIContinuousNestedTopWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new QMUIWebViewClient(true, true));
        // Header, WebView and footer become one delegate layout that forms the scroll layout's top
        // area. The recycler added next forms the bottom area, and the paired behaviors coordinate
        // scrolling between the two.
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
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NodeViewHolderFactory();
        adapter.items = items = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        // Runs last, once the adapter and its list are attached, so a response always has a list
        // to fill.
        loadData();
    }

    @Override
    public void onLinkClick(Object object) {
        // The argument must be an NDI0200, or the cast throws ClassCastException. getSort must not
        // be null, because a String switch on null throws NullPointerException.
        NDI0200 link = (NDI0200) object;
        // Sorts other than Organ and Author fall through and do nothing.
        switch (link.getSort()) {
            case "Organ":
                // Both code and name must be non-blank; otherwise a short toast replaces the
                // navigation.
                if (!AppUtils.anyBlank(link.getCode(), link.getName()))
                    ActivityLauncher.launchOrgSubjects(this, (link).toOrganizationBean());
                else ToastUtils.showShortToast(this, "无相关数据");
                break;

            case "Author":
                if (!AppUtils.anyBlank(link.getCode(), link.getName()))
                    ActivityLauncher.launchAuthorDetail(this, link.getCode(), link.getName());
                else ToastUtils.showShortToast(this, "无相关数据");
                break;
        }
    }

    @OnClick({R.id.aca_node_share, R.id.aca_node_star, R.id.aca_node_back, R.id.aca_node_hunt, R.id.aca_node_failure})
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case R.id.aca_node_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.aca_node_hunt:
                ActivityLauncher.launchCutoverSearch(this);
                break;

            case R.id.aca_node_failure:
                // Retry goes back to the first child and fetches again. If the code is empty,
                // loadData still does nothing and that child stays.
                if (null != mAnimator) mAnimator.setDisplayedChild(INITIAL_STATE);
                loadData();
                break;

            case R.id.aca_node_star:
                // collect gets the star view so it can reflect the result there; 4 is passed
                // through unchanged.
                collect(detail, mStar, 4);
                break;

            case R.id.aca_node_share:
                if (null != detail) {
                    String url = null;
                    // The degree unit code and the file name are joined by a hyphen. For example,
                    // A and B give A-B, and the address becomes the fixed base path, then A-B,
                    // then .html. A null part appears as the text null.
                    String title = detail.getDegreeUnitCode() + "-" + detail.getFileName();
                    if (null != title)
                        url = StringConcat.concat("https://read.reader.example/web/Dissertation/Article/", title, ".html");
                    share(detail, null == url ? "" : url);
                }
                break;
        }
    }

}
