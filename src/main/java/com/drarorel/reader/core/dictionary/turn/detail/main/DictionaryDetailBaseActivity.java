/*
 * Declares the view fields and callbacks shared by the dictionary detail screens, and routes two
 * broadcast actions to those callbacks. The matching binding class fills the fields when the
 * layout is bound and nulls them when it unbinds. ActionReceiver reads the action of each
 * broadcast it gets and calls onLoginSucceeded or onBuyRequested, which subclasses implement, on
 * the enclosing activity.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.DictionaryDetailInfoBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ui.base2.StatusBarActivity;

/**
 * 词典详情页基类
 */
public abstract class DictionaryDetailBaseActivity extends StatusBarActivity {

    /**
     * 整体背景
     */
    @BindView(R.id.dictionary_detail_bg)
    public ImageView mBgView;
    /**
     * 标题
     */
    @BindView(R.id.dictionary_detail_title)
    public TextView mTitleView;
    /**
     * 收藏按钮图标
     */
    @BindView(R.id.dictionary_detail_collect_icon)
    public ImageView mCollectIconView;
    /**
     * 分享按钮图标
     */
    @BindView(R.id.dictionary_detail_share_icon)
    public ImageView mShareIconView;
    /**
     * 进度转换器
     */
    @BindView(R.id.dictionary_detail_switcher)
    public ViewAnimator mSwitcherView;
    /**
     * 封面
     */
    @BindView(R.id.dictionary_detail_cover)
    public ImageView mCoverView;
    /**
     * 书名
     */
    @BindView(R.id.dictionary_detail_name)
    public TextView mNameView;
    /**
     * 所属经典
     */
    @BindView(R.id.dictionary_detail_classic)
    public TextView mClassicView;
    /**
     * 著者信息
     */
    @BindView(R.id.dictionary_detail_author)
    public TextView mAuthorView;
    /**
     * 现价
     */
    @BindView(R.id.dictionary_detail_real_price)
    public TextView mRealPriceView;
    /**
     * 原价
     */
    @BindView(R.id.dictionary_detail_original_price)
    public TextView mOriginalPriceView;
    /**
     * 出版社信息
     */
    @BindView(R.id.dictionary_detail_publish)
    public TextView mPublishView;
    /**
     * 检索提示信息
     */
    @BindView(R.id.dictionary_detail_search_notice)
    public TextView mSearchNoticeView;
    /**
     * 可折叠的布局
     */
    @BindView(R.id.dictionary_detail_appBar)
    public AppBarLayout mAppBarLayout;
    /**
     * 顶部分类栏
     */
    @BindView(R.id.dictionary_detail_tabs)
    public TabLayout mTaberLayout;
    /**
     * 分页视图
     */
    @BindView(R.id.dictionary_detail_vp)
    public ViewPager mViewPager;
    /**
     * 管理购买底栏的切换器
     */
    @BindView(R.id.dictionary_detail_bottom_switcher)
    public ViewAnimator mBuySwitcherView;
    /**
     * 加入书架
     */
    @BindView(R.id.dictionary_detail_add_bookshelf)
    public TextView mAddBookShelfView;
    /**
     * 阅读
     */
    @BindView(R.id.dictionary_detail_read)
    public TextView mReadView;

    /**
     * Implemented by subclasses. Nothing in this class calls this method or
     * onDictionaryInfoUpdated, so when each runs is decided elsewhere.
     */
    public abstract void onDictionaryInfoLoaded(DictionaryDetailInfoBean mInfo);

    public abstract void onDictionaryInfoUpdated(DictionaryDetailInfoBean mInfo);

    /* 登录已完成 */
    public abstract void onLoginSucceeded();

    /* 收到购买广播 */
    public abstract void onBuyRequested();

    /**
     * Not static, so each receiver is tied to one activity instance, and its calls land on that
     * activity's overrides.
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action is ignored. This check must stay, because a switch on
            // a null string throws a NullPointerException.
            if (intent.getAction() != null) {
                // Action strings are matched exactly; any other action falls through the switch
                // and does nothing.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "com.drarorel.reader.user.login.success":
                        onLoginSucceeded();
                        break;

                    case "com.drarorel.reader.dictionary.buy":
                        onBuyRequested();
                        break;
                }
            }
        }
    }
}
