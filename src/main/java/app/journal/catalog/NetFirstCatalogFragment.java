/*
 * Drives a journal's online-first catalog screen inside a ViewAnimator whose children 0, 1 and 2
 * are shown on retry, in onDataLoaded and in onLoadFailed. onViewCreated binds the header views
 * and a three-column MonitorView grid, routes clicks to onClick, then calls loadDetail.
 * onDataLoaded fills the title, cover, badge row and the adapter's item list from the inherited
 * journalData. Clicks open related screens built from the journal bean's code and name. A host
 * Activity that implements AppBarCallback receives app bar offsets and reload requests between
 * onAttach and onDetach.
 */
package app.journal.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCD.JCD0100;
import com.drarorel.reader.bean.JCD.JCD0400;
import com.drarorel.reader.bean.JCD.JCD0500;
import com.drarorel.reader.bean.JCD.JCD0900;
import com.drarorel.reader.bean.JCD.JCD1000;
import com.drarorel.reader.bean.JCD.JCD1100;
import com.drarorel.reader.bean.JCD.JCD1200;
import com.drarorel.reader.bean.JCD.JCD1300;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvarix.monitor.library.view.MonitorView;

import app.catalog.BaseJournalFragment;
import app.ui.list.CommonUtils;
import app.image.palette.PaletteRequestBuilder;
import app.journal.JcdAdapter;
import app.launcher.ActivityLauncher;
import app.reader.util.ReaderHelper;
import app.util.AppUtils;
import callbacks.AppBarCallback;
import support.SupportDeviceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 期刊目录页 - 网络首发
 */
