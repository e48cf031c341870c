/*
 * Shows one journal issue. When journalData is loaded, onDataLoaded fills the header: title,
 * price, tag badges, cover, download console and VIP banner. It also builds the recycler list of
 * the issue's articles grouped by level, followed by past-issue and related-journal sections. A
 * ViewAnimator switches between child 0 while a retry loads, child 1 once data arrives and child 2
 * on failure; tapping the failure view calls loadDetail again. A host that implements
 * AppBarCallback receives the cover palette, app bar scroll offsets and adapter reload requests,
 * but only between onAttach and onDetach. Taps on header views open related screens through
 * ActivityLauncher.
 */
package app.journal.catalog;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCD.JCD0100;
import com.drarorel.reader.bean.JCD.JCD0200;
import com.drarorel.reader.bean.JCD.JCD0400;
import com.drarorel.reader.bean.JCD.JCD0500;
import com.drarorel.reader.bean.JCD.JCD0900;
import com.drarorel.reader.bean.JCD.JCD1000;
import com.drarorel.reader.bean.JCD.JCD1100;
import com.drarorel.reader.bean.JCD.JCD1200;
import com.drarorel.reader.bean.TEM.JournalHowNetBean;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.journal.detail.view.JournalDownView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvarix.monitor.library.view.MonitorView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import common.ImageUtils;
import util.StringUtil;
import app.ui.list.CommonUtils;
import app.image.palette.PaletteRequestBuilder;
import image.ImageOptions;
import engine.ScaleType;
import app.audio.callbacks.ClickDispatcher;
import app.callback2.MultiCallback;
import app.catalog.BaseCatalogFragment;
import app.download.DownloadUtils;
import app.journal.JcdAdapter;
import adapter.FooterAdapter;
import app.launcher.ActivityLauncher;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import app.util.AppUtils;
import callbacks.AppBarCallback;
import support.SupportDeviceDialog;
import viewmodel.ToggleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are kept in public fields so CatalogCoverListener and VipBackgroundTarget can reach them.
 * journalData, code, year, month, hasEpub and loadDetail are used here but not declared in this
 * class.
 */
public class JournalCatalogFragment extends BaseCatalogFragment implements View.OnClickListener, JcdAdapter.OnChangedListener, AppBarLayout.OnOffsetChangedListener {

