/*
 * Detail screen for a single dictionary. init registers a local receiver for purchase and login
 * broadcasts, reads the book id from the intent, refreshes the bookshelf button and requests the
 * reference info, whose response is handled by DictionaryInfoCallback. onDictionaryInfoLoaded
 * fills the header, cover and prices and then either builds the two content tabs at once or posts
 * a permission check first. detailBean, coverUrl and the parsed class fields are set there and
 * read by the click handlers, most of which do nothing while detailBean is still null.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import androidx.fragment.app.FragmentPagerAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.TEM.DictionaryDetailInfoBean;
import com.drarorel.reader.core.dictionary.turn.detail.subs.DictionaryDetailEntryFragment;
import com.drarorel.reader.core.dictionary.turn.detail.subs.DictionaryDetailTextsFragment;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySingleSearchActivity;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.list.CommonUtils;
import app.callback2.ActionCallback;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.ViewUtils;
import app.download.DownloadUtils;
import app.image.palette.PaletteRequestBuilder;
import app.launcher.ActivityLauncher;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.pay.PayLauncher;
import app.dictionary4.CoverAnimator;
import app.dictionary4.DictionaryInfoCallback;
import app.dictionary4.PermissionCheckCallback;
import app.share.ShareBox;
import support.SupportDeviceDialog;
import image.ImageLoader;
import common.ImageUtils;

import java.util.ArrayList;

public class DictionaryDetailActivity extends DictionaryDetailBaseActivity implements AppBarLayout.OnOffsetChangedListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Tab order is fixed by insertion in onDictionaryInfoUpdated: entries at position 0 and texts
     * at position 1; the pager adapter reads this list directly.
     */
    public ArrayList<Fragment> fragments;

    public String bookId;
    public String coverUrl;
    /**
     * classCode, parentName and parentCode stay null unless the classification strings have at
     * least two levels; the classic click checks them before navigating.
     */
    public String classCode;
    public String parentName;
    public String parentCode;
    public DictionaryDetailInfoBean detailBean;
    /**
     * Registered in init and unregistered in onDestroy, so it only receives broadcasts while this
     * activity exists.
     */
    public ActionReceiver receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_detail;
    }

    @Override
    public void init() {
        IntentFilter filter = new IntentFilter();
        receiver = new ActionReceiver();
        filter.addAction("com.drarorel.reader.dictionary.buy");
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, receiver, filter);
        bookId = getIntent().getStringExtra("");
        mAppBarLayout.addOnOffsetChangedListener(this);
        // Called here as well as on login so the bookshelf button reflects any existing download
        // record before the info request returns.
        onLoginSucceeded();
        loadReferenceInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, receiver);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffSet) {
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so the
        // title bar text appears only once the header starts scrolling away.
        if (mTitleView != null)
            mTitleView.setVisibility((verticalOffSet < 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDictionaryInfoLoaded(DictionaryDetailInfoBean detailInfoBean) {
        // The info response can arrive after the user has left; isFinishing stops it touching
        // views that are being torn down.
        if (isFinishing()) return;
        detailBean = detailInfoBean;
        mShareIconView.setImageResource(R.drawable.action_bar_icon_share);
        mCollectIconView.setImageResource(R.drawable.action_bar_icon_star_c);
        if (!AppUtils.anyBlank(detailBean.getCLSCODE(), detailBean.getCLSNAME())) {
            String rawSorted = detailBean.getCLSCODE();
            String rawTitle = detailBean.getCLSNAME();
            // Only the first group before the pipe is used, and only when both strings contain a
            // pipe.
            if (rawSorted.contains("|") && rawTitle.contains("|")) {
                rawSorted = rawSorted.split("\\|")[0];
                rawTitle = rawTitle.split("\\|")[0];
            }
            String[] codes = rawSorted.split(";");
            String[] titles = rawTitle.split(";");
            // Code and title paths are read from their own ends, so their last two levels are
            // used. For CLSCODE A;A1;A12 and CLSNAME Lang;Words;Terms, classCode is A12,
            // parentCode A1, parentName Words and the label shows Terms. A single-level path
            // leaves the fields unset.
            if (codes.length > 1 && titles.length > 1) {
                classCode = codes[codes.length - 1];
                parentName = titles[titles.length - 2];
                parentCode = codes[codes.length - 2];
                String lastTitle = titles[titles.length - 1];
                mClassicView.setText(lastTitle);
            }
        }

        String coverBookId = detailInfoBean.getBOOK_ID();
        coverUrl = ImageLoader.buildUrl(coverBookId, "code", "https://img.reader.example/crfdpic/small/",
                coverBookId, "fm_small.jpg");
        RequestBuilder<Drawable> request = CommonUtils.loadResourceRequest(R.mipmap.default_cover,
                Glide.with(this).load(coverUrl));
        // The palette builder, keyed by the cover URL and given mBgView, is attached as the Glide
        // listener before into so it observes this load.
        PaletteRequestBuilder<Drawable> palette = PaletteRequestBuilder.fromKey(coverUrl);
        palette.addStep(4);
        palette.addView(mBgView);
        request.listener(palette);
        request.into(mCoverView);
        mNameView.setText(AppUtils.joinWithBullet(detailBean.getTITLE_PROPER(), detailBean.getTITLE_VOL()));
        mTitleView.setText(AppUtils.joinWithBullet(detailBean.getTITLE_PROPER(), detailBean.getTITLE_VOL()));
        mAuthorView.setText(detailBean.getAUTHOR());
        mPublishView.setText(detailInfoBean.getPUBLISHER());

        // Free is decided by exact string match: activity type 2 or an original price of exactly
        // 0.00. A free book hides the prices and moves the buy switcher to child 1, the same child
        // onBuyRequested shows after a purchase.
        if ("2".equals(detailInfoBean.getActivityType()) || "0.00".equals(detailInfoBean.getONPRICE())) {
            mRealPriceView.setText("");
            mOriginalPriceView.setVisibility(View.GONE);
            if (mBuySwitcherView != null)
                mBuySwitcherView.setDisplayedChild(1);
        } else {
            // A discount applies only for activity type 1 with a discount price other than -1;
            // then the original price is also shown and struck through.
            if ("1".equals(detailInfoBean.getActivityType()) && !"-1".equals(detailInfoBean.getDISPRICE())) {
                mOriginalPriceView.setVisibility(View.VISIBLE);
                mRealPriceView.setText(AppUtils.formatLocale("", detailBean.getDISPRICE()));
                mOriginalPriceView.setText(AppUtils.formatLocale("", detailBean.getONPRICE()));
                // The strike flag is ORed into the existing paint flags so anti-aliasing and other
                // flags already set are kept.
                mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mOriginalPriceView.setVisibility(View.GONE);
                mRealPriceView.setText(AppUtils.formatLocale("", detailBean.getONPRICE()));
            }
        }
        mSearchNoticeView.setText(AppUtils.formatLocale("", detailInfoBean.getNUM_ENTRY()));

        // No permission check is needed when nobody is logged in or the book is free; the content
        // is shown and the tabs built immediately. Otherwise the check posts the book id, product
        // type 4 and the user name, and PermissionCheckCallback receives this activity and the
        // same bean.
        if (AppUtils.isBlank(UserPrefs.getLoginName()) || "2".equals(detailInfoBean.getActivityType()) || "0.00".equals(detailInfoBean.getONPRICE())) {
            if (mSwitcherView != null) {
                mSwitcherView.setDisplayedChild(1);
            }
            onDictionaryInfoUpdated(detailInfoBean);
        } else {
            JSONObject postJson = new JSONObject();
            postJson.put("productcode", detailInfoBean.getBOOK_ID());
            postJson.put("producttype", "4");
            postJson.put("username", UserPrefs.getLoginName());
            AppUtils.postJsonMediaType("", "https://api.reader.example/m003/permis/check.action", postJson.toJSONString(), new PermissionCheckCallback(this, detailInfoBean));
        }
    }

    @Override
    public void onDictionaryInfoUpdated(DictionaryDetailInfoBean detailInfoBean) {
        if (isFinishing()) return;
        // The first child of the tab layout is the strip that holds the tab views; dividers are
        // set on it to appear between tabs, with 40 px padding.
        LinearLayout linearLayout = (LinearLayout) mTaberLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(40);
        linearLayout.setDividerDrawable(getDrawable(R.drawable.tab_divider_vertical));

        fragments = new ArrayList<>();
        Fragment entryFragment = new DictionaryDetailEntryFragment();
        Bundle entryArgs = new Bundle();
        entryArgs.putString("", detailInfoBean.getBOOK_ID());
        entryArgs.putString("TITLE", detailInfoBean.getTITLE_PROPER());
        entryFragment.setArguments(entryArgs);
        fragments.add(entryFragment);
        Fragment textsFragment = new DictionaryDetailTextsFragment();
        Bundle textsArgs = new Bundle();
        textsArgs.putString("", detailInfoBean.getBOOK_ID());
        textsArgs.putString("TITLE",
                AppUtils.joinWithBullet(detailInfoBean.getTITLE_PROPER(), detailInfoBean.getTITLE_VOL()));
        textsFragment.setArguments(textsArgs);
        fragments.add(textsFragment);

        DictionaryDetailPagerAdapter pagerAdapter = new DictionaryDetailPagerAdapter(getSupportFragmentManager());

        String totalText = AppUtils.formatLocale("", detailInfoBean.getNUM_ENTRY());
        String existText = "";
        // The second tab's title stays empty when the count is 0 or blank, and is a formatted
        // count otherwise.
        if (!"0".equals(detailInfoBean.getNUM_ENTRY_S()) && !AppUtils.isBlank(detailInfoBean.getNUM_ENTRY_S()))
            existText = AppUtils.formatLocale("", detailInfoBean.getNUM_ENTRY_S());
        // titles must be set before setAdapter, because getCount reads its length; two titles give
        // two pages.
        pagerAdapter.titles = new String[]{totalText, existText};
        mViewPager.setAdapter(pagerAdapter);
        mTaberLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onLoginSucceeded() {
        // A first row in the download records for this user and book means it is already on the
        // bookshelf, which decides both the icon and the label.
        Cursor cursor = DownloadUtils.queryByKey(
                UserPrefs.getLoginName(), bookId);

        ViewUtils.setDrawableTop(mAddBookShelfView, getDrawable(
                cursor.moveToFirst() ? R.drawable.icon_dictionary_added_bookshelf :
                        R.drawable.icon_dictionary_add_bookshelf));
        mAddBookShelfView.setText(cursor.moveToFirst() ? "" : "");
    }

    @Override
    public void onBuyRequested() {
        // Runs the same lookup as onLoginSucceeded; when the book is now recorded, the bookshelf
        // button is marked added and the buy area switches to child 1. With no record nothing
        // changes.
        Cursor cursor = DownloadUtils.queryByKey(
                UserPrefs.getLoginName(), bookId);
        if (cursor.moveToFirst()) {
            mAddBookShelfView.setText("");
            ViewUtils.setDrawableTop(mAddBookShelfView,
                    getDrawable(R.drawable.icon_dictionary_added_bookshelf));
            if (mBuySwitcherView != null)
                mBuySwitcherView.setDisplayedChild(1);
        }
    }

    public final void addToBookshelf(DictionaryDetailInfoBean detailInfoBean) {
        // Not logged in opens the login screen; a null bean, before info has loaded, does nothing.
        if (UserPrefs.isLoggedIn()) {
            if (detailInfoBean != null) {
                Cursor cursor = DownloadUtils.queryByKey(
                        UserPrefs.getLoginName(), bookId);
                // The enqueue happens only when no record exists, so repeated taps do not queue
                // the same book twice. The lookup uses the book id from the intent, while the
                // enqueue uses the id from the bean.
                if (!cursor.moveToFirst()) {
                    String bookId = detailInfoBean.getBOOK_ID();
                    String bookName = AppUtils.joinWithBullet(detailInfoBean.getTITLE_PROPER(), detailInfoBean.getTITLE_VOL());
                    DownloadUtils.enqueueDownload(UserPrefs.getLoginName(), bookId, bookName,
                            2, 2, 1005);
                    mAddBookShelfView.setText("");
                    ViewUtils.setDrawableTop(mAddBookShelfView, getDrawable(R.drawable.icon_dictionary_added_bookshelf));
                    // The queue-change broadcast lets other screens refresh their download lists
                    // after this enqueue.
                    AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.file.queues.change");
                }
                cursor.close();
            }
        } else {
            ActivityLauncher.launchLogin(this);
        }
    }

    /**
     * Posts the book id with type 0; called from init and again from the failure view after the
     * switcher is reset to child 0.
     */
    public final void loadReferenceInfo() {
        JSONObject object = ImageUtils.jsonOf("bookid", bookId);
        object.put("type", 0);
        AppUtils.postJsonMediaType("", "https://api.reader.example/m003/refer/info.action", object.toJSONString(),
                new DictionaryInfoCallback(this));
    }

    @OnClick({R.id.dictionary_detail_finish, R.id.dictionary_detail_collect, R.id.dictionary_detail_share, R.id.dictionary_detail_cover, R.id.dictionary_detail_classic, R.id.dictionary_detail_support_device, R.id.dictionary_detail_search_layout, R.id.dictionary_detail_failure, R.id.dictionary_detail_add_bookshelf, R.id.dictionary_detail_read, R.id.dictionary_detail_free_read, R.id.dictionary_detail_buy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.dictionary_detail_free_read:
            // Free read and read go to the same entry screen, using the bean converted by
            // toDDB0001.
            case R.id.dictionary_detail_read:
                if (detailBean != null)
                    ActivityLauncher.launchDictionaryEntry(this, detailBean.toDDB0001());
                break;
            case R.id.dictionary_detail_failure:
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(0);
                loadReferenceInfo();
                break;
            case R.id.dictionary_detail_add_bookshelf:
                addToBookshelf(detailBean);
                break;
            case R.id.dictionary_detail_buy:
                if (detailBean != null) {
                    // Purchase opens the pay flow built from the bean's HB0 data, with an
                    // ActionCallback carrying request code 17; a logged-out user is sent to login
                    // instead.
                    if (UserPrefs.isLoggedIn())
                        PayLauncher.launchByType(this.getSupportFragmentManager(),
                                PayParams.fromHb(detailBean.toHB0Data()),
                                new ActionCallback(DictionaryDetailActivity.this, 17));
                    else
                        ActivityLauncher.launchLogin(this);
                }
                break;
            case R.id.dictionary_detail_search_layout:
                String bookId = this.detailBean != null ? this.detailBean.getBOOK_ID() : null;
                if (bookId != null) {
                    Intent intent = new Intent(this, DictionarySingleSearchActivity.class);
                    intent.putExtra("BOOK_ID", bookId);
                    startActivity(intent);
                }
                break;
            case R.id.dictionary_detail_support_device:
                SupportDeviceDialog deviceDialog = new SupportDeviceDialog();
                deviceDialog.host = "mall.reader.example/reference/index.aspx";
                deviceDialog.show(getSupportFragmentManager());
                break;
            case R.id.dictionary_detail_cover:
                ActivityLauncher.launchZalsaNixDetailPhoto(this, coverUrl);
                break;
            case R.id.dictionary_detail_collect:
                if (detailBean != null) {
                    if (UserPrefs.isLoggedIn()) {
                        // The loading animation starts before the collection request, and the
                        // CoverAnimator passed to showProcessBox is given the same icon. The key
                        // hashes login name, book id and the type 10 string together, so one user
                        // and book always give the same key.
                        AppUtils.startLoadingAnimation(mCollectIconView);
                        CollectionModel model = new CollectionModel();
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(detailBean.getBOOK_ID());
                        model.setTitle(AppUtils.joinWithBullet(
                                detailBean.getTITLE_PROPER(), detailBean.getTITLE_VOL()));
                        model.setType(10);
                        model.setKey(DensityUtils.hash(
                                UserPrefs.getLoginName() + detailBean.getBOOK_ID() + "10"));
                        model.setAction("add");
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                        model.setExtendField(detailBean.getPUBLISHER());
                        AppUtils.showProcessBox(this, model, new CoverAnimator(this, mCollectIconView));
                    } else {
                        ActivityLauncher.launchLogin(this);
                    }
                }
                break;
            case R.id.dictionary_detail_share:
                if (detailBean != null) {
                    String title = AppUtils.joinWithBullet(detailBean.getTITLE_PROPER(), detailBean.getTITLE_VOL());
                    String content = AppUtils.formatLocale("", detailBean.getNUM_ENTRY());
                    // The share URL is the article page with the book id substituted, and the text
                    // is the formatted entry count.
                    String url = AppUtils.formatLocale("https://read.reader.example/node/dict/article/%s.html", detailBean.getBOOK_ID());
                    ShareBox shareBox = ShareBox.create(this);
                    shareBox.title = title;
                    shareBox.text = content;
                    shareBox.url = url;
                    shareBox.prepare();
                    shareBox.show();
                }
                break;
            case R.id.dictionary_detail_classic:
                // Navigation to the parent classification needs all three values parsed in
                // onDictionaryInfoLoaded; otherwise the tap is ignored.
                if (!AppUtils.anyBlank(classCode, parentName, parentCode))
                    ActivityLauncher.launchDictionaryTopClassifySelected(
                            this, parentName, parentCode, classCode);
                break;
            case R.id.dictionary_detail_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            default:
                break;
        }
    }

    /**
     * Inner class so getItem can read the activity's fragments list; titles and fragments are
     * parallel by position.
     */
    public class DictionaryDetailPagerAdapter extends FragmentPagerAdapter {

        public String[] titles;

        public DictionaryDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 until titles is assigned, so a pager bound early shows no pages instead of
            // indexing a null array.
            return (titles == null) ? 0 : titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
