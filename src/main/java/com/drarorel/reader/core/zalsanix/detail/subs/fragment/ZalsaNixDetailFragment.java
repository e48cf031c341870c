/*
 * Shows one book's detail page: it requests the book's info, fills the header, price and download
 * buttons, and builds a three-column grid of content sections. onViewCreated creates the item
 * list, grid and adapter, then calls loadBookInfo. When the data arrives, the anonymous listener
 * stores bookInfo, appends the excerpt, author, publisher and organisation sections, and attaches
 * the adapter. buildItems, reached through showRelatedBooks, later appends the related-book
 * sections to the same list that the adapter holds. A Handler and reloadTask pair drives the
 * one-minute countdown for promotions, and the click handlers, download progress and collapsing
 * title read the stored bookInfo and the inherited sku and cursor.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import common.ImageUtils;

import app.book.PddGridAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import zalsanix.detail.ZalsaNixBaseFragment;
import zalsanix.detail.ImageViewAnimCallback;
import zalsanix.detail.ClickDispatcher;
import zalsanix.detail.ZalsaNixItemDecoration;
import zalsanix.detail.ZalsaNixDetailBackgroundTarget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.PDD.PDD0000;
import com.drarorel.reader.bean.PDD.PDD0100;
import com.drarorel.reader.bean.PDD.PDD0200;
import com.drarorel.reader.bean.PDD.PDD0300;
import com.drarorel.reader.bean.PDD.PDD0400;
import com.drarorel.reader.bean.PDD.PDD0500;
import com.drarorel.reader.bean.PDD.PDD0600;
import com.drarorel.reader.bean.PDD.PDD0700;
import com.drarorel.reader.bean.PDD.PDD0800;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixCatalogBean;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;
import app.ui.list.ClickHandler;

import app.dialog2.DispatchClickListener;
import app.dialog2.ActionClickListener;

import app.pay.action.BookPayClickListener;

import app.util.AppUtils;

import app.util2.DensityUtils;

import app.session.UserPrefs;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.download.DownloadUtils;

import app.dialog3.ReaderManager;

import reader.ui.ReaderVisitorDialog;

import app.share.ShareUtils;

import app.label.LabelUtils;

import app.recycler.click.ItemClickDispatcher;

import app.image.palette.PaletteRequestBuilder;

import engine.ScaleType;

import image.ImageOptions;

import task.DelayedReloadTask;

import app.zalsanix.BookInfoLoadCallback;
import app.zalsanix.RelatedListRequester;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the app bar's offset listener only once book data has loaded, so onOffsetChanged
 * never fires before the titles are filled.
 */