public class NetFirstCatalogFragment extends BaseJournalFragment implements View.OnClickListener, JcdAdapter.OnChangedListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Child 0 is shown on retry, 1 after data loads and 2 on failure; every switch checks it for
     * null first.
     */
    public ViewAnimator switcher;
    public AppBarLayout appBar;

    public ImageView coverImage;

    public TextView supportText;
    public TextView titleText;

    public TextView netFirstText;
    public TextView exclusiveText;
    public TextView coreText;
    public TextView awardsText;
    public TextView sciText;
    public TextView cssciText;
    public TextView eiText;
    public TextView typeText;

    public TextView homepageText;
    public TextView trendText;
    public TextView subjectText;
    public TextView hotScholarText;
    public TextView moreText;

    public View searchButton;

    public MonitorView monitorView;
    /**
     * Created once per view; onDataLoaded replaces its whole item list.
     */
    public JcdAdapter adapter;

    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * AppBarCallback.
     */
    public AppBarCallback appBarCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_journal_catalog_netfirst, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switcher = findViewById(R.id.fragment_journal_catalog_switcher);
        appBar = findViewById(R.id.fragment_journal_catalog_appbar);

        // The failure view acts as a retry button, handled in onClick.
        findViewById(R.id.journal_catalog_failure).setOnClickListener(this);

        coverImage = findViewById(R.id.fragment_journal_catalog_cover);

        supportText = findViewById(R.id.fragment_journal_catalog_support);
        titleText = findViewById(R.id.fragment_journal_catalog_title);

        netFirstText = findViewById(R.id.fragment_journal_catalog_netfirst);
        exclusiveText = findViewById(R.id.fragment_journal_catalog_exclusive);
        coreText = findViewById(R.id.fragment_journal_catalog_core);
        awardsText = findViewById(R.id.fragment_journal_catalog_awards);
        sciText = findViewById(R.id.fragment_journal_catalog_sci);
        cssciText = findViewById(R.id.fragment_journal_catalog_cssci);
        eiText = findViewById(R.id.fragment_journal_catalog_ei);
        typeText = findViewById(R.id.fragment_journal_catalog_type);

        homepageText = findViewById(R.id.fragment_journal_catalog_homepage);
        trendText = findViewById(R.id.fragment_journal_catalog_trend);
        subjectText = findViewById(R.id.fragment_journal_catalog_subject);
        hotScholarText = findViewById(R.id.fragment_journal_catalog_hot_scholar);
        moreText = findViewById(R.id.fragment_journal_catalog_more);

        searchButton = findViewById(R.id.fragment_journal_catalog_search);

        monitorView = findViewById(R.id.fragment_journal_catalog_rv);

        // All these clicks go to the single onClick switch, which tells them apart by view id.
        typeText.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        supportText.setOnClickListener(this);

        homepageText.setOnClickListener(this);
        trendText.setOnClickListener(this);
        subjectText.setOnClickListener(this);
        hotScholarText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // Three cells per row; the spacing decoration gets the same adapter instance that
        // onDataLoaded later fills.
        monitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter = new JcdAdapter();
        // Makes this fragment the adapter's change listener, so adapter change events reach
        // notifyChanged.
        adapter.listener = this;
        monitorView.addItemDecoration(new JcdAdapter.JcdSpacingDecoration(getContext(), adapter));

        // Paired with the removal in onDestroyView so offsets stop arriving once the view is gone.
        appBar.addOnOffsetChangedListener(this);

        // Called last so that every field onDataLoaded and onLoadFailed write to is already bound.
        loadDetail();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.journal_catalog_failure:
                // Leaves the failure child before loading again, so a second failure switches back
                // to child 2.
                if (switcher != null) switcher.setDisplayedChild(0);
                loadDetail();
                break;
            case R.id.fragment_journal_catalog_cover:
                ActivityLauncher.launchJournalAbout(getContext(), journalData.getJCU0100());
                break;
            case R.id.fragment_journal_catalog_support:
                SupportDeviceDialog dialog = new SupportDeviceDialog();
                dialog.host = "mall.shop.example";
                dialog.show(getFragmentManager());
                break;

            case R.id.fragment_journal_catalog_homepage:
                ActivityLauncher.launchJournalDetailHome(getContext(), journalData.getJCU0100());
                break;
            case R.id.fragment_journal_catalog_trend:
                ArrayList<String> years1 = AppUtils.totalYearKeys();
                VisualParam searchParam1 = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), years1);
                ActivityLauncher.launchVisualChartWord(getContext(), searchParam1);
                break;
            case R.id.fragment_journal_catalog_subject:
                ArrayList<String> years2 = AppUtils.totalYearKeys();
                VisualParam searchParam2 = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), years2);
                ActivityLauncher.launchVisualChartCourse(getContext(), searchParam2);
                break;
            case R.id.fragment_journal_catalog_hot_scholar:
                // Unlike the other chart cases, this list comes from AppUtils.authorList, not
                // totalYearKeys, although it goes into the same buildSearchParam call.
                ArrayList<String> years3 = AppUtils.authorList();
                VisualParam searchParam3 = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), years3);
                ActivityLauncher.launchWordRelatedScholars(getContext(), searchParam3);
                break;
            case R.id.fragment_journal_catalog_more:
                ArrayList<String> years4 = AppUtils.totalYearKeys();
                VisualParam searchParam4 = AppUtils.buildSearchParam(journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), years4);
                // The journal's isCJFQ flag is passed through to the chart screen along with the
                // search parameters.
                ActivityLauncher.launchVisualChartMainJournal(getContext(), searchParam4, journalData.getJournalBean().isCJFQ());
                break;
            case R.id.fragment_journal_catalog_search:
                ActivityLauncher.launchJournalSearch(getContext(), journalData.getJournalBean().getName(), journalData.getJournalBean().getCode());
                break;
            case R.id.fragment_journal_catalog_type:
                // This case returns before launching anything when the bean or either of its
                // zt/ztmc fields is missing or empty.
                if (journalData == null || journalData.getJournalBean() == null)
                    return;
                JBS0100 bean = journalData.getJournalBean();
                if (TextUtils.isEmpty(bean.getZt()) || TextUtils.isEmpty(bean.getZtmc()))
                    return;
                // zt may hold several comma-separated codes while ztmc holds names separated by
                // semicolons; code and name are paired by position.
                if (bean.getZt().contains(",")) {
                    String[] codes = bean.getZt().split(",");
                    int index = -1;
                    // 取第一个不以 "000" 结尾的分类代码
                    for (int i = 0; i < codes.length; i++) {
                        if (!codes[i].endsWith("000")) {
                            index = i;
                            break;
                        }
                    }
                    String[] names = bean.getZtmc().split(";");
                    // Example: zt "A000,B012" and ztmc "X;Y" give index 1 and launch with "B012"
                    // and "Y". If every code ends in "000", index stays -1; if names has fewer
                    // entries than index needs, the bounds check fails; both show the error toast.
                    if (index > -1 && index < names.length) {
                        ActivityLauncher.launchLikeJournal(getContext(), codes[index], names[index]);
                    } else {
                        com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "暂无分类信息");
                    }
                } else {
                    // A single code ending in "000" is treated the same as having no usable
                    // category.
                    if (journalData.getJournalBean().getZt().endsWith("000")) {
                        com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "暂无分类信息");
                    } else {
                        ActivityLauncher.launchLikeJournal(getContext(), bean.getZt(), bean.getZtmc());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataLoaded() {
        // Shows the content child before filling it.
        if (switcher != null) switcher.setDisplayedChild(1);

        // The journal name is formatted with a fixed suffix for the title.
        titleText.setText(AppUtils.formatLocale("%s网络首发", journalData.getJournalBean().getName()));
        typeText.setText(ReaderHelper.buildHighlightedTitle(journalData.getYear(), journalData.getJournalBean()));
        // The highlighted title is always set, but the view is hidden when the bean's periodtype
        // is empty.
        typeText.setVisibility(TextUtils.isEmpty(journalData.getJournalBean().getPeriodtype()) ? View.GONE : View.VISIBLE);

        String code = journal.getCode();
        String coverLink;
        // The cover code comes from the inherited journal field, not from journalData; a null code
        // gives an empty link rather than a URL holding "null".
        if (code == null) {
            coverLink = "";
        } else {
            coverLink = "http://covers.journal.example/CJFD/big/" + code + ".jpg";
        }

        // The Glide request is built by CommonUtils together with the default_cover resource.
        RequestBuilder<Drawable> coverRequest = CommonUtils.loadResourceRequest(R.mipmap.default_cover, Glide.with(coverImage).load(coverLink));

        // The palette builder is keyed by the same link string as the image, so every journal with
        // a null code shares the empty key.
        PaletteRequestBuilder<Drawable> builder = PaletteRequestBuilder.fromKey(coverLink);
        builder.addStep(4);
        builder.addListener(new CatalogLoadListener(this));
        coverRequest.listener(builder);

        // The load starts here; the palette listener attached above is already on the request.
        coverRequest.into(coverImage);

        // Each flag is true only for the exact string "1"; null, empty or any other value leaves
        // its badge hidden.
        boolean type1 = "1".equals(journalData.getJournalBean().getExclusive());
        boolean type2 = "1".equals(journalData.getJournalBean().getCSCore());
        boolean type3 = "1".equals(journalData.getJournalBean().getAwards());
        // type4 has no badge view of its own here; it only counts toward showing the tag row, and
        // only for journals that are not net-first.
        boolean type4 = "1".equals(journalData.getJournalBean().getPriority()) && !journalData.getJournalBean().isNetFirst();
        boolean type5 = "1".equals(journalData.getJournalBean().getSCI());
        boolean type6 = "1".equals(journalData.getJournalBean().getCSSCI());
        boolean type7 = "1".equals(journalData.getJournalBean().getCSEI());

        boolean type8 = journalData.getJournalBean().isNetFirst();

        exclusiveText.setVisibility(type1 ? View.VISIBLE : View.GONE);
        coreText.setVisibility(type2 ? View.VISIBLE : View.GONE);
        awardsText.setVisibility(type3 ? View.VISIBLE : View.GONE);
        sciText.setVisibility(type5 ? View.VISIBLE : View.GONE);
        cssciText.setVisibility(type6 ? View.VISIBLE : View.GONE);
        eiText.setVisibility(type7 ? View.VISIBLE : View.GONE);
        netFirstText.setVisibility(type8 ? View.VISIBLE : View.GONE);

        // The tag row is looked up by id and may be absent from the layout, hence the null check;
        // it is hidden when none of the eight flags is set.
        FlexboxLayout flexboxLayout = findViewById(R.id.item_press_tags);

        if (flexboxLayout != null)
            flexboxLayout.setVisibility(type1 || type2 || type3 || type4 || type5 || type6 || type7 || type8 ? View.VISIBLE : View.GONE);

        // 目录列表：网络首发文章、往期、相关期刊
        ArrayList items = new ArrayList<>();
        // Each article is followed by a new JCD1100 entry, so three articles give six entries
        // before the trailing one is dropped.
        ArrayList articleItems = new ArrayList<>();
        List<JCD1300> articles = journalData.getArticles();
        if (articles != null && articles.size() > 0) {
            for (JCD1300 article : articles) {
                articleItems.add(article);
                articleItems.add(new JCD1100());
            }
        }
        // 去掉末尾多余的分隔项
        if (articleItems.size() > 0 && articleItems.get(articleItems.size() - 1) instanceof JCD1100) {
            // Drops only the final JCD1100, leaving separators strictly between articles, e.g. six
            // entries become five.
            articleItems.remove(articleItems.size() - 1);
        }
        // Without articles only the section header is added, with no JCD1000 after it.
        if (articleItems.size() > 0) {
            AppUtils.addWithBorder(items, new JCD0100("<font color='#cccccc'>─ </font>网络首发<font color='#cccccc'> ─</font>"));
            AppUtils.addWithBorder(items, new JCD1000());
            // 超出部分折叠到 JCD1200 中
            if (articleItems.size() > 39) {
                AppUtils.addAllWithBorder(items, articleItems.subList(0, 39));
                AppUtils.addWithBorder(items, new JCD1200(articleItems.subList(39, articleItems.size())));
            } else {
                AppUtils.addAllWithBorder(items, articleItems);
            }
        } else {
            AppUtils.addWithBorder(items, new JCD0100("<font color='#cccccc'>─ </font>网络首发<font color='#cccccc'> ─</font>"));
        }
        // The past-issue block and the similar-journal block share one shape: a JCD0900, a JCD0500
        // header, the entries, then a JCD0400 footer. Their last argument is 1 or 2 to tell the
        // two blocks apart, and each block is skipped when it has no entries.
        List pastIssues = AppUtils.buildJournalPeriods(journalData);
        if (pastIssues.size() > 0) {
            AppUtils.addWithBorder(items, new JCD0900());
            AppUtils.addWithBorder(items, new JCD0500("更多往期", "", "", "", 1));
            AppUtils.addAllWithBorder(items, pastIssues);
            AppUtils.addWithBorder(items, new JCD0400("全部往期", 1));
        }
        // The similar-journal header also carries the journal's code and name, unlike the
        // past-issue header, which passes empty strings.
        if (journalData.getSimilarList() != null && journalData.getSimilarList().size() > 0) {
            AppUtils.addWithBorder(items, new JCD0900());
            AppUtils.addWithBorder(items, new JCD0500("相关期刊", "更多", journalData.getJournalBean().getCode(), journalData.getJournalBean().getName(), 2));
            AppUtils.addAllWithBorder(items, journalData.getSimilarList());
            AppUtils.addWithBorder(items, new JCD0400("更多期刊", 2));
        }
        // The list is swapped in whole and the adapter is set again on every successful load,
        // including after a retry.
        adapter.items = items;
        monitorView.setCompatAdapter(adapter);
    }

    @Override
    public void onLoadFailed() {
        // Shows the failure child, whose click handler in onClick starts a retry.
        if (switcher != null) switcher.setDisplayedChild(2);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Forwards app bar offsets to the host; dropped while no callback is attached.
        if (appBarCallback != null) appBarCallback.onOffsetChanged(appBarLayout, offset);
    }

    @Override
    public void notifyChanged() {
        // Asks the host to reload; nothing happens while no callback is attached.
        if (appBarCallback != null) appBarCallback.onReload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The appBar field still holds the old view after this, but it no longer calls back into
        // this fragment.
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AppBarCallback is accepted silently; offsets and reload
        // requests are then discarded.
        if (context instanceof AppBarCallback) {
            appBarCallback = (AppBarCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached Activity.
        appBarCallback = null;
    }

}
