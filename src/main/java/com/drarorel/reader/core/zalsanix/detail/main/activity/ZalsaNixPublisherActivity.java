/*
 * Shows a publisher's detail page. init picks a random header colour, loads the two sort choices
 * into the order popup and requests the publisher's home data. The static bindInfo and
 * bindCategories fill the header and the category chips, then switch mSwitcherView to its content
 * child. loadBooks creates the book list fragment once and afterwards reloads it in place.
 * publisherId drives every request, publisherInfo gates sharing, and selectedOrder is restored
 * into the popup on each opening.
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

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherInfoBean;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherOrderBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixPublisherFragment;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.ui.base2.StatusBarActivity;
import app.callback2.UiCallback;
import app.zalsanix.detail.ZalsaNixPublisherListener;
import app.zalsanix.detail.ZalsaNixPublisherLoadCallback;
import app.launcher.ActivityFinisher;
import app.zalsanix.popup.PublisherOrderPopup;
import app.share.ShareUtils;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import app.util.AppUtils;

import image.ImageLoader;

import reader.catalog.PublisherCategoryAdapter;

import tagflow.TagAdapter;

public class ZalsaNixPublisherActivity extends StatusBarActivity implements AppBarLayout.OnOffsetChangedListener {

    public static final int INITIAL_INDEX = 0;

    @BindView(R.id.publisher_title)
    public TextView mTitleView;

    @BindView(R.id.publisher_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.publisher_name)
    public TextView mNameView;

    @BindView(R.id.publisher_nums)
    public TextView mNumsView;

    @BindView(R.id.publisher_abstract)
    public ExpandableTextView mAbstractView;

    @BindView(R.id.publisher_order)
    public TextView mOrderView;

    @BindView(R.id.publisher_appBar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.flow_content)
    public TagFlowLayout mFowView;
    @BindView(R.id.publisher_bg)
    public ImageView mPublisherBgView;

    /**
     * Colour resource ids; init resolves a random one through HtmlHighlighter.getColor for the
     * header background.
     */
    public int[] bgColors   = {
            R.color.c2ea5c0,
            R.color.c29c0ac,
            R.color.cd4826f,
            R.color.c6e6190,
            R.color.c6aa790};

    /**
     * Taken from the intent in init and used to build the home request URL on every fetch and
     * retry.
     */
    public String publisherId;
    public int    pageIndex;

    public ZalsaNixPublisherFragment fragment;

    /**
     * Set only by bindInfo; the share click ignores taps while it is null.
     */
    public PublisherInfoBean   publisherInfo;
    public PublisherOrderPopup orderAdapter;

    /**
     * Pushed into the popup adapter as its selection each time the order popup is opened.
     */
    public PublisherOrderBean selectedOrder;

    /**
     * The id is read and the popup prepared before fetchPublisherHome, which is called last.
     */
    @Override
    public void init() {
        publisherId = getIntent().getStringExtra("");

        mAppBarLayout.addOnOffsetChangedListener(this);

        int[] colors = bgColors;
        Random random = new Random();
        // The index runs from 0 to colors.length - 1, so each of the five ids can be chosen; for
        // example 0 gives R.color.c2ea5c0.
        mPublisherBgView.setBackgroundColor(HtmlHighlighter.getColor(this, colors[random.nextInt(colors.length)]));

        orderAdapter = new PublisherOrderPopup(this);
        PublisherOrderBean publish = new PublisherOrderBean("", "PublishTime");
        PublisherOrderBean count = new PublisherOrderBean("", "ViewCount");

        // selectedOrder, the list entry and adapter.selected all hold the same publish instance.
        selectedOrder = publish;

        List<PublisherOrderBean> items = new ArrayList<>();
        items.add(publish);
        items.add(count);

        PublisherOrderPopup.PublisherOrderAdapter adapter = orderAdapter.adapter;
        // A null adapter skips the items and the selection, but the listener wiring and the fetch
        // still run.
        if (adapter != null) {
            adapter.items = items;
        }

        //select first
        if (adapter != null) {
            adapter.selected = publish;
            adapter.notifyDataSetChanged();
        }

        // The listener is shared by the popup callback and the adapter holder, so both report to
        // one handler bound to this activity.
        ZalsaNixPublisherListener listener = new ZalsaNixPublisherListener(this);
        orderAdapter.callback = listener;
        PublisherOrderPopup.PublisherOrderAdapter popupAdapter = orderAdapter.adapter;
        if (popupAdapter != null) {
            popupAdapter.holder = listener;
        }
        fetchPublisherHome();
    }

    /**
     * On the first call the fragment receives pid, tag and order as arguments and is committed
     * with state loss allowed, so a call after the state is saved does not throw. Later calls
     * overwrite the same fields on the existing fragment.
     */
    public final void loadBooks(String pid, String tag, String order) {
        if (fragment == null) {

            fragment = new ZalsaNixPublisherFragment();

            Bundle arg = new Bundle();
            arg.putString("PID", pid);
            arg.putString("", tag);
            arg.putString("ORDER", order);
            fragment.setArguments(arg);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.publisher_book_content, fragment).commitAllowingStateLoss();
        } else {
            // reuse the fragment and reload from the first page
            fragment.pid = pid;
            fragment.tag = tag;
            fragment.sortOrder = order;
            // Emptying items and setting page 1 restarts paging for the new filter; without it,
            // results from the old filter would stay and the next page number would carry over.
            fragment.items.clear();
            fragment.currentPage = 1;
            RecyclerView.Adapter adapter = fragment.adapter;
            // Before the fragment has its adapter and list view, only the fields are updated and
            // no page is requested here.
            if (adapter != null && fragment.mRecycleView != null) {
                adapter.notifyDataSetChanged();
                fragment.mRecycleView.reset();
                fragment.loadPage(fragment.currentPage);
            }
        }
    }

    /**
     * Saves info for sharing, shows the publishing name in both the title and the name view, and
     * hides the abstract when the memo is blank.
     */
    public static void bindInfo(ZalsaNixPublisherActivity activity, PublisherInfoBean info) {
        activity.publisherInfo = info;
        activity.mTitleView.setText(info.getPublishingname());
        activity.mNameView.setText(info.getPublishingname());
        activity.mNumsView.setText(AppUtils.formatLocale("", info.getBookcount()));
        activity.mAbstractView.setText(info.getMemo());
        activity.mAbstractView.setVisibility(AppUtils.isBlank(info.getMemo()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Prepends an "all" entry with id 0 and marks it selected, so the chip row always has at least
     * one chip. The switcher then moves to child 1.
     */
    public static void bindCategories(ZalsaNixPublisherActivity activity, List<PublisherCategoryBean> cats) {
        Objects.requireNonNull(activity);
        List<PublisherCategoryBean> source = new ArrayList<>();
        PublisherCategoryBean all = new PublisherCategoryBean(0, "");
        source.add(all);
        source.addAll(cats);

        List<PublisherCategoryBean> selected = new ArrayList<>();
        selected.add(all);

        TagAdapter adapter = new PublisherCategoryAdapter(activity, source, selected);
        adapter.listener = new UiCallback(activity, 22);
        activity.mFowView.setAdapter(adapter);
        if (null != activity.mSwitcherView) activity.mSwitcherView.setDisplayedChild(1);
    }

    /**
     * ImageLoader.buildUrl assembles the request address from publisherId and the relative path.
     * postApi delivers the result to a ZalsaNixPublisherLoadCallback bound to this activity.
     */
    public final void fetchPublisherHome() {
        AppUtils.postApi("", ImageLoader.buildUrl(publisherId, "publisherId", "",
                "m004/resource/api/press/home.html?id=", publisherId), new ZalsaNixPublisherLoadCallback(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zalsanix_publisher;
    }

    /**
     * One handler for the four click targets, chosen by view id.
     */
    @OnClick({R.id.publisher_order, R.id.publisher_finish, R.id.publisher_share, R.id.publisher_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.publisher_order: {
                // Switches the order view to the up-arrow icon as the popup opens; this method
                // never switches it back.
                ViewUtils.setDrawableRight(mOrderView, ViewUtils.getDrawable(this, R.drawable.state_arrowup_icon));
                PublisherOrderPopup.PublisherOrderAdapter adapter = orderAdapter.adapter;
                if (adapter != null) {
                    adapter.selected = selectedOrder;
                    adapter.notifyDataSetChanged();
                }
                // -30 dp in pixels; at density 2.0 this is about -60 px, shifting the drop-down
                // left of the order view.
                int offset = DensityUtils.dp2px(this, -30.0F);
                PopupWindow popupWindow = orderAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(view, offset, 0);
                }
                break;
            }
            case R.id.publisher_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.publisher_failure:
                // Returns the switcher to child 0 and repeats the request, so the failure view
                // acts as a retry.
                if (null != this.mSwitcherView) this.mSwitcherView.setDisplayedChild(0);
                fetchPublisherHome();
                break;
            case R.id.publisher_share:
                // Without bound info there is nothing to share. A blank memo is replaced by a
                // formatted text built from the name and the link.
                if (null != publisherInfo) {
                    String  memo = publisherInfo.getMemo();
                    String  name = publisherInfo.getPublishingname();
                    String share = AppUtils.formatLocale("https://read.reader.example/web/XinKeBook/Press?ID=%s", publisherInfo.getPublishingid());
                    ShareUtils.showShareBox(this, name, AppUtils.isBlank(memo) ? AppUtils
                            .formatLocale("", name, share) : memo, share);
                }
                break;
        }
    }

    /**
     * A negative offset means the app bar has started collapsing, so the title shows; at 0, fully
     * expanded, it is hidden.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (null != mTitleView) mTitleView.setVisibility(verticalOffset < 0 ? View.VISIBLE : View.GONE);
    }

}