public class ZalsaNixDetailFragment extends ZalsaNixBaseFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Serves as the first-element index and as the empty-list threshold when parsing the excerpt
     * list.
     */
    public static final int defaultIndex = 0;

    @BindView(R.id.pin_de_appBar) public AppBarLayout          mBarLayout;
    @BindView(R.id.pin_de_title) public TextView mTitleView;
    @BindView(R.id.pin_de_top_title) public TextView mTopTitleView;
    @BindView(R.id.pin_de_cover) public ImageView mCoverView;
    @BindView(R.id.pin_de_detail_switcher) public ViewAnimator          mSwitcherView;
    @BindView(R.id.pin_de_classic) public TextView      mClassicView;
    @BindView(R.id.pin_de_classic_divide) public TextView      mClassicDividerView;
    @BindView(R.id.pin_de_author) public TextView mAuthorView;
    @BindView(R.id.pin_de_have_audio) public ImageView mHaveAudioSign;
    @BindView(R.id.pin_de_collect_icon) public ImageView mCollectIconView;
    @BindView(R.id.pin_de_download_pdf) public DownloadProgressButton mDownloadPdf;
    @BindView(R.id.pin_de_download_epub) public DownloadProgressButton mDownloadEPub;
    @BindView(R.id.pin_de_original_price) public TextView           mOriginalPriceView;
    @BindView(R.id.pin_de_real_price) public TextView           mRealPriceView;
    @BindView(R.id.pin_de_sale_label) public TextView           mSaleLabelView;
    @BindView(R.id.pin_de_notice) public TextView           mNoticeView;
    @BindView(R.id.pin_de_content) public MonitorView                   mContent;
    @BindView(R.id.pin_de_abstract_content) public ExpandableTextView            mAbstractView;
    @BindView(R.id.pin_de_info_icon) public ImageView              mAbstractTopIcon;
    @BindView(R.id.pin_de_share_icon) public ImageView              mShareIconView;
    @BindView(R.id.pin_de_detail_bg) public ImageView              mBgView;
    @BindView(R.id.pin_de_info) public TextView          mAbstractTopTitle;

    @BindView(R.id.pin_de_vip_text) public androidx.appcompat.widget.AppCompatTextView mOpenVipText;
    @BindView(R.id.pin_de_vip_icon) public AppCompatImageView mOpenVipIcon;
    @BindView(R.id.pin_de_vip_open) public AppCompatImageView mOpenVipOpen;
    @BindView(R.id.pin_de_open_vip_hold) public ConstraintLayout mOpenVipHold;

    /**
     * The list shown by the grid. After loading, adapter.items points to this same object, so
     * anything appended here later appears once notifyDataSetChanged runs.
     */
    public ArrayList<PDD0000>       items;
    public ZalsaNixBookInfoBean        bookInfo;
    public PddGridAdapter adapter;
    /**
     * Both lists are only set from pageOneList and pageTwoList in showRelatedBooks, and buildItems
     * reads them there.
     */
    public List<PDD0400>            similarList;
    public List<PDD0400>            selectedList;
    /**
     * Pixel values for 6dp and 10dp, computed once in onViewCreated. They stay 0 if the fragment
     * had no context at that point.
     */
    public int smallPadding, largePadding;
    /**
     * Set by updatePrice while a free-download window is running, and read when the download
     * button labels are chosen.
     */
    public boolean isFree;
    /**
     * Created lazily by getHandler. onDestroy clears it, and a later getHandler call builds a new
     * pair.
     */
    public Handler handler;
    public Runnable reloadTask;

    /**
     * Builds the handler and reloadTask together whenever either one is null, so callers can pass
     * reloadTask to removeCallbacks or postDelayed right after this call.
     */
    public final Handler getHandler() {
        if (null == handler || null == reloadTask) {
            handler = new Handler();
            // The task receives this fragment and RC_LOAD_BOOK.
            reloadTask = new DelayedReloadTask(this, RC_LOAD_BOOK);
        }
        return handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_detail;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // A fresh list on each view creation, so sections from an earlier view are not carried
        // over.
        items = new ArrayList<>();
        // Without a context the paddings keep their previous values, which are 0 on first
        // creation.
        if (null != getContext()) {
            smallPadding = DensityUtils.dp2px(getContext(), 6F);
            largePadding = DensityUtils.dp2px(getContext(), 10F);
        }

        // Three columns. The 3 and 6 caps in buildItems fill one or two full rows.
        mContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContent.addItemDecoration(new ZalsaNixItemDecoration(this));

        // The adapter is only attached to the grid in onBookInfoLoaded, once items has content.
        adapter = new PddGridAdapter();

        // Runs last, so the grid, adapter and item list already exist when the response callback
        // uses them.
        loadBookInfo();
    }

    /**
     * 追加同类推荐、精心挑选与出版信息
     */
    public static void buildItems(ZalsaNixDetailFragment fragment) {
        // Without bookInfo nothing is appended and the adapter is not notified.
        if (null != fragment.bookInfo) {
            /*同类作品推荐
             * 上限6个
             * 不足6个取3个，否则取6个
             * */
            int areaState = 0;

            // areaState is 0, so the section needs at least one similar book. The header is added
            // only when a first-level class exists, but the books are added either way.
            if (null != fragment.similarList && fragment.similarList.size() > areaState) {
                ZalsaNixBookInfoBean.clsMap level1Cls = fragment.bookInfo.getClsMap();
                if (level1Cls != null && null != level1Cls.getLevel1Cls()) {
                    PDD0300 resentHeader = new PDD0300("同类作品推荐", level1Cls.getLevel1Cls().getCODE(), level1Cls.getLevel1Cls().getNAME(), fragment.bookInfo);
                    fragment.items.add(resentHeader);
                }
                ArrayList<PDD0400> children = new ArrayList<>();
                int pageNum = areaState;
                // The loop stops at the list end or at the cap, whichever comes first. With 2
                // books it takes 2; with 4 it stops at 3; with 6 or more it stops at 6.
                while(pageNum<fragment.similarList.size() && pageNum!= (fragment.similarList.size()<6?3:6)) {
                    children.add(fragment.similarList.get(pageNum));pageNum++;
                }
                // After the children, a PDD0600 item closes each recommendation section.
                AppUtils.addAllWithBorder(fragment.items, children);
                fragment.items.add(new PDD0600());
            }
            /*精心挑选
             * 上限6个
             * 不足6个取3个，否则取6个
             * */
            if (null != fragment.selectedList && fragment.selectedList.size() > areaState) {
                // This header gets no class code or name, unlike the same-class header.
                PDD0300 selectedHeader = new PDD0300("精心挑选", null, null, fragment.bookInfo);
                fragment.items.add(selectedHeader);
                ArrayList<PDD0400> children = new ArrayList<>();
                int pageNum = areaState;
                // Uses the same cap rule as above: for example, 5 picks give 3, and 9 picks give
                // 6.
                while(pageNum<fragment.selectedList.size() && pageNum!= (fragment.selectedList.size()<6?3:6)) {
                    children.add(fragment.selectedList.get(pageNum));pageNum++;
                }
                AppUtils.addAllWithBorder(fragment.items, children);
                fragment.items.add(new PDD0600());
            }
            /*add MemoList*/
            if (!fragment.isEmptyValue(fragment.bookInfo.getPublisher()) || !fragment.isEmptyValue(fragment.bookInfo.getPubtime()) ||
                    !fragment.isEmptyValue(fragment.bookInfo.getWordCount()) || !fragment.isEmptyValue(fragment.bookInfo.getIsbn())) {
                // Added when any one of the four publication fields is non-empty, so some of the
                // values passed here may be empty.
                PDD0500 memo = new PDD0500(fragment.bookInfo.getPublisher(), fragment.bookInfo.getPubtime(),
                        fragment.bookInfo.getWordCount(), fragment.bookInfo.getIsbn());
                fragment.items.add(memo);
            }
            // This works because adapter.items is the same list object as fragment.items, assigned
            // in onBookInfoLoaded.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /** Same-class books: page 1 of the list and page 2, kept by the request chain until both are in. */
    public List<PDD0400> pageOneList, pageTwoList;

    /**
     * Shows the related books once the chain ends (or stops on a failure): page 1 fills the
     * same-class recommendations, page 2 the selected picks.
     */
    public static void showRelatedBooks(ZalsaNixDetailFragment fragment) {
        // A null page leaves its list null, and buildItems then skips that section.
        fragment.similarList = fragment.pageOneList;
        fragment.selectedList = fragment.pageTwoList;
        // These sections go after the ones onBookInfoLoaded added, since buildItems only appends.
        buildItems(fragment);
    }

    /**
     * The listener handed to RelatedListRequester; its callbacks reach the fragment through it.
     */
    public abstract static class RelatedListener implements RelatedListRequester.Listener {
        /**
         * Kept so that callbacks coming from RelatedListRequester can reach the fragment's state.
         */
        public final ZalsaNixDetailFragment fragment;

        public RelatedListener(ZalsaNixDetailFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Implemented by the anonymous subclass in loadBookInfo, which receives the parsed book
         * info.
         */
        public abstract void onBookInfoLoaded(ZalsaNixBookInfoBean data);
    }

    /*作品详情*/
    public final void loadBookInfo() {
        /*取书籍信息*/
        RelatedListRequester loader = new RelatedListRequester(sku, new RelatedListener(this) {

            // Runs on the response. The guard below drops data that arrives after the fragment has
            // been detached or has lost its context.
            @SuppressLint("SetTextI18n")
            @Override
            public void onBookInfoLoaded(ZalsaNixBookInfoBean data) {
                if (isAdded() && null != getContext()) {
                    ZalsaNixDetailFragment.this.bookInfo = data;
                    // Registered here rather than in onViewCreated, so the collapsing title only
                    // reacts once the titles hold real text.
                    ZalsaNixDetailFragment.this.mBarLayout.addOnOffsetChangedListener(ZalsaNixDetailFragment.this);/*添加监听*/
                    // The audio-book badge depends on getVoiceBook being non-null. The audio click
                    // handler checks the same value.
                    mHaveAudioSign.setVisibility(null == data.getVoiceBook() ? View.GONE : View.VISIBLE); /*有声书标识*/

                    RequestManager manager = Glide.with(ZalsaNixDetailFragment.this);
                    String coverSku = data.getSku();
                    // A null sku loads an empty string, and the request falls back to the default
                    // cover resource.
                    RequestBuilder original = CommonUtils.loadResourceRequest(R.mipmap.default_cover, manager.load(coverSku == null ? ""
                            : ImageUtils.buildImageUrl("http://covers.example/Mall/Images/Book/Cover/Big/", coverSku, ".jpg")));
                    String paletteSku = data.getSku();
                    // Built from the same cover URL as the cover request, so both work on the same
                    // image.
                    PaletteRequestBuilder<Drawable> paletteLoader = PaletteRequestBuilder.fromKey(paletteSku != null
                            ? ImageUtils.buildImageUrl("http://covers.example/Mall/Images/Book/Cover/Big/", paletteSku, ".jpg") : "");
                    paletteLoader.addStep(4);
                    paletteLoader.addView(mBgView);
                    // The palette builder listens on the cover request and was given mBgView and
                    // step 4 above, so its work follows the cover load.
                    original.listener(paletteLoader);
                    // The cover request starts only here, after the listener is attached.
                    original.into(mCoverView);

                    mTopTitleView.setText(data.getTitle());
                    mTitleView.setText(data.getTitle());

                    ZalsaNixBookInfoBean.clsMap clsMap = data.getClsMap();
                    // With no second-level class, both the class label and its divider are hidden,
                    // so no stray divider remains.
                    if (clsMap == null || clsMap.getLevel2Cls() == null) {
                        mClassicView.setVisibility(View.GONE);
                        mClassicDividerView.setVisibility(View.GONE);
                    } else {
                        mClassicView.setVisibility(View.VISIBLE);
                        mClassicDividerView.setVisibility(View.VISIBLE);
                        mClassicView.setText(clsMap.getLevel2Cls().getNAME());
                        // The click dispatcher gets the whole class map and code 25.
                        mClassicView.setOnClickListener(new ItemClickDispatcher(ZalsaNixDetailFragment.this, clsMap, 25));
                    }
                    mAuthorView.setText(data.getAuthor());/*作者*/
                    // INVISIBLE rather than GONE keeps the author row's space when the author is
                    // blank.
                    mAuthorView.setVisibility(AppUtils.isBlank(data.getAuthor()) ? View.INVISIBLE : View.VISIBLE);

                    // A non-zero source type routes both download buttons through the pay flow
                    // below. A zero source type uses plain click handlers.
                    boolean pinb = data.getSourceType() != 0;
                    // The two buttons are exclusive: a non-blank epub code shows only the EPUB
                    // button, and otherwise only the PDF button.
                    boolean epub = !AppUtils.isBlank(data.getEpubCode());

                    mDownloadPdf.setVisibility(epub ? View.GONE : View.VISIBLE);
                    mDownloadEPub.setVisibility(epub ? View.VISIBLE : View.GONE);

                    // This must run before the label below is chosen, because it sets isFree for
                    // an active free-download window.
                    updatePrice(data);

                    if (pinb) {
                        // The label is the same for both buttons. It depends on whether the user
                        // holds the rights or the book is in a free window.
                        String tips = data.isRight() ||isFree ? "获取下载链接" : "校验图书订单";
                        BookPayClickListener pdfPay = new BookPayClickListener(getContext(), toBaseBean(data, "pdf",tips), getFragmentManager());
                        // Each StateClickListener pairs a pay listener with a second handler. PDF
                        // uses code 9 and EPUB uses code 16.
                        mDownloadPdf.setOnProgressClickListener(new com.sam.lib.progresslayout.StateClickListener(pdfPay,  null, new ClickHandler(ZalsaNixDetailFragment.this, 9)));

                        BookPayClickListener epubPay = new BookPayClickListener(getContext(), toBaseBean(data, "epub",tips), getFragmentManager());
                        mDownloadEPub.setOnProgressClickListener(new com.sam.lib.progresslayout.StateClickListener(epubPay, null, new DispatchClickListener(ZalsaNixDetailFragment.this, 16)));
                    } else {
                        // Without the pay flow, PDF uses handler code 8 and EPUB uses action code
                        // 12.
                        mDownloadPdf.setOnClickListener(new app.dialog2.ClickHandler(ZalsaNixDetailFragment.this, 8));
                        mDownloadEPub.setOnClickListener(new ActionClickListener(ZalsaNixDetailFragment.this, 12));
                    }/*免费阅读与下载end*/

                    /*摘要*/
                    boolean isBStrNull = data.getBookDes() == null;
                    // A literal "null" string, in any case, counts as missing. In that case the
                    // abstract's icon and title are hidden but the text view is left as it is.
                    if (!isBStrNull && !"null".equalsIgnoreCase(data.getBookDes())) {
                        mAbstractView.setText(LabelUtils.stripHtml(data.getBookDes()));
                    } else {
                        mAbstractTopIcon.setVisibility(View.INVISIBLE);
                        mAbstractTopTitle.setVisibility(View.INVISIBLE);
                    }

                    /*精彩书摘*/
                    if (!AppUtils.isBlank(data.getWonderfulbook())) {
                        // The excerpt field holds a JSON array of catalog beans. A blank field
                        // skips parsing entirely.
                        List<ZalsaNixCatalogBean> wonderfulbookList = JSON.parseArray(data.getWonderfulbook(), ZalsaNixCatalogBean.class);
                        // An empty parsed array adds no section.
                        if (null != wonderfulbookList && wonderfulbookList.size() > defaultIndex) {
                            StringBuilder wonderTitle = new StringBuilder();
                            for (int i = defaultIndex; i < wonderfulbookList.size(); i++) {
                                ZalsaNixCatalogBean bean = wonderfulbookList.get(i);
                                // The titles are joined with line breaks, and the first one has no
                                // leading break. For example, A, B and C become "A\nB\nC".
                                if (i == defaultIndex) wonderTitle.append(bean.getTitle());
                                else
                                    wonderTitle.append(AppUtils.formatLocale("\n%s", bean.getTitle()));
                            }
                            // The last flag is true only for more than five excerpts, for example
                            // 6 titles, never for 5.
                            PDD0100 wonderlists = new PDD0100(false, LabelUtils.stripHtml(wonderTitle.toString()), wonderfulbookList.size() > 5);
                            items.add(wonderlists);
                        }
                    }

                    /*作者介绍*/
                    if (!AppUtils.isBlank(data.getAuthorDes())) {
                        // The second flag is set when the raw author description is longer than
                        // 125 characters, measured before the HTML is stripped.
                        PDD0200 creator = new PDD0200(false, data.getAuthorDes().length() > 125, data.getAuthor(), LabelUtils.stripHtml(data.getAuthorDes()));
                        items.add(creator);
                    }

                    /*出版社*/
                    if (!ZalsaNixDetailFragment.this.isEmptyValue(data.getPublishingName())) {
                        // The publisher section is added only when a publisher name exists. It
                        // carries the memo and the publisher id.
                        PDD0700 groupid = new PDD0700(data.getMemo(), data.getPublishingId(), data.getPublishingName());
                        items.add(groupid);
                    }

                    /*投稿单位*/
                    if (!ZalsaNixDetailFragment.this.isEmptyValue(data.getOrgName()) && "1".equals(data.getIsAppShow())) {
                        // The organisation section also needs an isAppShow value of exactly "1".
                        PDD0800 orgInfo = new PDD0800(data.getOrgId(), data.getOrgNick(), data.getOrgName(), data.getOrgMemo());
                        items.add(orgInfo);
                    }

                    // This shares the list object itself, so later appends from buildItems reach
                    // the adapter.
                    adapter.items = ZalsaNixDetailFragment.this.items;
                    // The adapter is attached only after these sections have been appended.
                    mContent.setCompatAdapter(adapter);

                    // Child 1 of the switcher is the loaded content. The retry click switches back
                    // to child 0 before reloading.
                    if (null != mSwitcherView)/*切换状态*/
                        mSwitcherView.setDisplayedChild(1);
                    /*加载会员广告*/
                    ADP0001 adTip = data.getAdTip();
                    // With no ad, or with an ad that has no content entries, the whole VIP strip
                    // is hidden.
                    if (adTip == null || adTip.getContent() == null || adTip.getContent().size() == 0){
                        mOpenVipHold.setVisibility(View.GONE);
                    } else {
                        try {
                            // Any exception while setting up the strip is caught below and hides
                            // it again.
                            mOpenVipHold.setVisibility(View.VISIBLE);
                            RequestBuilder bgLoader = Glide.with(mOpenVipHold)
                                    .asDrawable();
                            bgLoader.load(adTip.getBg());
                            // The background bypasses Glide's memory cache and is delivered to a
                            // custom target built with this fragment.
                            bgLoader = (RequestBuilder) bgLoader.skipMemoryCache(true);
                            bgLoader.apply(new ImageOptions()
                                    .scaleType(ScaleType.NONE))
                                    .into(new ZalsaNixDetailBackgroundTarget(ZalsaNixDetailFragment.this));
                            // Only the first content entry is used for the click, the text and
                            // both images.
                            ADP0101 adv = adTip.getContent().get(0);
                            mOpenVipHold.setOnClickListener(new ClickDispatcher(ZalsaNixDetailFragment.this, adv, 0));

                            mOpenVipText.setText(adv.getMsg());
                            // An empty icon URL or an empty button URL hides that image instead of
                            // loading it.
                            if (TextUtils.isEmpty(adv.getImg())){
                                mOpenVipIcon.setVisibility(View.GONE);
                            } else {
                                mOpenVipIcon.setVisibility(View.VISIBLE);
                                ((RequestBuilder) Glide.with(mOpenVipIcon).load(adv.getImg()).skipMemoryCache(true))
                                        .apply(new ImageOptions()
                                                .scaleType(ScaleType.NONE))
                                        .into(mOpenVipIcon);
                            }
                            if (TextUtils.isEmpty(adv.getBtn())){
                                mOpenVipOpen.setVisibility(View.GONE);
                            } else {
                                mOpenVipOpen.setVisibility(View.VISIBLE);
                                ((RequestBuilder) Glide.with(mOpenVipOpen).load(adv.getBtn()).skipMemoryCache(true))
                                        .apply(new ImageOptions()
                                                .scaleType(ScaleType.NONE))
                                        .into(mOpenVipOpen);
                            }
                        } catch (Exception e) {
                            // If any step fails, the half-filled strip is hidden.
                            mOpenVipHold.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Keys are kept in insertion order: sku, openid, idenId. The sku value comes from the
        // loader's token.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("sku", loader.token);
        map.put("openid", UserPrefs.getOpenid());
        map.put("idenId", UserPrefs.getUid());
        // The callback wraps the loader, which delivers the parsed response to onBookInfoLoaded
        // above.
        AppUtils.getApiWithParamsOnly("https://api.example/m004/api/detail/book.do", map, new BookInfoLoadCallback(loader));
    }

    /**
     * Passed to DelayedReloadTask when getHandler builds reloadTask.
     */
    private static final int RC_LOAD_BOOK = 7;

    /**
     * Chooses one of three price states: a free-download window, an in-app sale window, or the
     * regular price. The first window wins when both are active.
     */
    @SuppressLint("SetTextI18n")
    public final void updatePrice(ZalsaNixBookInfoBean data) {
        boolean isDFree = AppUtils.isWithinValidity(data.getIsFreeDownload(),
                                                    data.getFreeDownloadStartTime(),
                                                    data.getFreeDownloadEndTime());

        // isFree turns true here, and is reset to false below if the window has already ended.
        if (isDFree) {
                isFree = true;
                mRealPriceView.setText("免费");

                mSaleLabelView.setVisibility(View.GONE);
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", data.getOrigPrice()));
            // The strike-through flag is ORed in, so the paint's other flags are kept.
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // formatDuration returns "活动结束" once the end time is reached. Otherwise it returns the
            // remaining-time text.
            long targetTime = AppUtils.parseDateTime(data.getFreeDownloadEndTime());
            String duration = formatDuration(System.currentTimeMillis(), targetTime);
            // Ended window: the pending reload is cancelled, the regular price is shown, and the
            // original price is shown only if it differs from a non-empty real price.
            if ("活动结束".equals(duration)) {
                isFree = false;
                getHandler().removeCallbacks(reloadTask);
                mNoticeView.setVisibility(View.GONE);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", data.getRealPrice()));
                mOriginalPriceView.setVisibility(!TextUtils.isEmpty(data.getRealPrice()) &&
                        !data.getRealPrice().equals(data.getOrigPrice()) ? View.VISIBLE : View.GONE);
            } else {
                mNoticeView.setText(AppUtils.formatLocale("限时免费：剩余%s", formatDuration(System.currentTimeMillis(), targetTime)));
                // The next reload is scheduled 60000 ms later. Removing it in the ended branches
                // and in onDestroy stops the cycle.
                getHandler().postDelayed(reloadTask, 60000);
            }
        } else {
            // Checked only when the free-download window is not active.
            boolean isAppSale = AppUtils.isWithinValidity(data.getIsAPPSale(),
                                                          data.getAPPSaleStartTime(),
                                                          data.getAPPSaleEndTime());
            // An active sale shows the sale label, the sale price and the struck original price,
            // and then checks for the end the same way.
            if (isAppSale) {
                mSaleLabelView.setVisibility(View.VISIBLE);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", data.getAPPSalePrice()));
                mOriginalPriceView.setText(AppUtils.formatLocale("%s元", data.getOrigPrice()));
                mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                long targetTime = AppUtils.parseDateTime(data.getAPPSaleEndTime());
                String duration = formatDuration(System.currentTimeMillis(), targetTime);
                // Ended sale: the view falls back to the regular price, with no notice and no sale
                // label.
                if ("活动结束".equals(duration)) {
                    getHandler().removeCallbacks(reloadTask);
                    mRealPriceView.setText(AppUtils.formatLocale("%s元", data.getRealPrice()));
                    mNoticeView.setVisibility(View.GONE);
                    mSaleLabelView.setVisibility(View.GONE);
                    mOriginalPriceView.setVisibility(!TextUtils.isEmpty(data.getRealPrice()) &&
                            !data.getRealPrice().equals(data.getOrigPrice()) ? View.VISIBLE : View.GONE);
                } else {
                    mNoticeView.setText(AppUtils.formatLocale("剩余：%s", formatDuration(System.currentTimeMillis(), targetTime)));
                    getHandler().postDelayed(reloadTask, 60000);
                }
            } else {
                // Regular price: the struck original price stays visible only when the real price
                // is non-empty and differs from it. For example, real "20" and original "30" show
                // both prices.
                mRealPriceView.setText(AppUtils.formatLocale("%s元", data.getRealPrice()));
                mOriginalPriceView.setText(AppUtils.formatLocale("%s元", data.getOrigPrice()));
                mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mNoticeView.setVisibility(View.GONE);

                mSaleLabelView.setVisibility(View.GONE);
                // An empty real price hides the original price, even though the real-price text
                // was set to just the unit.
                mOriginalPriceView.setVisibility(!TextUtils.isEmpty(data.getRealPrice()) &&
                        !data.getRealPrice().equals(data.getOrigPrice()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Looks up this book's download record for the given format in the current user's downloads,
     * then pauses it or opens the file depending on its status. sku, idIndex and statusIndex are
     * inherited fields.
     */
    public final void openDownloadedFile(String format) {
        /* Query by format */
        Cursor cursor = DownloadUtils.queryByCodeAndFormat(UserPrefs.getLoginName(), sku, format);
        try {
        // With no matching record nothing happens, but the cursor is still closed in finally.
        if (cursor.moveToFirst()) {
            // The id is read as an int and widened to long for the pause call.
            long id = cursor.getInt(idIndex);
            int status = cursor.getInt(statusIndex);
            switch (status) {
                /* Status 16: pause the task */
                case 16:
                    // pauseByIds takes an array, so the single id is wrapped.
                    long[] ids = {id};
                    DownloadUtils.pauseByIds(ids);
                    break;
                /* Status 8: open the downloaded file */
                case 8:
                    // Column names are looked up per read, and getColumnIndexOrThrow throws if a
                    // column is absent.
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    int category = cursor.getInt(cursor.getColumnIndexOrThrow("sub_category"));

                    /*
                     * epub opens with ReaderVisitorDialog,
                     * other formats with ReaderManager
                     * */
                    if ("epub".equals(format)) {
                        // EPUB books open through ReaderVisitorDialog with a Book built from the
                        // record. The sub_category column goes into cate.
                        Book book = new Book();
                        book.setSort("BOK");
                        book.setCode(sku);
                        book.setName(title);
                        book.setPath(path);
                        book.setAuthor(author);
                        book.setCate(String.valueOf(category));
                        ReaderVisitorDialog.showForBook(getParentFragmentManager(), book);
                    } else {
                        // Other formats open by path, using the category column as the type.
                        ReaderManager.openFile(getActivity(), type, path);
                    }
                    break;
            }
        }
        } finally {
            // Closed on every path, including when no record is found and when an exception is
            // thrown.
            cursor.close();
        }
    }

    /**
     * Formats other than "pdf" and "epub" are ignored.
     */
    public void updateDownloadProgress(String format, int state, int progress) {
        switch (format) {
            case "pdf":
                updateButtonState(mDownloadPdf, state, progress);
                break;
            case "epub":
                updateButtonState(mDownloadEPub, state, progress);
                break;
        }
    }

    /* 8: state 2; 16: state 0; otherwise state 1 with progress */
    public final void updateButtonState(DownloadProgressButton button, int state, int progress) {
        switch (state) {
            // Every state other than 8 and 16, such as 2 with progress 40, shows as state 1 with
            // that progress.
            default:
                button.setState(1);
                button.setProgress(progress);
                break;

            case 8:
                button.setState(2);
                break;

            case 16:
                button.setState(0);
                break;
        }
    }

    /**
     * One ButterKnife handler for the six bound views. It dispatches on the view id.
     */
    @OnClick({R.id.pin_de_cover, R.id.pin_de_have_audio, R.id.pin_de_finish, R.id.pin_de_collect, R.id.pin_de_share, R.id.pin_de_detail_failure})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.pin_de_finish:     /*返回*/
                if (null != getActivity())
                    ActivityFinisher.finishWithSlideOut(getActivity());
                break;
            case R.id.pin_de_share:      /*分享*/
                // Share, collect and audio do nothing until bookInfo has loaded.
                if (null != bookInfo) {
                    // The share link embeds the book's sku.
                    String link = String.format(Locale.getDefault(), "https://read.example/web/XinKeBook/Article/%s.html", bookInfo.getSku());
                    // A blank description falls back to the bracketed title followed by the link.
                    // Otherwise the description is shown with its HTML stripped.
                    String description = AppUtils.isBlank(bookInfo.getBookDes()) ?
                            String.format(Locale.getDefault(), "【%s】 示例阅读 %s", bookInfo.getTitle(), link) :
                            LabelUtils.stripHtml(bookInfo.getBookDes());
                    ShareUtils.showShareBox(getContext(), bookInfo.getTitle(), description, link);
                }
                break;
            case R.id.pin_de_collect://收藏
                if (null != bookInfo) {
                    // Users who are not logged in are sent to login, and no collect request is
                    // made.
                    if (!UserPrefs.isLoggedIn()) {
                        ActivityLauncher.launchLogin(getContext());
                    } else {
                        AppUtils.startLoadingAnimation(mCollectIconView);
                        Context context = getContext();
                        CollectionModel model = new CollectionModel();
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(bookInfo.getSku());
                        model.setTitle(bookInfo.getTitle());
                        // Type 9 matches the "9" appended to the hash input for the key below.
                        model.setType(9);
                        JSONObject object = new JSONObject();
                        object.put("author", bookInfo.getAuthor());
                        model.setExtendField(object.toJSONString());
                        // The key is a hash of login name, sku and type, so the same user and book
                        // always give the same key.
                        model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + bookInfo.getSku() + "9"));
                        model.setAction("add");
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                        AppUtils.showProcessBox(context, model,
                                new ImageViewAnimCallback(ZalsaNixDetailFragment.this, mCollectIconView));
                    }
                }
                break;
            case R.id.pin_de_cover:      /*封面*/
                // Opens the large cover URL built from the inherited sku, or an empty string when
                // the sku is null.
                ActivityLauncher.launchZalsaNixDetailPhoto(getContext(),
                        sku == null ? "" : ImageUtils.buildImageUrl("http://covers.example/Mall/Images/Book/Cover/Big/", sku, ".jpg"));
                break;
            case R.id.pin_de_have_audio: /*有声书*/
                // This mirrors the check that decides whether the audio badge is shown.
                if (null != bookInfo && null != bookInfo.getVoiceBook()) {
                    ActivityLauncher.launchAudioBookDetail(getContext(), bookInfo.getVoiceBook().getBookCode());
                }
                break;
            case R.id.pin_de_detail_failure:
                /*重试*/
                if (null != mSwitcherView) {
                    // Switches to child 0 before reloading; onBookInfoLoaded switches to child 1
                    // on success.
                    mSwitcherView.setDisplayedChild(0);
                }
                // Retrying reuses the items list without clearing it.
                loadBookInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown reload before the handler is dropped.
        if (null != handler) {
            handler.removeCallbacks(reloadTask);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasCursor and cursor are inherited. They refresh the buttons from the current download
        // record on every resume.
        if (hasCursor() && cursor.moveToFirst()) {
            long total = cursor.getLong(totalSizeIndex);
            long current = cursor.getLong(bytesSoFarIndex);
            // A total of -1 gives 0%. Otherwise the multiplication happens in long, so large files
            // do not overflow: 512 of 2048 bytes gives 25.
            int progress = total == -1 ? 0 : (int)(current * 100 / total);
            int status = cursor.getInt(statusIndex);
            String format = cursor.getString(formatIndex);
            updateDownloadProgress(format, status, progress);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (mTopTitleView != null) {
            int verticalOffsetTemp = Math.abs(verticalOffset);

            // AppBarLayout reports 0 when expanded and negative offsets when collapsing. The top
            // title appears once the bar has moved more than 5 pixels either way.
            if (verticalOffsetTemp > 5) {
                mTopTitleView.setVisibility(View.VISIBLE);
            } else {
                mTopTitleView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
