/*
 * Shows a publisher's home page. init reads the publisher id, builds the sort popup with two
 * options and posts a home-data request with a ProducerHomeCallback that holds this activity. The
 * static bindProducerInfo and bindCategories take the activity and fill its views and fields.
 * Choosing a category tag calls showBookFragment, which creates the book-list fragment once and
 * afterwards resets and reloads that same instance. orgId, categoryCode and order are shared state
 * read when the list is (re)loaded. The switcher shows child 1 once categories are bound, and the
 * retry button returns it to child 0.
 */
package com.drarorel.reader.core.think.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.ProducerCategoryBean;
import com.drarorel.reader.core.think.bean.ProducerInfoBean;
import com.drarorel.reader.core.think.bean.ProducerOrderBean;
import com.drarorel.reader.core.think.subs.ZalsaNixProducerFragment;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

import app.launcher.ActivityFinisher;
import app.ui.base.BaseActivity;
import lib.app.reader.module.think.popup.ProducerOrderPopup;
import lib.app.reader.module.think.producer.ProducerHomeCallback;
import lib.app.reader.module.think.producer.ProducerOrderAdapter;
import lib.app.reader.module.think.producer.adapter.CategoryAdapter;
import app.util.AppUtils;
import app.share.ShareUtils;
import util.StringUtil;
import app.util2.ViewUtils;
import lib.flow.tag.adapter.FlowTagAdapter;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZalsaNixProducerActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.producer_bg)
    public ImageView mProducerBgView;

    @BindView(R.id.producer_title)
    public TextView mTitleView;

    @BindView(R.id.producer_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.producer_name)
    public TextView mNameView;

    @BindView(R.id.producer_nums)
    public TextView mNumsView;

    @BindView(R.id.producer_abstract)
    public ExpandableTextView mAbstractView;

    @BindView(R.id.producer_order)
    public TextView mOrderView;

    @BindView(R.id.producer_appBar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.flow_content)
    public TagFlowLayout mFowView;

    //Data
    public String orgId;
    /**
     * Null until bindProducerInfo runs, so share does nothing before the data arrives.
     */
    public ProducerInfoBean producerInfo;
    /**
     * Null until the first tag selection; the "全部" tag sets it to "".
     */
    public String categoryCode;
    /**
     * Current sort option; init starts it at the PublishTime option, and its value goes to
     * showBookFragment.
     */
    public ProducerOrderBean order;

    public int[] bgColors = {R.color.c2ea5c0, R.color.c29c0ac, R.color.cd4826f, R.color.c6e6190, R.color.c6aa790};

    //Fragment
    public ZalsaNixProducerFragment bookFragment;
    //Controller
    public ProducerOrderPopup adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zalsanix_producer;
    }

    @Override
    public void init() {
        orgId = getIntent().getStringExtra("ID");
        mAppBarLayout.addOnOffsetChangedListener(this);
        // nextInt(length) returns 0..length-1, e.g. 0..4 for the five colours, so the index stays
        // in range.
        mProducerBgView.setBackgroundColor(getResources().getColor(bgColors[new Random().nextInt(bgColors.length)]));

        adapter = new ProducerOrderPopup(this);
        ArrayList<ProducerOrderBean> beans = new ArrayList<>();
        ProducerOrderBean order_1 = new ProducerOrderBean("最新", "PublishTime");
        ProducerOrderBean order_2 = new ProducerOrderBean("最热", "ViewCount");
        order = order_1;
        beans.add(order_1);
        beans.add(order_2);
        // orderAdapter is checked before each use; when it is null, the options and current order
        // are simply not set.
        if (adapter.orderAdapter != null) {
            adapter.orderAdapter.orders = beans;
        }
        if (adapter.orderAdapter != null) {
            adapter.orderAdapter.currentOrder = order_1;
            adapter.orderAdapter.notifyDataSetChanged();
        }
        // One listener instance serves both the popup and its adapter.
        ProducerOrderAdapter orderListener = new ProducerOrderAdapter(this);
        adapter.orderListener = orderListener;
        if (adapter.orderAdapter != null) {
            adapter.orderAdapter.listener = orderListener;
        }
        loadProducerHome();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Guards against events that arrive after unbind has nulled the views.
        if (mTitleView == null) return;
        // A negative offset means the app bar has scrolled up. For example, -1 shows the title and
        // 0 hides it.
        mTitleView.setVisibility(offset < 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.producer_order, R.id.producer_finish, R.id.producer_share, R.id.producer_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.producer_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.producer_share:
                // The share text falls back to the name plus the link when the memo is empty.
                if (producerInfo != null) {
                    String orgMemo = producerInfo.getOrgMemo();
                    String orgName = producerInfo.getOrgName();
                    String orgUrl = AppUtils.formatLocale("https://read.example/web/XinKeBook/Org?ID=%s", producerInfo.getOrgId());
                    ShareUtils.showShareBox(this, orgName, StringUtil.isEmpty(orgMemo) ? AppUtils.formatLocale("【%s】 示例书城 %s", orgName, orgUrl) : orgMemo, orgUrl);
                }
                break;
            case R.id.producer_order:
                ViewUtils.setDrawableRight(mOrderView, getDrawable(R.drawable.state_arrowup_icon));
                if (adapter.orderAdapter != null) {
                    // Re-syncs the highlighted option with the activity's current order before the
                    // popup opens.
                    adapter.orderAdapter.currentOrder = order;
                    adapter.orderAdapter.notifyDataSetChanged();
                }
                // Shifts the popup 30 dp to the left of the anchor; dpToPx converts this to pixels
                // for the screen.
                int offset = AppUtils.dpToPx( -30.0F);
                if (adapter.popupWindow != null) {
                    adapter.popupWindow.showAsDropDown(view, offset, 0);
                }
                break;
            case R.id.producer_failure:
                if (mSwitcherView != null) {
                    // Back to the first child before retrying; bindCategories moves to child 1
                    // again on success.
                    mSwitcherView.setDisplayedChild(0);
                }
                loadProducerHome();
                break;
        }
    }

    /**
     * 加载出版商数据
     */
    public final void loadProducerHome() {
        // Body sent: {"action":["base","cls","count"],"org":orgId}, posted as JSON text.
        JSONObject params = new JSONObject();
        JSONArray actions = new JSONArray();
        actions.add("base");
        actions.add("cls");
        actions.add("count");
        params.put("action", actions.toArray());
        params.put("org", orgId);
        Logger2.log("请求参数:" + params.toJSONString());
        AppUtils.postApiWithParams("V5", "https://api.example/" + "m004/resource/api/org/home.html", params.toJSONString(), new ProducerHomeCallback(this));
    }

    /**
     * 展示图书列表
     *
     * @param oid   出版商ID
     * @param cid   分类ID
     * @param order 排序方式
     */
    public final void showBookFragment(String oid, String cid, String order) {
        // The first call passes the ids and order to a new fragment in a bundle. Later calls
        // change the existing instance's fields instead of replacing it.
        if (bookFragment == null) {
            ZalsaNixProducerFragment fragment = new ZalsaNixProducerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("OID", oid);
            bundle.putString("CID", cid);
            bundle.putString("ORDER", order);
            fragment.setArguments(bundle);
            bookFragment = fragment;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.producer_book_content, bookFragment);
            transaction.commitAllowingStateLoss();
        } else {
            bookFragment.orgId = oid;
            bookFragment.categoryId = cid;
            bookFragment.order = order;
            // Old results are cleared and paging rewinds to 1, so the new filter's results do not
            // append to the previous list.
            bookFragment.books.clear();
            bookFragment.page = 1;
            RecyclerView.Adapter bookAdapter = bookFragment.adapter;
            // If the fragment's adapter or list view is not yet created, only its fields are
            // updated and no load starts here.
            if (bookAdapter != null && bookFragment.mRecycleView != null) {
                bookAdapter.notifyDataSetChanged();
                bookFragment.mRecycleView.reset();
                bookFragment.loadBooks(bookFragment.page);
            }
        }
    }

    /**
     * 绑定出版商信息
     */
    public static void bindProducerInfo(ZalsaNixProducerActivity activity, ProducerInfoBean info) {
        // Stored first so share can use it.
        activity.producerInfo = info;
        activity.mNameView.setText(info.getOrgName());
        activity.mTitleView.setText(info.getOrgName());
        // For example, a book count of 120 shows as "上架: 120本".
        activity.mNumsView.setText(AppUtils.formatLocale("上架: %s本", info.getBookCount()));
        activity.mAbstractView.setText(info.getOrgMemo());
        // The memo view is hidden entirely when the memo is empty.
        activity.mAbstractView.setVisibility(StringUtil.isEmpty(info.getOrgMemo()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 添加分类
     */
    public static void bindCategories(ZalsaNixProducerActivity activity, List<ProducerCategoryBean> categories) {
        List<ProducerCategoryBean> items = new ArrayList<>();
        // An extra tag with empty code goes first and starts selected.
        ProducerCategoryBean item = new ProducerCategoryBean("", "全部");
        items.add(item);
        items.addAll(categories);
        List<ProducerCategoryBean> selectedBeans = new ArrayList<>();
        selectedBeans.add(item);
        FlowTagAdapter tabAdapter = new CategoryAdapter(activity, items, selectedBeans);
        tabAdapter.onSelectListener = selected -> {
            ProducerCategoryBean bean = (ProducerCategoryBean) selected.get(0);
            // Ignores null and a repeat of the current category. For example, tapping "全部" first
            // compares "" with a null categoryCode, finds them unequal, and loads.
            if (bean == null || bean.getCode().equals(activity.categoryCode)) return;
            activity.categoryCode = bean.getCode();
            // order is read at tap time, so the latest sort choice is used.
            activity.showBookFragment(activity.orgId, activity.categoryCode, activity.order.getValue());
        };
        activity.mFowView.setAdapter(tabAdapter);

        // Content is shown only after the categories are bound.
        if (activity.mSwitcherView != null) {
            activity.mSwitcherView.setDisplayedChild(1);
        }
    }
}