    public AppBarLayout appBar;
    public ViewAnimator switcher;
    public ToggleViewModel viewModel;
    public ImageView coverView;
    public MonitorView recyclerView;
    public JournalDownView downloadConsole;
    public TextView titleView, priceView, typeView, publisherView;
    public TextView netFirstView, exclusiveView, coreView, awardsView, sciView, cssciView, eiView;
    public TextView supportView, homepageView, trendView, subjectView, hotScholarView, moreView;
    public View searchView;
    public JcdAdapter adapter;
    public ConstraintLayout vipHoldLayout;
    public AppCompatImageView vipIcon;
    public AppCompatTextView vipText;
    public AppCompatImageView vipOpenView;
    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * AppBarCallback; every use checks it for null first.
     */
    public AppBarCallback appBarCallback;
    /**
     * Base index for the switcher children: DEFAULT_STATE + 0 is shown during a retry, + 1 after
     * data loads and + 2 after a failure.
     */
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AppBarCallback leaves the field null, which turns off
        // palette, offset and reload forwarding without any error.
        if (context instanceof AppBarCallback)
            appBarCallback = (AppBarCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached host gets no more callbacks; palette results that arrive later are
        // dropped in CatalogCoverListener.
        appBarCallback = null;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Scoped to the activity, so this ToggleViewModel is shared with other fragments of the
        // same activity and with the download console set up in onDataLoaded.
        viewModel = new ViewModelProvider(requireActivity()).get(ToggleViewModel.class);
        viewModel.setFlag(false);
        // the flag LiveData is created lazily before observing it
        if (viewModel.flag == null) {
            viewModel.flag = new MutableLiveData<>();
        }
        // Observed with this fragment as lifecycle owner, so LiveData stops delivering to the
        // observer once the fragment is destroyed.
        viewModel.flag.observe(this, new MultiCallback(this, 16));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_journal_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        switcher = findViewById(R.id.fragment_journal_catalog_switcher);
        appBar = findViewById(R.id.fragment_journal_catalog_appbar);
        findViewById(R.id.journal_catalog_failure).setOnClickListener(this);
        coverView = findViewById(R.id.fragment_journal_catalog_cover);
        supportView = findViewById(R.id.fragment_journal_catalog_support);
        titleView = findViewById(R.id.fragment_journal_catalog_title);
        netFirstView = findViewById(R.id.fragment_journal_catalog_netfirst);
        exclusiveView = findViewById(R.id.fragment_journal_catalog_exclusive);
        coreView = findViewById(R.id.fragment_journal_catalog_core);
        awardsView = findViewById(R.id.fragment_journal_catalog_awards);
        sciView = findViewById(R.id.fragment_journal_catalog_sci);
        cssciView = findViewById(R.id.fragment_journal_catalog_cssci);
        eiView = findViewById(R.id.fragment_journal_catalog_ei);
        typeView = findViewById(R.id.fragment_journal_catalog_type);
        priceView = findViewById(R.id.fragment_journal_catalog_price);
        publisherView = findViewById(R.id.fragment_journal_catalog_publisher);
        downloadConsole = findViewById(R.id.fragment_journal_catalog_console);
        homepageView = findViewById(R.id.fragment_journal_catalog_homepage);
        trendView = findViewById(R.id.fragment_journal_catalog_trend);
        subjectView = findViewById(R.id.fragment_journal_catalog_subject);
        hotScholarView = findViewById(R.id.fragment_journal_catalog_hot_scholar);
        moreView = findViewById(R.id.fragment_journal_catalog_more);
        searchView = findViewById(R.id.fragment_journal_catalog_search);
        recyclerView = findViewById(R.id.fragment_journal_catalog_rv);
        vipHoldLayout = findViewById(R.id.journal_vip_hold);
        vipIcon = findViewById(R.id.journal_vip_icon);
        vipText = findViewById(R.id.journal_vip_text);
        vipOpenView = findViewById(R.id.journal_vip_open);

        coverView.setOnClickListener(this);
        supportView.setOnClickListener(this);
        typeView.setOnClickListener(this);
        homepageView.setOnClickListener(this);
        trendView.setOnClickListener(this);
        subjectView.setOnClickListener(this);
        hotScholarView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        // Three-column grid. The adapter starts with no items: its list is filled and the adapter
        // is attached only in onDataLoaded.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new JcdAdapter();
        // Registers this fragment as the adapter's OnChangedListener; notifyChanged passes the
        // request on to the host's onReload.
        adapter.listener = this;
        recyclerView.addItemDecoration(new JcdAdapter.JcdSpacingDecoration(getContext(), adapter));
        appBar.addOnOffsetChangedListener(this);
        // Loading starts only after every view and the adapter are bound, because onDataLoaded and
        // onLoadFailed write to them.
        loadDetail();
    }

    @Override
    public void onLoadFailed() {
        // Child 2 is the failure view, whose tap retries the load; if switcher is still null, only
        // the child switch is skipped.
        if (switcher != null) switcher.setDisplayedChild(DEFAULT_STATE + 2);
    }

