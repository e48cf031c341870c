/*
 * Shows the detail page of one book, identified by an inherited sku. onViewCreated sets up a
 * three-column grid and calls loadBookDetail, which requests the book over HTTP; the loader's
 * callback fills the header views, the price block and the download buttons, and builds list
 * entries in items, which the adapter shares. fillContentItems later appends recommendation,
 * hand-picked and publishing sections to that same list. A Handler reposts refreshPrice once a
 * minute while a free or discounted sale is running. An inherited download cursor drives the PDF
 * and EPUB button states on resume and on refresh.
 */
package com.drarorel.reader.core.think.subs;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0000;
import com.drarorel.reader.bean.PDD.PDD0100;
import com.drarorel.reader.bean.PDD.PDD0200;
import com.drarorel.reader.bean.PDD.PDD0300;
import com.drarorel.reader.bean.PDD.PDD0400;
import com.drarorel.reader.bean.PDD.PDD0500;
import com.drarorel.reader.bean.PDD.PDD0600;
import com.drarorel.reader.bean.PDD.PDD0700;
import com.drarorel.reader.bean.PDD.PDD0800;
import com.drarorel.reader.core.think.bean.TST0001;
import com.drarorel.reader.core.think.bean.ThinkBookInfoBean;
import com.drarorel.reader.core.think.bean.ThinkCatalogBean;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.monitor.library.view.MonitorView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import util.StringUtil;
import lib.image.load.request.DrawableRequest;
import lib.kit.tools.common.TextHelper;
import com.lanvarix.utils.library.ToastUtils;
import lib.progress.click.listener.ProgressClickListener;
import lib.reader.app.feature.book.data.BookInfoHttpCallback;
import lib.reader.app.feature.book.data.BookInfoLoader;
import app.fragment.ButterKnifeFragment;
import lib.reader.app.feature.book.view.CollectCallback;
import lib.reader.app.feature.book.view.SpaceDecoration;
import lib.reader.app.feature.book.view.adapter.BookDetailAdapter;
import lib.reader.app.feature.common.helper.util.BookUtils;
import lib.reader.app.feature.purchase.dialog.PurchaseDialog;
import app.launcher.ActivityFinisher;
import lib.reader.app.system.download.DownloadDbHelper;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ZalsaNixDetailFragment extends ButterKnifeFragment implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.pin_de_detail_content)
    public MonitorView mContent;
    @BindView(R.id.pin_de_cover)
    public ImageView mCoverView;
    @BindView(R.id.pin_de_bg)
    public ImageView mBgView;
    @BindView(R.id.pin_de_title)
    public TextView mTitleView;
    @BindView(R.id.pin_de_classic)
    public TextView mClassicView;
    @BindView(R.id.pin_de_classic_divider)
    public TextView mClassicDividerView;
    @BindView(R.id.pin_de_have_audio)
    public ImageView mHaveAudioSign;
    @BindView(R.id.pin_de_author)
    public TextView mAuthorView;
    @BindView(R.id.pin_de_expand_abstract)
    public ExpandableTextView mAbstractView;
    @BindView(R.id.pin_de_detail_virtual_price)
    public TextView mOriginalPriceView;
    @BindView(R.id.pin_de_detail_price)
    public TextView mRealPriceView;
    @BindView(R.id.pin_de_detail_activity)
    public TextView mNoticeView;
    @BindView(R.id.pin_de_download_pdf)
    public DownloadProgressButton mDownloadPdf;
    @BindView(R.id.pin_de_download_epub)
    public DownloadProgressButton mDownloadEPub;
    @BindView(R.id.pin_de_collect_icon)
    public ImageView mCollectIconView;
    @BindView(R.id.abstract_top_title)
    public TextView mAbstractTopTitle;
    @BindView(R.id.abstract_top_icon)
    public ImageView mAbstractTopIcon;
    @BindView(R.id.pin_de_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.title_abstract)
    public TextView mTopTitleView;
    @BindView(R.id.barLayout)
    public AppBarLayout mBarLayout;
    @BindView(R.id.share_pin_de)
    public ImageView mShareIconView;

    /**
     * Entries in display order; the adapter is given this same list, so anything appended later
     * shows up after notifyDataSetChanged.
     */
    public ArrayList<PDD0000> items;
    /**
     * Source lists for the two recommendation sections that fillContentItems reads; either may be
     * null, which skips its section.
     */
    public List<PDD0400> recommendList, selectedList;
    public BookDetailAdapter adapter;
    /**
     * Set only once onBookLoaded runs; click handlers and fillContentItems check it for null
     * before use.
     */
    public ThinkBookInfoBean bookInfo;

    /**
     * Pixel values for 6 dp and 10 dp, set in onViewCreated; they stay 0 when the fragment has no
     * context then.
     */
    public int paddingSmall, paddingLarge;
    /**
     * Set by updatePriceDisplay while a free-download window is open; onBookLoaded reads it right
     * after that call to choose the purchase dialog mode.
     */
    public boolean isFreeSaleActive;


    public Handler handler;
    /**
     * Runnable for refreshPrice, posted on handler so the price and countdown text refresh once a
     * minute.
     */
    public Runnable priceRefresher;

    /**
     * Creates handler and priceRefresher together whenever either is missing, so a call after
     * onDestroy has cleared handler gets a new pair. The no-argument Handler binds to the calling
     * thread's Looper.
     */
    public final Handler ensureHandler() {
        if (handler == null || priceRefresher == null) {
            handler = new Handler();
            priceRefresher = this::refreshPrice;
        }
        return handler;
    }


    /**
     * Requeries the download cursor and pushes the first row's type, status and percentage into
     * the matching button. Unlike onResume it calls requery first, so it picks up rows changed
     * since the cursor was opened.
     */
    public void refreshDownloadStatus() {
        if (!hasCursor()) {
            return;
        }

        cursor.requery();

        if (cursor.moveToFirst()) {
            long total = cursor.getLong(totalColumn);
            long progress = cursor.getLong(downloadedColumn);
            // A total of -1 means the size is not known yet, so 0% is shown. Otherwise, for
            // example, 500 of 2000 bytes gives 500 * 100 / 2000 = 25.
            int ratio = total == -1 ? 0 : (int) (progress * 100 / total);
            updateDownloadButton(cursor.getString(typeColumn), cursor.getInt(statusColumn), ratio);
        }
    }


    /**
     * Maps a DownloadManager status onto the button's three states: 2 for finished, 0 for failed,
     * and 1 with a percentage for any other status, including pending and paused.
     */
    public final void updateDownloadState(DownloadProgressButton button, int state, int progress) {
        switch (state) {
            case DownloadManager.STATUS_SUCCESSFUL:
                // 文件下载完成
                button.setState(2);
                break;
            case DownloadManager.STATUS_FAILED:
                // 文件下载失败
                button.setState(0);
                break;
            default:
                // 文件下载中
                button.setState(1);
                button.setProgress(progress);
                break;
        }
    }

    /**
     * Chooses one of three price layouts, checked in this order: a free-download window, then an
     * app-sale window, then the plain real price. In both sale branches the struck-through
     * original price and a countdown notice are shown, and a refresh is posted 60 000 ms ahead.
     * When formatRemainingTime reports the end, the pending refresh is removed and the plain-price
     * layout is used. Only the free branch sets isFreeSaleActive.
     */
    public final void updatePriceDisplay(ThinkBookInfoBean bean) {
        if (AppUtils.isWithinValidity(bean.getIsFreeDownload(), bean.getFreeDownloadStartTime(), bean.getFreeDownloadEndTime())) {//免费活动
            isFreeSaleActive = true;
            mRealPriceView.setText("免费");
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", bean.getRealPrice()));
            mOriginalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            long ts = AppUtils.parseDateTime(bean.getFreeDownloadEndTime());
            // A window that is still valid by its dates but whose countdown has reached the end
            // text is treated as finished, which also ends the one-minute refresh chain.
            if ("活动结束".equals(formatRemainingTime(System.currentTimeMillis(), ts))) {//活动结束
                isFreeSaleActive = false;
                ensureHandler().removeCallbacks(priceRefresher);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", bean.getRealPrice()));
                mOriginalPriceView.setVisibility(View.GONE);
                mNoticeView.setVisibility(View.GONE);
            } else {
                mNoticeView.setText(AppUtils.formatLocale("限时免费：剩余%s", formatRemainingTime(System.currentTimeMillis(), ts)));
                // Each run of refreshPrice comes back here and posts itself again, so the text
                // keeps updating until the sale ends or onDestroy removes the callback.
                ensureHandler().postDelayed(priceRefresher, 1000 * 60);//每一分钟刷新一次
            }
            return;
        }

        if (AppUtils.isWithinValidity(bean.getIsAPPSale(), bean.getAPPSaleStartTime(), bean.getAPPSaleEndTime())) {//限时优惠
            mRealPriceView.setText(AppUtils.formatLocale("%s元", bean.getAPPSalePrice()));
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", bean.getRealPrice()));
            mOriginalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            long ts = AppUtils.parseDateTime(bean.getAPPSaleEndTime());
            if ("活动结束".equals(formatRemainingTime(System.currentTimeMillis(), ts))) {//活动结束
                ensureHandler().removeCallbacks(priceRefresher);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", bean.getRealPrice()));
                mOriginalPriceView.setVisibility(View.GONE);
                mNoticeView.setVisibility(View.GONE);
            } else {
                mNoticeView.setText(AppUtils.formatLocale("限时优惠：剩余%s", formatRemainingTime(System.currentTimeMillis(), ts)));
                ensureHandler().postDelayed(priceRefresher, 1000 * 60);//每一分钟刷新一次
            }
            return;
        }

        // Neither sale applies, so the price is shown alone and the strike-through and notice
        // views are hidden.
        mRealPriceView.setText(AppUtils.formatLocale("%s元", bean.getRealPrice()));
        mOriginalPriceView.setVisibility(View.GONE);
        mNoticeView.setVisibility(View.GONE);
    }

    //核心数据加载
    public final void loadBookDetail() {
        // The callback can arrive after the fragment has gone; the isAdded and context check stops
        // view updates then. Step order matters: updatePriceDisplay must run before the
        // isFreeSaleActive check that chooses the dialog mode.
        BookInfoLoader loader = new BookInfoLoader(sku, new BookInfoLoader.Callback() {
            @Override
            public void onBookLoaded(ThinkBookInfoBean bean) {
                Context ctx = getContext();
                if (!isAdded() || ctx == null) return;
                bookInfo = bean;
                // The listener is only added once data has arrived, so the collapsing title toggle
                // starts with the loaded title in place.
                mBarLayout.addOnOffsetChangedListener(ZalsaNixDetailFragment.this);
                mHaveAudioSign.setVisibility(bean.getVoiceBook() == null ? View.GONE : View.VISIBLE);

                int placeHolder = R.mipmap.default_cover;
                RequestManager manager = Glide.with(ZalsaNixDetailFragment.this);
                String url = bean.getSku() == null ? "" : StringUtil
                        .join("http://covers.example/Mall/Images/Book/Cover/Big/", bean.getSku(), ".jpg");
                RequestBuilder cover = StringUtil.withPlaceholder(placeHolder, manager.load(url));
                url = bean.getSku() == null ? "" : StringUtil
                        .join("http://covers.example/Mall/Images/Book/Cover/Big/", bean.getSku(), ".jpg");

                // The same cover image is loaded into the background with a factor of 4 and is
                // also set as the listener of the cover request.
                DrawableRequest<Drawable> background = DrawableRequest.load(url);
                background.setFactor(4);
                background.into(mBgView);
                cover.listener(background);
                cover.into(mCoverView);

                mTopTitleView.setText(bean.getTitle());
                mTitleView.setText(bean.getTitle());

                ThinkBookInfoBean.clsMap map = bean.getClsMap();
                // A missing class map hides the class row, like a missing second-level class.
                if (map == null || map.getLevel2Cls() == null) {
                    mClassicView.setVisibility(View.GONE);
                    mClassicDividerView.setVisibility(View.GONE);
                } else {
                    mClassicView.setVisibility(View.VISIBLE);
                    mClassicDividerView.setVisibility(View.VISIBLE);
                    mClassicView.setText(map.getLevel2Cls().getNAME());
                    mClassicView.setOnClickListener(view -> onClassicClick(map, view));
                }

                mAuthorView.setText(bean.getAuthor());
                mAuthorView.setVisibility(TextHelper.isEmpty(bean.getAuthor()) ? View.INVISIBLE : View.VISIBLE);

                // pdf decides whether the purchase flow is wired at all; epub decides which single
                // button is visible, so a book with an EPUB code never shows the PDF button.
                boolean pdf = bean.getSourceType() != 0, epub = !TextHelper.isEmpty(bean.getEpubCode());
                mDownloadPdf.setVisibility(epub ? View.GONE : View.VISIBLE);
                mDownloadEPub.setVisibility(epub ? View.VISIBLE : View.GONE);

                updatePriceDisplay(bean);

                if (pdf) {
                    // If the user already has rights or a free sale is running, the dialogs are
                    // built in the get-download-link mode; otherwise they verify the order first.
                    String mode = bean.isRight() || isFreeSaleActive ? "获取下载链接" : "校验图书订单";

                    PurchaseDialog pdfDialog = new PurchaseDialog(getContext(),
                            buildDownloadUrl(bean, "pdf", mode),
                            getFragmentManager());
                    mDownloadPdf.setOnProgressClickListener(
                            new ProgressClickListener(pdfDialog, null, (View v) -> onPdfDownloadClick(v)));

                    PurchaseDialog epubDialog = new PurchaseDialog(getContext(),
                            buildDownloadUrl(bean, "epub", mode),
                            getFragmentManager());
                    mDownloadEPub.setOnProgressClickListener(
                            new ProgressClickListener(epubDialog, null, (View view) -> onEpubDownloadClick(view)));
                } else {
                    mDownloadPdf.setOnClickListener(ZalsaNixDetailFragment.this::onPdfUnavailableClick);
                    mDownloadEPub.setOnClickListener(ZalsaNixDetailFragment.this::onEpubUnavailableClick);
                }

                // A description stored as the literal text "null", in any case, is treated like a
                // missing one, and the abstract header is hidden.
                if (bean.getBookDes() == null || "null".equalsIgnoreCase(bean.getBookDes())) {
                    mAbstractTopIcon.setVisibility(View.INVISIBLE);
                    mAbstractTopTitle.setVisibility(View.INVISIBLE);
                } else {
                    String summary = BookUtils.formatText(bean.getBookDes());
                    mAbstractView.setText(summary);
                }


                if (!TextHelper.isEmpty(bean.getWonderfulbook())) {
                    // The field holds a JSON array of catalog entries; their titles are joined
                    // with newlines, and the last constructor argument records whether there are
                    // more than five.
                    List<ThinkCatalogBean> list = JSON.parseArray(bean.getWonderfulbook(), ThinkCatalogBean.class);
                    if (list != null && list.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0, size = list.size(); i < size; i++) {
                            ThinkCatalogBean data = list.get(i);
                            if (i == 0) {
                                builder.append(data.getTitle());
                            } else {
                                builder.append(AppUtils.formatLocale("\n%s", data.getTitle()));
                            }
                        }
                        PDD0100 pdd0100 = new PDD0100(false, BookUtils.formatText(builder.toString()), list.size() > 5);
                        items.add(pdd0100);
                    }
                }


                if (!TextHelper.isEmpty(bean.getAuthorDes())) {
                    // Passes whether the author description is longer than 125 characters,
                    // alongside the author name and formatted text.
                    PDD0200 pdd0200 = new PDD0200(false, bean.getAuthorDes().length() > 125, bean.getAuthor(), BookUtils.formatText(bean.getAuthorDes()));
                    items.add(pdd0200);
                }


                if (!isEmptyText(bean.getPublishingName())) {
                    PDD0700 pdd0700 = new PDD0700(bean.getMemo(), bean.getPublishingId(), bean.getPublishingName());
                    items.add(pdd0700);
                }

                // The organisation entry needs both a name and the app-show flag equal to the
                // string "1".
                if (!isEmptyText(bean.getOrgName()) && "1".equals(bean.getIsAppShow())) {
                    PDD0800 pdd0800 = new PDD0800(bean.getOrgId(), bean.getOrgNick(), bean.getOrgName(), bean.getOrgMemo());
                    items.add(pdd0800);
                }

                adapter.data = items;
                mContent.setCompatAdapter(adapter);

                // Child 1 is shown once the content is ready; the failure click switches back to
                // child 0 before loading again.
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(1);
                }
            }
        });

        String openId = UserPrefs.getOpenid();
        // Sends the sku held by the loader and the stored openid. The response goes to a
        // BookInfoHttpCallback wrapping this loader, whose Callback is the onBookLoaded above.
        AppUtils.get("V5", StringUtil.concat("https://api.example/", "m004/api/detail/book.do?sku=", loader.sku, "&openid=", openId),
                new BookInfoHttpCallback(loader));

    }


    /*
     * 加载推荐区域（0300、0400）及出版信息等数据
     * */
    public static void fillContentItems(ZalsaNixDetailFragment parthent) {
        // Returns without changes until bookInfo is set. Otherwise it appends to items after
        // whatever onBookLoaded added, then notifies the adapter once at the end.
        if (parthent.bookInfo == null) return;

        if (parthent.recommendList != null && parthent.recommendList.size() > 0) {
            ThinkBookInfoBean.clsMap clsMap = parthent.bookInfo.getClsMap();
            // The heading of the similar-works section is only added when a first-level class
            // exists, but its book entries are still appended without it.
            if (clsMap != null && clsMap.getLevel1Cls() != null) {
                PDD0300 pdd0300 = new PDD0300("同类作品推荐", clsMap.getLevel1Cls().getCODE(), clsMap.getLevel1Cls().getNAME(), parthent.bookInfo);
                parthent.items.add(pdd0300);
            }
            List<PDD0400> list = new ArrayList<>();
            for (int i = 0, size = parthent.recommendList.size(); i < size; i++) {
                // 不足6个时取前3个，否则取前6个
                if (i == (parthent.recommendList.size() < 6 ? 2 + 1 : 5 + 1)) {
                    break;
                }
                list.add(parthent.recommendList.get(i));
            }
            AppUtils.addAllWithBorder(parthent.items, list);
            parthent.items.add(new PDD0600());
        }

        if (parthent.selectedList != null && parthent.selectedList.size() > 0) {
            // This heading has no class code or name, unlike the similar-works one.
            PDD0300 pdd0300 = new PDD0300("为您精心挑选", null, null, parthent.bookInfo);
            parthent.items.add(pdd0300);
            List<PDD0400> list = new ArrayList<>();
            for (int i = 0, size = parthent.selectedList.size(); i < size; i++) {
                // 不足6个时取前3个，否则取前6个
                if (i == (parthent.selectedList.size() < 6 ? 2 + 1 : 5 + 1)) {
                    break;
                }
                list.add(parthent.selectedList.get(i));
            }
            AppUtils.addAllWithBorder(parthent.items, list);
            parthent.items.add(new PDD0600());
        }

        // The publishing entry is skipped only when all four fields are empty; any one non-empty
        // field adds it with all four values.
        if (parthent.isEmptyText(parthent.bookInfo.getPublisher()) &&
                parthent.isEmptyText(parthent.bookInfo.getPubtime()) &&
                parthent.isEmptyText(parthent.bookInfo.getWordCount()) &&
                parthent.isEmptyText(parthent.bookInfo.getIsbn())) { //出版信息全部为空时不显示本条目
        } else {
            PDD0500 pdd0500 = new PDD0500(parthent.bookInfo.getPublisher(), parthent.bookInfo.getPubtime(),
                    parthent.bookInfo.getWordCount(), parthent.bookInfo.getIsbn());
            parthent.items.add(pdd0500);
        }
        parthent.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_detail;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same button update as refreshDownloadStatus, but it reads the cursor as it stands
        // without requerying.
        if (hasCursor() && cursor.moveToFirst()) {
            int taskStatus = cursor.getInt(statusColumn);
            long total = cursor.getLong(totalColumn);
            long progress = cursor.getLong(downloadedColumn);
            String taskType = cursor.getString(typeColumn);
            int ratio = total == -1 ? 0 : (int) (progress * 100 / total);
            updateDownloadButton(taskType, taskStatus, ratio);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list on each view creation; the adapter receives it only once the first load
        // finishes.
        items = new ArrayList<>();
        if (getContext() != null) {
            paddingSmall = AppUtils.dpToPx( 6f);
            paddingLarge = AppUtils.dpToPx( 10f);
        }
        // Three columns. SpaceDecoration gets the fragment itself, so it can read the fragment's
        // state when spacing items.
        mContent.setLayoutManager(new GridLayoutManager(getContext(), 3));//三列网格
        mContent.addItemDecoration(new SpaceDecoration(ZalsaNixDetailFragment.this));

        adapter = new BookDetailAdapter();
        loadBookDetail();
    }

    //点击事件
    @OnClick({R.id.pin_de_collect, R.id.pin_de_finish, R.id.pin_de_cover, R.id.pin_de_detail_failure, R.id.pin_de_share, R.id.pin_de_have_audio})
    public void OnCLick(View view) {
        switch (view.getId()) {
            // Login is required before collecting; otherwise the login screen opens and nothing is
            // sent.
            case R.id.pin_de_collect: {
                ThinkBookInfoBean _bookInfo = bookInfo;
                if (_bookInfo == null) return;
                ImageView iconView = mCollectIconView;
                if (!UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchLogin(getContext());
                } else {
                    BookUtils.animateIcon(iconView);
                    Context mContext = getContext();
                    CollectionModel model = new CollectionModel();
                    {
                        if (_bookInfo != null) {
                            model.setUserName(UserPrefs.getLoginName());
                            model.setCode(_bookInfo.getSku());
                            model.setTitle(_bookInfo.getTitle());
                            // Type 9 also appears as the final character in the key below, so a
                            // login name u and sku B1 hash the string uB19.
                            model.setType(9);
                            JSONObject extendField = new JSONObject();
                            extendField.put("author", _bookInfo.getAuthor());
                            model.setExtendField(extendField.toJSONString());
                            model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + _bookInfo.getSku() + "9"));
                            model.setAction("add");
                            model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                            model.setDevice("Android");
                            model.setIndex(1);
                        }
                    }
                    BookUtils.addCollection(mContext, model, new CollectCallback(ZalsaNixDetailFragment.this, iconView));
                }
            }
            break;
            case R.id.pin_de_cover: {
                // Uses the inherited sku rather than bookInfo, so the cover can be opened before
                // details have loaded.
                String url = sku == null ? "" : StringUtil
                        .join("http://covers.example/Mall/Images/Book/Cover/Big/", sku, ".jpg");
                ActivityLauncher.launchZalsaNixDetailPhoto(getContext(), url);
            }
            break;
            case R.id.pin_de_finish:
                if (getActivity() != null)
                    ActivityFinisher.finishWithSlideOut(getActivity());
                break;

            case R.id.pin_de_detail_failure:
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(0);
                }
                loadBookDetail();
                break;

            case R.id.pin_de_have_audio:
                if (bookInfo != null && bookInfo.getVoiceBook() != null)
                    ActivityLauncher.launchAudioBookDetail(getContext(), bookInfo.getVoiceBook().getBookCode());
                break;

            case R.id.pin_de_share:
                if (bookInfo != null) {
                    String url = String.format(Locale.getDefault(), "https://reader.example/web/XinKeBook/Article/%s.html", bookInfo.getSku());
                    // Uses the formatted description when there is one; otherwise a fixed caption
                    // built from the title and the article link.
                    String summary = TextHelper.isEmpty(bookInfo.getBookDes()) ? String.format(Locale.getDefault(), "【%s】 墨香书屋 %s", bookInfo.getTitle(), url) : BookUtils.formatText(bookInfo.getBookDes());
                    ShareUtils.showShareBox(getContext(), bookInfo.getTitle(), summary, url);
                }
                break;
        }
    }

    /**
     * Unknown types leave both buttons unchanged. A null type would throw a NullPointerException,
     * as Java switches on String do.
     */
    public void updateDownloadButton(String type, int status, int progress) {
        switch (type) {
            case "pdf":
                updateDownloadState(mDownloadPdf, status, progress);
                break;
            case "epub":
                updateDownloadState(mDownloadEPub, status, progress);
                break;
        }
    }

    /**
     * Runs from the handler; it reads bookInfo, which onBookLoaded sets before the first post, so
     * the first refresh already has a book.
     */
    public final void refreshPrice() {
        updatePriceDisplay(bookInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a queued price refresh from touching views after the
        // fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(priceRefresher);
            handler = null;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (mTopTitleView != null) {
            if (Math.abs(i) > 5) mTopTitleView.setVisibility(View.VISIBLE);
            else mTopTitleView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Looks up this user's download row for the sku and the given type in a local cursor that is
     * closed on every path. A finished download opens its local_path with its category; a failed
     * one is retried by id; other statuses, or no row, do nothing.
     */
    public final void openDownloadedFile(String type) {
        String userName = UserPrefs.getLoginName();
        Cursor cursor = DownloadDbHelper.query(userName, sku, type);
        if (cursor.moveToFirst()) {
            long _id = cursor.getInt(idColumn);
            int status = cursor.getInt(statusColumn);
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    String file = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    int extra = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    BookUtils.openFile(getActivity(), extra, file);
                    break;
                case DownloadManager.STATUS_FAILED:
                    DownloadDbHelper.retry(_id);
                    break;
            }
        }
        cursor.close();
    }

    public void onEpubDownloadClick(View view) {
        openDownloadedFile("epub");
    }

    public void onPdfDownloadClick(View view) {
        openDownloadedFile("pdf");
    }

    public void onPdfUnavailableClick(View view) {
        // requireNonNull throws if the fragment is no longer attached when the click arrives.
        ToastUtils.showShortToast(Objects.requireNonNull(getContext()), "暂不提供订购服务");
    }

    public void onEpubUnavailableClick(View view) {
        ToastUtils.showShortToast(Objects.requireNonNull(getContext()), "暂不提供订购服务");
    }

    /**
     * Only set as a listener when a second-level class exists, so getLevel2Cls is not null here.
     */
    public void onClassicClick(ThinkBookInfoBean.clsMap map, View v) {
        ActivityLauncher.launchZalsaNixCatalog(getContext(), new TST0001(map.getLevel2Cls().getCODE(), map.getLevel2Cls().getNAME()));
    }
}
