/*
 * Shows a producer's detail page. init picks a random header colour, fills the sort-order popup
 * with two choices and requests the producer's home data. The static bindInfo and bindCategories
 * fill the header texts and the category chips from a ProducerInfoBean and a category list, then
 * switch mSwitcherView to its content child. loadBooks places or refreshes the book list fragment.
 * orgId feeds every request, orgInfo gates sharing, and selectedOrder is pushed back into the
 * popup each time it opens.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerInfoBean;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerOrderBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixProducerFragment;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import adapter2.CategoryChipAdapter;

import app.ui.base2.StatusBarActivity;
import app.callback2.ActionCallback;
import app.zalsanix.detail.ZalsaNixProducerListener;
import app.zalsanix.detail.ZalsaNixProducerLoadCallback;
import app.launcher.ActivityFinisher;
import log.Logger2;
import app.zalsanix.popup.ProducerOrderPopup;
import app.share.ShareUtils;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import app.util.AppUtils;

import tagflow.TagAdapter;

public class ZalsaNixProducerActivity extends StatusBarActivity implements AppBarLayout.OnOffsetChangedListener {

    public static final int INITIAL_INDEX = 0;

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

    @BindView(R.id.producer_bg)
    public ImageView mProducerBgView;

    /**
     * These are colour resource ids, not colour values; init resolves one of them through
     * HtmlHighlighter.getColor.
     */
    public int[] bgColors   = {
            R.color.c2ea5c0,
            R.color.c29c0ac,
            R.color.cd4826f,
            R.color.c6e6190,
            R.color.c6aa790
    };

    /**
     * Read from the intent in init and sent as the "org" field of every home request, including
     * retries from the failure view.
     */
    public String orgId;
    public String secondaryId;

    public ZalsaNixProducerFragment fragment;
    /**
     * Stays null until bindInfo runs; until then the share click does nothing.
     */
    public ProducerInfoBean      orgInfo;
    public ProducerOrderPopup    orderAdapter;

    /**
     * Re-applied as the popup adapter's selection every time the order popup opens, so the popup
     * shows this field rather than the adapter's last state.
     */
    public ProducerOrderBean selectedOrder;
    /**
     * orgId must be read before fetchOrgHome runs, because the request body carries it.
     */
    @Override
    public void init() {
        orgId = getIntent().getStringExtra("");
        mAppBarLayout.addOnOffsetChangedListener(this);

        int[] colors = bgColors;
        // nextInt(5) returns 0 to 4; for example 3 picks R.color.c6e6190.
        Random random = new Random();
        mProducerBgView.setBackgroundColor(HtmlHighlighter.getColor(this, colors[random.nextInt(colors.length)]));

        orderAdapter = new ProducerOrderPopup(this);
        ProducerOrderBean publish = new ProducerOrderBean("", "PublishTime");
        ProducerOrderBean count = new ProducerOrderBean("", "ViewCount");

        // The same publish instance goes into selectedOrder, the item list and adapter.selected,
        // so all three refer to one object.
        selectedOrder = publish;

        List<ProducerOrderBean> items = new ArrayList<>();
        items.add(publish);
        items.add(count);

        ProducerOrderPopup.ProducerOrderAdapter adapter = orderAdapter.adapter;
        // With no adapter, the items and the initial selection are skipped, but init still goes on
        // to wire the listener and fetch.
        if (adapter != null) {
            adapter.items = items;
        }

        //select first
        if (adapter != null) {
            adapter.selected = publish;
            adapter.notifyDataSetChanged();
        }

        // One listener object serves as both the popup's callback and its adapter's holder, so
        // both routes reach a single handler tied to this activity.
        ZalsaNixProducerListener listener = new ZalsaNixProducerListener(this);
        orderAdapter.callback = listener;
        ProducerOrderPopup.ProducerOrderAdapter popupAdapter = orderAdapter.adapter;
        if (popupAdapter != null) {
            popupAdapter.holder = listener;
        }
        fetchOrgHome();
    }

    /**
     * The first call creates the fragment and passes org, tag and order through its arguments.
     * commitAllowingStateLoss avoids the exception a plain commit throws after the activity's
     * state is saved. Later calls reuse the fragment instead of replacing it.
     */
    public final void loadBooks(String org, String tag, String order) {
        if (fragment == null) {

            fragment = new ZalsaNixProducerFragment();

            Bundle arg = new Bundle();
            arg.putString("", org);
            arg.putString("", tag);
            arg.putString("ORDER", order);
            fragment.setArguments(arg);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.producer_book_content, fragment).commitAllowingStateLoss();
        } else {
            // reuse the fragment and reload from the first page
            fragment.org = org;
            fragment.tag = tag;
            fragment.sortOrder = order;
            // Clearing items and resetting to page 1 makes the new query start fresh. For example,
            // after page 3 of one tag, switching tags loads page 1 into an empty list instead of
            // appending page 4.
            fragment.items.clear();
            fragment.currentPage = 1;
            RecyclerView.Adapter adapter = fragment.adapter;
            // If the fragment has not created its adapter or list view yet, only its fields change
            // here and no page load is started.
            if (adapter != null && fragment.mRecycleView != null) {
                adapter.notifyDataSetChanged();
                fragment.mRecycleView.reset();
                fragment.loadPage(fragment.currentPage);
            }
        }
    }

    /**
     * Stores info first so the share click can use it. The name goes into both the header and the
     * collapsed title, and the abstract is hidden when the memo is blank.
     */
    public static void bindInfo(ZalsaNixProducerActivity activity, ProducerInfoBean info) {
        activity.orgInfo = info;
        activity.mNameView.setText(info.getOrgName());
        activity.mTitleView.setText(info.getOrgName());
        activity.mNumsView.setText(AppUtils.formatLocale("", info.getBookCount()));

        activity.mAbstractView.setText(info.getOrgMemo());
        activity.mAbstractView.setVisibility(AppUtils.isBlank(info.getOrgMemo()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts an "all" chip in front of the given categories and preselects it, so an empty list
     * still yields one chip. The switcher then shows child 1; the failure click returns it to
     * child 0.
     */
    public static void bindCategories(ZalsaNixProducerActivity activity, List<ProducerCategoryBean> cats) {
        Objects.requireNonNull(activity);
        List<ProducerCategoryBean> source = new ArrayList<>();
        ProducerCategoryBean all = new ProducerCategoryBean("", "");
        source.add(all);
        source.addAll(cats);

        List<ProducerCategoryBean> selected = new ArrayList<>();
        selected.add(all);
        TagAdapter adapter = new CategoryChipAdapter(activity, source, selected, 1);
        adapter.listener = new ActionCallback(activity, 26);
        activity.mFowView.setAdapter(adapter);
        if (null != activity.mSwitcherView) activity.mSwitcherView.setDisplayedChild(1);
    }

    /**
     * The body holds a three-entry action array and the org id. It is posted with a
     * ZalsaNixProducerLoadCallback bound to this activity.
     */
    public final void fetchOrgHome() {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.add("base");
        array.add("");
        array.add("count");
        object.put("action", array.toArray());
        object.put("org", orgId);
        Logger2.debug("" + object.toJSONString());
        AppUtils.postJsonMediaType("",
                "https://bcd.reader.example/m004/resource/api/org/home.html",
                object.toJSONString(),
                new ZalsaNixProducerLoadCallback(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zalsanix_producer;
    }

    /**
     * Dispatches on the clicked view's id. All four ids are routed here by the generated binding.
     */
    @OnClick({R.id.producer_order, R.id.producer_finish, R.id.producer_share, R.id.producer_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.producer_order: {
                // Shows the up arrow while the popup opens; nothing in this method restores it.
                ViewUtils.setDrawableRight(mOrderView, ViewUtils.getDrawable(this, R.drawable.state_arrowup_icon));
                ProducerOrderPopup.ProducerOrderAdapter adapter = orderAdapter.adapter;
                if (adapter != null) {
                    adapter.selected = selectedOrder;
                    adapter.notifyDataSetChanged();
                }
                // Converts -30 dp to pixels for the current density; at density 3.0 this is about
                // -90 px, which moves the popup left of the order view's edge.
                int offset = DensityUtils.dp2px(this, -30.0F);
                PopupWindow popupWindow = orderAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(view, offset, 0);
                }
                break;
            }
            case R.id.producer_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.producer_failure:
                // Goes back to child 0 and requests the home data again, so a failed load can be
                // retried.
                if (null != this.mSwitcherView) this.mSwitcherView.setDisplayedChild(0);
                fetchOrgHome();
                break;
            case R.id.producer_share:
                // Share works only after bindInfo. The text is the memo, or a formatted name plus
                // link when the memo is blank.
                if (null != orgInfo) {
                    String  memo = orgInfo.getOrgMemo();
                    String  name = orgInfo.getOrgName();
                    String share = AppUtils.formatLocale("https://read.reader.example/web/XinKeBook/Org?ID=%s", orgInfo.getOrgId());
                    ShareUtils.showShareBox(this, name, AppUtils.isBlank(memo) ? AppUtils
                            .formatLocale("", name, share) : memo, share);
                }
                break;
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative once it scrolls. For
     * example, -1 shows the title and 0 hides it again.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (null != mTitleView) mTitleView.setVisibility(verticalOffset < 0 ? View.VISIBLE : View.GONE);
    }

}