    @Override
    public void onDataLoaded() {
        if (switcher != null) switcher.setDisplayedChild(DEFAULT_STATE + 1);
        // Journal name followed by year and issue. For example, name N, year Y and month M give
        // "NY年M期".
        titleView.setText(AppUtils.formatLocale("%s%s年%s期", journalData.getJournalBean().getName(), journalData.getYear(), journalData.getMonth()));
        typeView.setText(ReaderHelper.buildHighlightedTitle(journalData.getYear(), journalData.getJournalBean()));
        // The type label is hidden when the journal has no period type.
        typeView.setVisibility(TextUtils.isEmpty(journalData.getJournalBean().getPeriodtype()) ? View.GONE : View.VISIBLE);
        // A free issue gets the fixed free label. Otherwise the discounted press price is used
        // over the original, and a blank result empties the text; for example, discount null and
        // original "12" give "12元". When the price object is null, the text keeps whatever it held
        // before.
        if (journalData.isFree()) {
            priceView.setText("免费");
        } else if (journalData.getJournalBean().getPrice() != null) {
            String topub;
            if (journalData.getJournalBean().getPrice().getPressPeriodDiscountPrice() != null)
                topub = journalData.getJournalBean().getPrice().getPressPeriodDiscountPrice();
            else topub = journalData.getJournalBean().getPrice().getPressPeriodOriginalPrice();
            priceView.setText(AppUtils.isBlank(topub) ? "" : AppUtils.formatLocale("%s元", topub));
        }

        downloadConsole.setFragmentActivity(getActivity());
        downloadConsole.setViewModel(viewModel);
        // The console shares the activity-scoped view model with this fragment and receives the
        // loaded issue data.
        downloadConsole.setData(journalData);
        {
            String uri = null, cd = journalData.getCode(), yr = journalData.getYear(), pt = journalData.getMonth();
            // Cover URL built on a fixed base. No code gives an empty URL; a missing year or month
            // falls back to an image named by the code alone; otherwise code, year and month are
            // joined into a per-issue path.
            if (cd == null) uri = "";
            else if (yr == null) uri = ImageUtils.buildImageUrl("http://c61.journals.example/CJFD/big/", cd, ".jpg");
            else if (pt == null) uri = ImageUtils.buildImageUrl("http://c61.journals.example/CJFD/big/", cd, ".jpg");
            else uri = StringUtil.concat(CommonUtils.buildCharString("http://c61.journals.example/CJFD/big/", cd, '/', cd, yr), pt, ".jpg");

            RequestBuilder request = Glide.with(coverView).load(uri);
            request = CommonUtils.loadResourceRequest(R.mipmap.default_cover, request);

            // The palette builder is keyed by the cover URL and serves as the Glide listener. Its
            // result goes through CatalogCoverListener to appBarCallback.
            PaletteRequestBuilder<Drawable> builder = PaletteRequestBuilder.fromKey(uri);
            builder.addStep(4);
            builder.addListener(new CatalogCoverListener(this));
            request.listener(builder);
            request.into(coverView);
        }
        {
            // Each flag is true only for the exact string "1"; null or any other value hides that
            // badge.
            boolean exclusive = "1".equals(journalData.getJournalBean().getExclusive());
            boolean core = "1".equals(journalData.getJournalBean().getCSCore());
            boolean awards = "1".equals(journalData.getJournalBean().getAwards());
            // priority has no badge of its own and is forced false for net-first journals. It only
            // decides, together with the other flags, whether the tag container is shown.
            boolean priority = !journalData.getJournalBean().isNetFirst() && "1".equals(journalData.getJournalBean().getPriority());
            boolean sci = "1".equals(journalData.getJournalBean().getSCI());
            boolean cssci = "1".equals(journalData.getJournalBean().getCSSCI());
            boolean ei = "1".equals(journalData.getJournalBean().getCSEI());
            boolean netFirst = journalData.getJournalBean().isNetFirst();

            exclusiveView.setVisibility(exclusive ? View.VISIBLE : View.GONE);
            coreView.setVisibility(core ? View.VISIBLE : View.GONE);
            awardsView.setVisibility(awards ? View.VISIBLE : View.GONE);
            sciView.setVisibility(sci ? View.VISIBLE : View.GONE);
            cssciView.setVisibility(cssci ? View.VISIBLE : View.GONE);
            eiView.setVisibility(ei ? View.VISIBLE : View.GONE);
            netFirstView.setVisibility(netFirst ? View.VISIBLE : View.GONE);

            // The tag container may be absent from the layout. When present, it is shown as soon
            // as at least one flag, priority included, is set.
            FlexboxLayout anything = findViewById(R.id.item_press_tags);
            if (anything != null) {
                anything.setVisibility(exclusive || core || awards || priority || sci || cssci || ei || netFirst ? View.VISIBLE : View.GONE);
            }
        }
        // For issues whose online value is 0, the price text is always cleared. When there is also
        // no EPUB, no downloaded PDF and no access right, the support and download controls are
        // hidden and the publisher line is shown instead.
        if (journalData.getJournalBean() != null && journalData.getJournalBean().getOnline() == 0) {
            if (!hasEpub()) {
                boolean downloaded = false;
                // Looks for this user's downloaded PDF under the key code + year + month. The
                // cursor is closed straight after testing for a first row, and a null cursor
                // counts as not downloaded.
                Cursor cursor = DownloadUtils.queryByCodeAndFormat(UserPrefs.getLoginName(), code + year + month, "pdf");
                if (cursor != null) {
                    downloaded = cursor.moveToFirst();
                    cursor.close();
                }
                if (!downloaded && !journalData.isRight()) {
                    supportView.setVisibility(View.GONE);
                    downloadConsole.setVisibility(View.GONE);
                    publisherView.setVisibility(View.VISIBLE);
                    publisherView.setText(AppUtils.formatLocale("主办：%s", journalData.getJournalBean().getUnit()));
                }
            }
            priceView.setText("");
        }

        // The VIP banner shows only when the ad tip has at least one content entry, and only the
        // first entry is used. Any exception while filling it hides the whole banner.
        if (journalData.getJournalBean() != null && journalData.getJournalBean().getAdTip() != null) {
            ADP0001 audioSection = journalData.getJournalBean().getAdTip();
            if (audioSection != null && audioSection.getContent() != null && audioSection.getContent().size() != 0) {
                try {
                    vipHoldLayout.setVisibility(View.VISIBLE);
                    RequestBuilder background = Glide.with(vipHoldLayout).asDrawable();
                    // The background loads into VipBackgroundTarget, which sets it on
                    // vipHoldLayout. This image and the two below all skip Glide's memory cache
                    // and are center-cropped.
                    background.load(audioSection.getBg());
                    ((RequestBuilder) background.skipMemoryCache(true)).apply(new ImageOptions().scaleType(ScaleType.CENTER_CROP)).into(new VipBackgroundTarget(this));

                    ADP0101 action = audioSection.getContent().get(0);
                    // A tap on the banner hands the first content entry to ClickDispatcher.
                    vipHoldLayout.setOnClickListener(new ClickDispatcher(this, action, 21));
                    vipText.setText(action.getMsg());

                    // The icon and button images are each hidden when their URL is empty, and
                    // loaded otherwise.
                    if (TextUtils.isEmpty(action.getImg())) vipIcon.setVisibility(View.GONE);
                    else {
                        vipIcon.setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(vipIcon).load(action.getImg()).skipMemoryCache(true)).apply(new ImageOptions().scaleType(ScaleType.CENTER_CROP)).into(vipIcon);
                    }
                    if (TextUtils.isEmpty(action.getBtn())) vipOpenView.setVisibility(View.GONE);
                    else {
                        vipOpenView.setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(vipOpenView).load(action.getBtn()).skipMemoryCache(true)).apply(new ImageOptions().scaleType(ScaleType.CENTER_CROP)).into(vipOpenView);
                    }
                } catch (Exception ere) {
                    vipHoldLayout.setVisibility(View.GONE);
                }
            } else vipHoldLayout.setVisibility(View.GONE);
        } else vipHoldLayout.setVisibility(View.GONE);
        {
            // Rebuilds the adapter's whole item list from scratch on every load: the grouped
            // catalog first, then past issues, then related journals.
            FooterAdapter adapter = this.adapter;
            WrapJournalData journal = this.journalData;
            ArrayList footers = new ArrayList<>();
            ArrayList total = new ArrayList<>();
            SimpleArrayMap<String, ArrayList<JournalHowNetBean>> map = new ArrayMap<>();
            List<String> levels = new ArrayList<>();
            {
                // 此处把无级别文献归拢成一个大级别
                for (JournalHowNetBean bean : journal.getJournalBeans()) {
                    // Null or empty levels are filed under "_null_". That key goes to the front of
                    // levels, and named levels keep their first-seen order.
                    String beanLevel = bean.getLevel();
                    beanLevel = TextUtils.isEmpty(beanLevel) ? "_null_" : beanLevel;
                    ArrayList<JournalHowNetBean> levelBeans = map.get(beanLevel);
                    if (levelBeans == null) {
                        levelBeans = new ArrayList<>();
                        levelBeans.add(bean);
                        map.put(beanLevel, levelBeans);
                        if ("_null_".equals(beanLevel)) levels.add(0, beanLevel);
                        else levels.add(beanLevel);
                    } else levelBeans.add(bean);
                }
                // Named levels are emitted in first-seen order, each as a JCD0200 heading followed
                // by its articles, with a JCD1100 before every group except the one at index 0.
                // "_null_" sits at index 0 when present, so in that case the first named group
                // also gets a leading JCD1100. Example: levels A, empty, B, A give [_null_, A, B]
                // and the items JCD1100, A heading, a1, a4, JCD1100, B heading, b3.
                for (int index = 0; index < levels.size(); index++) {
                    final String level = levels.get(index);
                    if ("_null_".equals(level)) continue;
                    if (index != 0) total.add(new JCD1100());
                    total.add(new JCD0200(level));
                    ArrayList<JournalHowNetBean> members = map.get(level);
                    if (members != null) {
                        for (JournalHowNetBean member : members) {
                            total.add(member.toJCD0300());
                        }
                    }
                }
                // Unlevelled articles go last, with no heading, after a single JCD1100. The
                // example above therefore ends with JCD1100 followed by a2.
                final String level = "_null_";
                ArrayList<JournalHowNetBean> members = map.getOrDefault(level, null);
                if (members != null && members.size() > 0) {
                    for (int index = 0; index < members.size(); index++) {
                        if (index == 0) total.add(new JCD1100());
                        total.add(members.get(index).toJCD0300());
                    }
                }
                // A JCD1100 left as the final item is removed.
                if (total.size() > 0)
                    if (total.get(total.size() - 1) instanceof JCD1100) {
                        total.remove(total.size() - 1);
                    }
            }
            {
                // The catalog header is added even when there are no articles. Up to 39 items are
                // listed directly, and anything beyond is wrapped in one JCD1200; for example, 50
                // items give 39 direct items plus a JCD1200 holding the other 11.
                if (total.size() > 0) {
                    AppUtils.addWithBorder(footers, new JCD0100("<font color='#cccccc'>─ </font>本期目录<font color='#cccccc'> ─</font>"));
                    AppUtils.addWithBorder(footers, new JCD1000());
                    if (total.size() > 39) {
                        AppUtils.addAllWithBorder(footers, total.subList(0, 39));
                        AppUtils.addWithBorder(footers, new JCD1200(total.subList(39, total.size())));
                    } else {
                        AppUtils.addAllWithBorder(footers, total);
                    }
                } else {
                    AppUtils.addWithBorder(footers, new JCD0100("<font color='#cccccc'>─ </font>本期目录<font color='#cccccc'> ─</font>"));
                }
            }
            {
                // The past-issue section, with its headings and closing entry, appears only when
                // buildJournalPeriods returns at least one item.
                List dest = AppUtils.buildJournalPeriods(journal);
                if (dest.size() > 0) {
                    AppUtils.addWithBorder(footers, new JCD0900());
                    AppUtils.addWithBorder(footers, new JCD0500("更多往期", "", "", "", 1));
                    AppUtils.addAllWithBorder(footers, dest);
                    AppUtils.addWithBorder(footers, new JCD0400("全部往期", 1));
                }
            }
            // Related journals appear only when the similar list is non-empty. Their heading
            // carries the journal's code and name with type 2, while the past-issue heading uses
            // 1.
            if (journal.getSimilarList() != null && journal.getSimilarList().size() > 0) {
                AppUtils.addWithBorder(footers, new JCD0900());
                AppUtils.addWithBorder(footers, new JCD0500("相关期刊", "更多", journal.getJournalBean().getCode(), journal.getJournalBean().getName(), 2));
                AppUtils.addAllWithBorder(footers, journal.getSimilarList());
                AppUtils.addWithBorder(footers, new JCD0400("更多期刊", 2));
            }
            // The finished list is assigned before the adapter is set on the view, so the view
            // receives the complete list at once.
            adapter.items = footers;
            recyclerView.setCompatAdapter(this.adapter);
        }
    }

    @Override
    public void notifyChanged() {
        // Reload requests from the adapter reach the host only while it is attached.
        if (appBarCallback != null)
            appBarCallback.onReload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_journal_catalog_cover:
                ActivityLauncher.launchJournalAbout(getContext(), journalData.getJCU0100());
                break;
            case R.id.fragment_journal_catalog_support:
                SupportDeviceDialog dialog = new SupportDeviceDialog();
                dialog.host = "mall.journals.example";
                dialog.show(getFragmentManager());
                break;
            case R.id.fragment_journal_catalog_type:
                if (journalData != null && journalData.getJournalBean() != null) {
                    JBS0100 journal = journalData.getJournalBean();
                    // Both zt and ztmc must be non-empty, or the tap does nothing. If zt has
                    // commas, the first code not ending in "000" is paired with the name at the
                    // same index in the semicolon-separated ztmc. Example: zt "A000,A012" with
                    // ztmc "X;Y" opens A012 with Y. No such code, or too few names, shows an error
                    // toast.
                    if (!TextUtils.isEmpty(journal.getZt()) && !TextUtils.isEmpty(journal.getZtmc())) {
                        if (journal.getZt().contains(",")) {
                            String[] codes = journal.getZt().split(",");
                            String[] names = journal.getZtmc().split(";");
                            int codeIndex = -1;
                            for (int g = 0; g < codes.length; g++) {
                                if (!codes[g].endsWith("000")) {
                                    codeIndex = g;
                                    break;
                                }
                            }
                            if (codeIndex > -1 && codeIndex < names.length)
                                ActivityLauncher.launchLikeJournal(getContext(), codes[codeIndex], names[codeIndex]);
                            else com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "暂无分类信息");
                        } else {
                            // A single code ending in "000" shows the same toast; otherwise zt and
                            // ztmc are passed through whole.
                            if (journalData.getJournalBean().getZt().endsWith("000")) {
                                com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "暂无分类信息");
                            } else {
                                ActivityLauncher.launchLikeJournal(getContext(), journal.getZt(), journal.getZtmc());
                            }
                        }
                    }
                }
                break;
            case R.id.fragment_journal_catalog_homepage:
                ActivityLauncher.launchJournalDetailHome(getContext(), journalData.getJCU0100());
                break;
            // Trend, subject and more all build the same search parameters from code, name and
            // totalYearKeys; more also passes isCJFQ. Hot scholars use authorList in place of the
            // year keys.
            case R.id.fragment_journal_catalog_trend: {
                ArrayList<String> period = AppUtils.totalYearKeys();
                VisualParam param = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), period);
                ActivityLauncher.launchVisualChartWord(getContext(), param);
            }
            break;
            case R.id.fragment_journal_catalog_subject: {
                ArrayList<String> period = AppUtils.totalYearKeys();
                VisualParam param = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), period);
                ActivityLauncher.launchVisualChartCourse(getContext(), param);
            }
            break;
            case R.id.fragment_journal_catalog_hot_scholar: {
                ArrayList<String> authorKeys = AppUtils.authorList();
                VisualParam param = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), authorKeys);
                ActivityLauncher.launchWordRelatedScholars(getContext(), param);
            }
            break;
            case R.id.fragment_journal_catalog_more: {
                ArrayList<String> period = AppUtils.totalYearKeys();
                VisualParam param = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), period);
                ActivityLauncher.launchVisualChartMainJournal(getContext(), param, journalData.getJournalBean().isCJFQ());
            }
            break;
            case R.id.fragment_journal_catalog_search:
                ActivityLauncher.launchJournalSearch(getContext(), journalData.getJournalBean().getName(), journalData.getJournalBean().getCode());
                break;
            case R.id.journal_catalog_failure:
                // Switches to child 0 before loading again, so the failure view is replaced while
                // the retry runs.
                if (switcher != null) switcher.setDisplayedChild(DEFAULT_STATE + 0);
                loadDetail();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onViewCreated, so each created view registers it once and
        // each destroyed view removes it.
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // App bar scroll offsets go to the host only while it is attached.
        if (appBarCallback != null)
            appBarCallback.onOffsetChanged(appBarLayout, verticalOffset);
    }
}
