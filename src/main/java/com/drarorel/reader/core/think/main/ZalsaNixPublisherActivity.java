/*
 * Shows a publisher's home page: header info, a row of category tags, a sort-order popup and a
 * book-list fragment. init picks a random header colour, registers for app bar offsets, builds two
 * sort orders with the PublishTime one current, and then calls loadPublisherHome, which fetches
 * data through PublisherHomeCallback. The static showPublisherInfo and showCategories take the
 * activity as a parameter and fill the header and the tag row. A tap on a new category calls
 * loadBooks. loadBooks creates ZalsaNixPublisherFragment on the first call and afterwards resets
 * and reloads it in place.
 */
package com.drarorel.reader.core.think.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.PublisherCategoryBean;
import com.drarorel.reader.core.think.bean.PublisherInfoBean;
import com.drarorel.reader.core.think.bean.PublisherOrderBean;
import com.drarorel.reader.core.think.subs.ZalsaNixPublisherFragment;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.ui.base.BaseActivity;
import modules.reader.app.ui.think.data.PublisherHomeCallback;
import modules.reader.app.ui.think.data.PublisherOrderListener;
import modules.reader.app.ui.think.data.adapter.PublisherCategoryAdapter;
import modules.reader.app.ui.think.popup.PublisherOrderAdapter;
import modules.tag.flow.adapter.TagAdapter;
import modules.toolkit.widget.util.DrawableUtils;
import modules.toolkit.widget.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZalsaNixPublisherActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.publisher_bg) public ImageView mPublisherBgView;
    @BindView(R.id.publisher_title) public TextView mTitleView;
    @BindView(R.id.publisher_switcher) public ViewAnimator mSwitcherView;

    @BindView(R.id.publisher_name) public TextView mNameView;
    @BindView(R.id.publisher_nums) public TextView mNumsView;
    @BindView(R.id.publisher_abstract) public ExpandableTextView mAbstractView;
    @BindView(R.id.publisher_order) public TextView mOrderView;
    @BindView(R.id.publisher_appBar) public AppBarLayout mAppBarLayout;
    @BindView(R.id.flow_content) public TagFlowLayout mFowView;

    /**
     * Colour resource ids. Each init picks one at random for the header background.
     */
    public int[] backgroundColors = new int[] {
            R.color.c2ea5c0,
            R.color.c29c0ac,
            R.color.cd4826f,
            R.color.c6e6190,
            R.color.c6aa790
    };


    /**
     * Starts as the PublishTime order. Its value is sent as the sort when the category changes,
     * and it marks the selected row each time the popup opens.
     */
    public PublisherOrderBean currentOrder;
    public PublisherOrderAdapter orderAdapter;

    public String publisherId;
    public PublisherInfoBean publisherInfo;
    /**
     * Null until the first loadBooks call. After that the same fragment is reused.
     */
    public ZalsaNixPublisherFragment bookFragment;


    /**
     * Defaults to 0, which equals the id of the synthetic "all" tag. Picking that tag first
     * therefore loads nothing new.
     */
    public int categoryId;


    @Override
    public void init() {
        Intent intent = getIntent();
        publisherId = intent.getStringExtra("ID");
        // nextInt(5) returns 0 to 4, which covers every index of the five-colour array.
        int backgroundColor = backgroundColors[new Random().nextInt(backgroundColors.length)];
        mPublisherBgView.setBackgroundColor(getResources().getColor(backgroundColor));

        mAppBarLayout.addOnOffsetChangedListener(this);

        orderAdapter = new PublisherOrderAdapter(this);
        ArrayList<PublisherOrderBean> publisherOrders = new ArrayList<>();
        PublisherOrderBean newOrder = new PublisherOrderBean("最新", "PublishTime");
        PublisherOrderBean hotOrder = new PublisherOrderBean("最热", "ViewCount");
        currentOrder = newOrder;
        publisherOrders.add(newOrder);
        publisherOrders.add(hotOrder);
        // The popup's list adapter may be null, so each step below reads the field again and
        // checks it before use.
        PublisherOrderAdapter.OrderListAdapter listAdapter = orderAdapter.listAdapter;
        if (listAdapter != null) {
            listAdapter.orders = publisherOrders;
        }
        listAdapter = orderAdapter.listAdapter;
        if (listAdapter != null) {
            listAdapter.selectedOrder = newOrder;
            listAdapter.notifyDataSetChanged();
        }
        // The popup adapter and its list adapter share the same listener instance.
        PublisherOrderListener orderListener = new PublisherOrderListener(this);
        orderAdapter.orderListener = orderListener;
        listAdapter = orderAdapter.listAdapter;
        if (listAdapter != null) {
            listAdapter.orderListener = orderListener;
        }
        loadPublisherHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zalsanix_publisher;
    }

    /**
     * Stores the info so the share button can use it later. The abstract view is hidden when the
     * memo is empty.
     */
    public static void showPublisherInfo(ZalsaNixPublisherActivity activity, PublisherInfoBean infoBean){
        activity.publisherInfo = infoBean;
        activity.mTitleView.setText(infoBean.getPublishingname());
        activity.mNameView.setText(infoBean.getPublishingname());
        // For example, a book count of 12 gives "上架: 12本".
        activity.mNumsView.setText(AppUtils.formatLocale("上架: %s本", infoBean.getBookcount()));
        activity.mAbstractView.setText(infoBean.getMemo());
        activity.mAbstractView.setVisibility(TextUtil.isEmpty(infoBean.getMemo())? View.GONE: View.VISIBLE);
    }
    public static void showCategories(ZalsaNixPublisherActivity activity, List<PublisherCategoryBean> categories){
        // A synthetic tag with id 0 is put before the loaded categories and preselected.
        PublisherCategoryBean all = new PublisherCategoryBean(0, "全部");
        ArrayList<PublisherCategoryBean> list = new ArrayList<>();
        list.add(all);
        list.addAll(categories);
        ArrayList<PublisherCategoryBean> selected = new ArrayList<>();
        selected.add(all);
        TagAdapter<PublisherCategoryBean> adapter = new PublisherCategoryAdapter(activity, list, selected);
        // Reload the books when a different category is chosen
        adapter.selectListener = tagSet -> {
            // Only the first entry of the selected set is read.
            PublisherCategoryBean categoryBean = (PublisherCategoryBean) tagSet.get(0);
            if (categoryBean == null) return;
            // Example: with categoryId at 0, a tap on category 7 sets it to 7 and calls
            // loadBooks(publisherId, "7", currentOrder value). A second tap on 7 returns here
            // without reloading.
            if (categoryBean.getCategoryid() == activity.categoryId)return;
            activity.categoryId = categoryBean.getCategoryid();
            activity.loadBooks(activity.publisherId, String.valueOf(activity.categoryId), activity.currentOrder.getValue());
        };
        activity.mFowView.setAdapter(adapter);
        ViewAnimator switcher = activity.mSwitcherView;
        // The switcher is null after unbind. Otherwise child 1 is shown only once the tags are in
        // place.
        if (switcher == null) return;
        switcher.setDisplayedChild(1);
    }

    /**
     * On the first call the ids and the order travel in the fragment arguments as "PID", "CID" and
     * "ORDER". On later calls the fragment's fields are overwritten, its list is emptied and page
     * goes back to 1. It reloads only if its adapter and list view already exist, and otherwise
     * the new values wait in its fields.
     */
    public final void loadBooks(String publisherId, String categoryId, String order) {
        if (bookFragment == null) {
            bookFragment = new ZalsaNixPublisherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PID", publisherId);
            bundle.putString("CID", categoryId);
            bundle.putString("ORDER", order);
            bookFragment.setArguments(bundle);
            FragmentManager fragmentManger = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManger.beginTransaction();
            transaction.replace(R.id.publisher_book_content, bookFragment);
            transaction.commit();
        } else {
            bookFragment.publisherId = publisherId;
            bookFragment.categoryId = categoryId;
            bookFragment.sortOrder = order;
            bookFragment.bookList.clear();
            bookFragment.page = 1;
            RecyclerView.Adapter adapter = bookFragment.adapter;
            if (adapter != null && bookFragment.mRecycleView != null) {
                adapter.notifyDataSetChanged();
                bookFragment.mRecycleView.reset();
                bookFragment.loadData(bookFragment.page);
            }
        }
    }
    public final void loadPublisherHome() {
        // publisherId is appended to the query string as it is.
        AppUtils.get(
                "V5",
                "https://api.reader.example/" + "m004/resource/api/press/home.html?id=" + publisherId,
                new PublisherHomeCallback(this));
    }

    @OnClick({
            R.id.publisher_finish,
            R.id.publisher_share,
            R.id.publisher_failure,
            R.id.publisher_order
    })
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.publisher_finish:{
                ActivityFinisher.finishWithSlideOut(this);
                break;
            }
            case R.id.publisher_share:{
                // Sharing needs the loaded info, so a tap before the home data arrives does
                // nothing.
                if (publisherInfo == null) return;
                String abs = publisherInfo.getMemo();
                String name = publisherInfo.getPublishingname();
                String url = AppUtils.formatLocale("https://reader.example/web/XinKeBook/Press?ID=%s", publisherInfo.getPublishingid());
                // When the memo is empty, the description falls back to the publisher name
                // followed by the share link.
                String des = TextUtil.isEmpty(abs)?AppUtils.formatLocale("【%s】 示例书城 %s", name, url):abs;
                ShareUtils.showShareBox(this, name, des, url);
                break;
            }
            case R.id.publisher_failure:{
                ViewAnimator switcher = mSwitcherView;
                if (switcher != null) {
                    switcher.setDisplayedChild(0);
                }
                loadPublisherHome();
                break;
            }
            case R.id.publisher_order:{
                DrawableUtils.setCompoundDrawable(mOrderView, getDrawable(R.drawable.state_arrowup_icon));
                // The list adapter's selection is reset to currentOrder each time, so the popup
                // always marks the order in force.
                PublisherOrderAdapter.OrderListAdapter listAdapter = orderAdapter.listAdapter;
                if (listAdapter != null) {
                    listAdapter.selectedOrder = currentOrder;
                    listAdapter.notifyDataSetChanged();
                }
                // A 30dp leftward shift, converted to pixels for showAsDropDown.
                int offsetX = AppUtils.dpToPx( -30);
                PopupWindow popupWindow = orderAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(view, offsetX, 0);
                }
                break;
            }
            default:break;
        }
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (mTitleView == null)return;
        // Show the toolbar title once the header starts collapsing
        mTitleView.setVisibility(i < 0?View.VISIBLE:View.GONE);
    }

}
