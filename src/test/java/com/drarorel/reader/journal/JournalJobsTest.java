/*
 * Robolectric tests of the journal screens, the RSS centre and a few journal views. Most tests
 * reach a screen through the JournalScreens helpers, as a user would, then check the texts it
 * shows and which server paths were received. StandIn.reset is called right before the steps whose
 * requests are checked. The pay tests share refusedThenPaidAndSaved, and each of them calls
 * PayEndpoints.forgetOrders in a finally block so that orders do not carry over to other tests.
 * The remaining tests build a footer or an adapter row directly, or swap the shared OkHttp client
 * for the length of one search.
 */
package com.drarorel.reader.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;
import com.drarorel.reader.article.ArticleJobsTest;
import com.drarorel.reader.bean.NEW.NewsPaperArticle;
import com.drarorel.reader.bean.NEW.NewsPaperDays;
import com.drarorel.reader.bean.PPB.PPB0000;
import com.drarorel.reader.core.catalog.main.activity.JournalAboutActivity;
import com.drarorel.reader.core.catalog.main.activity.NewsCatalogActivity;
import com.drarorel.reader.core.catalog.subs.adapter.NewsPaperFilterDaysAdapter;
import com.drarorel.reader.core.catalog.views.JournalPeriodFooter;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.journal.detail.view.JournalDownView;
import com.drarorel.reader.core.journal.home.frgm.JournalChannelSubsFragment;
import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.core.journal.more.main.JournalChannelMoreActivity;
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterServiceHomeActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.pay.trunk.frag.PeriodCoinFragment;
import com.drarorel.reader.core.pay.trunk.frag.PeriodTermFragment;
import com.drarorel.reader.core.pay.trunk.frag.PeriodYearFragment;
import com.drarorel.reader.core.rsscenter.main.RssCenterActivity;
import com.drarorel.reader.core.rsscenter.main.RssListActivity;
import com.drarorel.reader.core.rsscenter.main.ValviVexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.journal.catalog.JournalCatalogFragment;
import app.net.okhttp.OkHttpClientManager;
import app.util.AppUtils;
import app.valvivex.MagazineSearchResultFragment;
import butterknife.ButterKnife;
import journal.JournalSubscriptionReceiver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pay.dialog.PeriodOptionDialog;
import pay.dialog.PeriodSuccessDialog;
import pay.fragments.MultiChannelPayFragment;
import result.ResultDialog;
import server.PayEndpoints;
import server.StandIn;

/**
 * The journal part's jobs, each opened from the program's start the way a user gets there, on the
 * stand-in's data.
 */
public class JournalJobsTest extends JournalScreens {

    @Test
    public void journalHomeShowsItsBlocksAndAChannelListsItsJournals() {
        Activity home = journalHome();
        List<String> texts = texts(home);
        // The assertion message prints the whole list of shown texts, so a failure shows what was
        // on screen instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("重磅推荐", "新刊速递", "现代图书情报研究", "2024年10期")));

        // The drawer's channels: 信息科技 lists the journals of subject I and its sub-subjects.
        JournalHomeActivity journalHome = (JournalHomeActivity) home;
        journalHome.findViewById(R.id.journal_channel_sort).performClick();
        // Robolectric draws no frames, so the drawer's slide is finished at once.
        journalHome.mDrawerLayout.openDrawer(journalHome.mRightDrawer, false);
        waitFor(() -> texts(home).contains("信息科技"));
        // Reset just before the channel tap, so the received check at the end follows from that
        // tap.
        StandIn.reset();
        // A channel opens inside the same screen, so the tap starts no activity and returns null.
        assertEquals(null, tap(home, "信息科技"));
        // The channel opens once the drawer has closed (half a second on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> texts(home).contains("示例计算机学会"));
        // Only the activity's top-level fragments are searched here, not their child fragments.
        assertTrue(((JournalHomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JournalChannelSubsFragment));
        assertTrue(texts(home).contains("软件学报（示例）"));
        assertTrue(received("/m002/api/subject/journallist"));
    }

    @Test
    public void aChannelChosenJustBeforeLeavingTheJournalHomeShowsOnReturn() {
        HomeActivity home = fromStart(2);
        home.findViewById(R.id.search_nav_0).performClick();
        idle();
        // Built from the intent the navigator click started, so the test holds the controller and
        // can drive the screen's lifecycle itself; setup takes it through create, start and
        // resume.
        ActivityController<JournalHomeActivity> controller =
                Robolectric.buildActivity(JournalHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        JournalHomeActivity journalHome = controller.get();
        journalHome.mDrawerLayout.openDrawer(journalHome.mRightDrawer, false);
        waitFor(() -> texts(journalHome).contains("信息科技"));
        tap(journalHome, "信息科技");
        // The user leaves the screen before the drawer has closed; the channel opens half a second
        // after the tap, while the screen is stopped.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Brought back to the foreground; the channel's journals must show now without another
        // tap.
        controller.start().resume();
        waitFor(() -> texts(journalHome).contains("示例计算机学会"));
        assertTrue(texts(journalHome).contains("软件学报（示例）"));
    }

    @Test
    public void hotRecommendationsOpenInFull() {
        Activity more = tap(journalHome(), "查看更多");
        assertTrue(String.valueOf(more), more instanceof JournalChannelMoreActivity);
        waitFor(() -> texts(more).contains("示例软件研究所"));
        assertTrue(texts(more).containsAll(List.of("重磅推荐", "现代图书情报研究", "计算机学报（示例）", "软件学报（示例）")));
    }

    @Test
    public void aJournalsDetailLeadsToAnIssuesArticlesAndItsYearFilter() {
        Activity detail = tap(journalHome(), "软件学报（示例）");
        assertTrue(String.valueOf(detail), detail instanceof JournalDetailHomeActivity);
        waitFor(() -> texts(detail).contains("─ 更多往期 ─"));
        // Issues are listed here with four-digit numbers, which the request below carries
        // unchanged as period=0001.
        assertTrue(texts(detail).containsAll(List.of("─ 网络首发 ─", "程序静态分析的新方法", "2024年0002期", "2024年0001期", "计算机学报（示例）")));

        // Reset so that the received check below reflects the issue tap alone.
        StandIn.reset();
        Activity issue = tap(detail, "2024年0001期");
        assertTrue(String.valueOf(issue), issue instanceof JournalDetailActivity);
        waitFor(() -> texts(issue).contains("─ 本期目录 ─"));
        assertTrue(texts(issue).containsAll(List.of("研究论文", "程序静态分析的新方法", "软件缺陷预测综述")));
        assertTrue(received("/m002/api/content/catalog/cjfd?code=RJXB&year=2024&period=0001"));

        // The detail activity is still live after the issue was opened, so it can be tapped again.
        Activity years = tap(detail, "查看全部往期");
        assertTrue(String.valueOf(years), years instanceof JournalCatalogFilterServiceHomeActivity);
        waitFor(() -> texts(years).contains("2024年"));
        assertTrue(texts(years).contains("网络首发"));
        // A year shows its issues beside the years.
        tap(years, "2024年");
        waitFor(() -> texts(years).containsAll(List.of("01 期", "02 期")));

        Activity about = open(detail, detail.findViewById(R.id.journal_detail_home_info));
        assertTrue(String.valueOf(about), about instanceof JournalAboutActivity);
        waitFor(() -> texts(about).contains("示例软件研究所"));
        assertTrue(texts(about).toString(), texts(about).containsAll(List.of("软件学报（示例）", "北京", "核心", "EI")));
    }

    @Test
    public void aJournalsAboutPageShowsAnAwardNameWithAPercentSign() {
        Activity detail = tap(journalHome(), "计算机学报（示例）");
        waitFor(() -> texts(detail).contains("─ 更多往期 ─"));
        Activity about = open(detail, detail.findViewById(R.id.journal_detail_home_info));
        assertTrue(String.valueOf(about), about instanceof JournalAboutActivity);
        waitFor(() -> texts(about).contains("示例计算机学会"));
        // contains compares whole strings, so the bullet, the percent sign and the trailing
        // semicolon must all show exactly as given.
        assertTrue(texts(about).toString(), texts(about).contains("· 中国精品科技期刊（学科前5%）;"));
    }

    @Test
    public void subscribingInTheRssCentreShowsTheJournalInTheFollowedTab() {
        signIn();
        HomeActivity home = fromStart(2);
        Activity centre = rssCentre(home);
        assertTrue(String.valueOf(centre), centre instanceof RssCenterActivity);
        assertTrue(texts(centre).containsAll(List.of("信息", "医药", "经济", "计算机软件及应用")));

        Activity list = tap(centre, "计算机软件及应用");
        assertTrue(String.valueOf(list), list instanceof RssListActivity);
        waitFor(() -> texts(list).contains("示例计算机学会"));
        tap(list, "+ 订阅");
        // Waits until the status that JournalSubscriptionReceiver keeps for code JSJX reaches 2.
        waitFor(() -> JournalSubscriptionReceiver.getStatus("JSJX") == 2);
        assertTrue(received("/m026/api/follow/followedcjfdinfo"));
        waitFor(() -> texts(list).contains("已订阅"));

        // The navigator's second child is the tab that lists followed journals.
        home.navigator.getChildAt(1).performClick();
        waitFor(() -> texts(home).contains("计算机学报（示例）"));
    }

    @Test
    public void theRssCentreSearchListsTheJournalsItFinds() {
        Activity centre = rssCentre(fromStart(2));
        ValviVexActivity search = (ValviVexActivity) open(centre, centre.findViewById(R.id.rss_center_search));
        // The text is set first, and then the search editor action runs the search on it.
        search.binding.inputText.setText("学报");
        search.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("计算机学报（示例）"));
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("示例计算机学会", "软件学报（示例）", "示例软件研究所", "+ 订阅")));
    }

    @Test
    public void aNewspaperFromTheRssCentreOpensItsCatalogueScreen() {
        Activity centre = rssCentre(fromStart(2));
        tap(centre, "经济");
        // This subject is tapped on the same centre screen once the earlier tap has shown it.
        Activity list = tap(centre, "宏观经济管理");
        waitFor(() -> texts(list).contains("科技日报（示例）"));
        Activity paper = tap(list, "科技日报（示例）");
        assertTrue(String.valueOf(paper), paper instanceof NewsCatalogActivity);
        // The catalogue screen reads its newspaper under an extra key, and asks for the day's
        // catalogue at a base address, that the first commit hides: it gets no newspaper and asks
        // for no catalogue.
        settle();
        assertTrue(!received("/m002/api/Content/Catalog/ccnd"));
    }

    /**
     * An issue bought from its page: the PDF button opens the pay sheet with the issue's price and
     * the balance; paying from the balance is refused (unpaid) and the user is told. Once the test
     * has marked the order paid, the sheet gives the issue and the button saves its PDF.
     */
    @Test
    public void anIssueIsPaidForFromItsPageAndThenItsPdfSaved() throws Exception {
        // Reset, signed in, with fresh downloads, so that the price, balance and download checks
        // start from a known state.
        StandIn.reset();
        signIn();
        ArticleJobsTest.freshDownloads();
        FragmentActivity issue = (FragmentActivity) tap(journalHome(), "2024年10期");
        waitFor(() -> texts(issue).contains("─ 本期目录 ─"));
        // The download console belongs to the catalogue fragment that sits in
        // catalog_journal_holder_content.
        JournalDownView console = ((JournalCatalogFragment) issue.getSupportFragmentManager().findFragmentById(R.id.catalog_journal_holder_content)).downloadConsole;
        // the issue's price on its page, and its PDF button
        assertTrue(texts(issue).toString(), texts(issue).contains("5元") && console.pdfButton.isShown());
        try {
            // the PDF button: the sheet with the issue chosen; 下一步 makes its order
            console.pdfButton.performClick();
            idle();
            // The pay fragment is found by tag in the activity, and the option sheet by tag among
            // its children.
            MultiChannelPayFragment pay = (MultiChannelPayFragment) issue.getSupportFragmentManager().findFragmentByTag("MultiChannelPayFragment");
            PeriodOptionDialog sheet = (PeriodOptionDialog) pay.getChildFragmentManager().findFragmentByTag("PeriodOptionDialog");
            // its tabs: the issues (the year's row opens to its other issues) and the whole year
            PeriodTermFragment terms = (PeriodTermFragment) sheet.fragments.get(0);
            // Both tabs' animators must show child 1 before their rows are read.
            waitFor(() -> terms.viewAnimator.getDisplayedChild() == 1 && ((PeriodYearFragment) sheet.fragments.get(1)).viewAnimator.getDisplayedChild() == 1);
            terms.monitorView.findViewById(R.id.item_ppb_0300_head).performClick();
            List<String> tabs = new ArrayList<>();
            // The list is cleared on each try, so texts gathered on earlier tries cannot satisfy
            // the check.
            waitFor(() -> { tabs.clear(); collect(sheet.getDialog().getWindow().getDecorView(), tabs); return tabs.contains("2024年09期"); });
            assertTrue(tabs.toString(), tabs.containsAll(List.of("2024年10期", "5元", "2024年其他期", "5.0元", "2024全年2期", "10元", "10.00元")));
            sheet.getDialog().findViewById(R.id.cube_opt_period_main_next).performClick();
            waitFor(() -> sheet.subsLayout.getVisibility() == View.VISIBLE);
            PeriodCoinFragment coin = (PeriodCoinFragment) sheet.getChildFragmentManager().findFragmentById(R.id.cube_opt_period_subs_data);
            // Texts are gathered once before the scroll and once after it, into the same list,
            // because rows scrolled out of view are no longer in the tree; duplicates do no harm
            // to containsAll.
            List<String> shown = new ArrayList<>();
            collect(sheet.getDialog().getWindow().getDecorView(), shown);
            // (the balance is the sheet's last row)
            coin.monitorView.scrollToPosition(5);
            idle();
            collect(sheet.getDialog().getWindow().getDecorView(), shown);
            assertTrue(shown.toString(), shown.containsAll(List.of("2024年10期", "5.0元", "（适用余额25.5元）", "支付（5.0元）")));

            // ZHYX202410 is the code under which this issue's PDF file is expected.
            refusedThenPaidAndSaved(issue, pay, sheet, coin, console, "ZHYX202410");
        } finally {
            PayEndpoints.forgetOrders();
        }
    }

    /**
     * A past issue (更多往期 lists it with the journal's 4-digit issue, 2024年0002期) is ordered,
     * checked as bought and saved under the 2-digit issue that the pay sheet and the purchase
     * records use: JSJX202402, 2024年02期.
     */
    @Test
    public void aPastIssueIsOrderedCheckedAndSavedAsItsTwoDigitIssue() throws Exception {
        StandIn.reset();
        signIn();
        ArticleJobsTest.freshDownloads();
        Activity detail = tap(journalHome(), "计算机学报（示例）");
        waitFor(() -> texts(detail).contains("─ 更多往期 ─"));
        FragmentActivity issue = (FragmentActivity) tap(detail, "2024年0002期");
        waitFor(() -> texts(issue).contains("─ 本期目录 ─"));
        JournalDownView console = ((JournalCatalogFragment) issue.getSupportFragmentManager().findFragmentById(R.id.catalog_journal_holder_content)).downloadConsole;
        try {
            console.pdfButton.performClick();
            idle();
            MultiChannelPayFragment pay = (MultiChannelPayFragment) issue.getSupportFragmentManager().findFragmentByTag("MultiChannelPayFragment");
            PeriodOptionDialog sheet = (PeriodOptionDialog) pay.getChildFragmentManager().findFragmentByTag("PeriodOptionDialog");
            waitFor(() -> ((PeriodTermFragment) sheet.fragments.get(0)).viewAnimator.getDisplayedChild() == 1);
            sheet.getDialog().findViewById(R.id.cube_opt_period_main_next).performClick();
            waitFor(() -> sheet.subsLayout.getVisibility() == View.VISIBLE);
            List<String> shown = new ArrayList<>();
            collect(sheet.getDialog().getWindow().getDecorView(), shown);
            // The order uses the two-digit issue, 02, even though the issue was opened from
            // 2024年0002期.
            assertEquals("JSJX202402", pay.payParams.codes);
            PeriodCoinFragment coin = (PeriodCoinFragment) sheet.getChildFragmentManager().findFragmentById(R.id.cube_opt_period_subs_data);
            assertTrue(shown.toString(), shown.containsAll(List.of("2024年02期", "支付（5.0元）")));
            refusedThenPaidAndSaved(issue, pay, sheet, coin, console, "JSJX202402");
        } finally {
            PayEndpoints.forgetOrders();
        }
    }

    /**
     * Paying for the issue on the sheet from the balance is refused (unpaid, and the user is
     * told); once the test has marked the order paid, the sheet finds the issue bought and the PDF
     * button saves FILE.pdf.
     */
    static void refusedThenPaidAndSaved(FragmentActivity issue, MultiChannelPayFragment pay, PeriodOptionDialog sheet,
                                        PeriodCoinFragment coin, JournalDownView console, String file) {
        // paying from the balance is refused: unpaid, and the user is told
        sheet.getDialog().findViewById(R.id.cube_opt_period_subs_pay).performClick();
        // The refusal dialog is added as a child of the pay fragment, found by its tag.
        waitFor(() -> pay.getChildFragmentManager().findFragmentByTag("ResultDialog") != null);
        ResultDialog refused = (ResultDialog) pay.getChildFragmentManager().findFragmentByTag("ResultDialog");
        List<String> told = new ArrayList<>();
        collect(refused.getDialog().getWindow().getDecorView(), told);
        assertTrue(told.toString(), told.contains("支付失败，订单未支付"));
        // Its OK button closes the dialog; after that the console must still not report the issue
        // as bought.
        refused.getDialog().findViewById(R.id.cube_result_ok).performClick();
        idle();
        assertTrue(!console.journalData.isRight());

        // the order is paid (the stand-in answers unpaid but for a test's own call): the sheet's
        // 下一步 now finds the issue bought, and the PDF button downloads it
        PayEndpoints.markPaid(coin.order.getTransactionCode());
        console.pdfButton.performClick();
        idle();
        // Looked up again by tag after the new PDF click, instead of reusing the earlier pay
        // fragment.
        MultiChannelPayFragment again = (MultiChannelPayFragment) issue.getSupportFragmentManager().findFragmentByTag("MultiChannelPayFragment");
        ((PeriodOptionDialog) again.getChildFragmentManager().findFragmentByTag("PeriodOptionDialog")).getDialog().findViewById(R.id.cube_opt_period_main_next).performClick();
        waitFor(() -> again.getChildFragmentManager().findFragmentByTag("PeriodSuccessDialog") != null);
        // Once the success dialog is there, the console reports the issue as bought.
        assertTrue(console.journalData.isRight());
        ((PeriodSuccessDialog) again.getChildFragmentManager().findFragmentByTag("PeriodSuccessDialog")).getDialog().findViewById(R.id.cube_suc_period_undo).performClick();
        idle();
        // No download request yet, so the one awaited next must come from the following click.
        assertTrue(!received("/m010/api/download/file.html"));
        console.pdfButton.performClick();
        waitFor(() -> received("/m010/api/download/file.html"));
        settle();
        // runServices is called both before and after the file request is awaited, and the button
        // text is checked only after the second call.
        ArticleJobsTest.runServices();
        waitFor(() -> received("/article/file/" + file + ".pdf"));
        ArticleJobsTest.runServices();
        waitFor(() -> "打开".contentEquals(console.pdfButton.getText()));
    }

    /** The year tab's 时间 header turns the other years around, without copying them into the list that the tab built. */
    @Test
    public void theYearTabsTimeHeaderTurnsItsYearsAround() {
        StandIn.reset();
        signIn();
        Activity detail = tap(journalHome(), "现代图书情报研究");
        waitFor(() -> texts(detail).contains("─ 更多往期 ─"));
        // The first shown text matching 2024年 followed by digits and 期 is tapped, so the test does
        // not depend on which issue number is listed.
        FragmentActivity issue = (FragmentActivity) tap(detail, texts(detail).stream().filter(t -> t.matches("2024年\\d+期")).findFirst().get());
        waitFor(() -> texts(issue).contains("─ 本期目录 ─"));
        JournalDownView console = ((JournalCatalogFragment) issue.getSupportFragmentManager().findFragmentById(R.id.catalog_journal_holder_content)).downloadConsole;
        try {
            console.pdfButton.performClick();
            idle();
            MultiChannelPayFragment pay = (MultiChannelPayFragment) issue.getSupportFragmentManager().findFragmentByTag("MultiChannelPayFragment");
            PeriodOptionDialog sheet = (PeriodOptionDialog) pay.getChildFragmentManager().findFragmentByTag("PeriodOptionDialog");
            PeriodYearFragment years = (PeriodYearFragment) sheet.fragments.get(1);
            waitFor(() -> years.viewAnimator != null && years.viewAnimator.getDisplayedChild() == 1);
            ((ViewPager2) sheet.getDialog().findViewById(R.id.cube_opt_period_pager)).setCurrentItem(1, false);
            idle();
            // built is the adapter's own list, and rows is a copy of it taken before the header
            // tap.
            List<PPB0000> built = years.adapter.items;
            List<PPB0000> rows = new ArrayList<>(built);
            // More than two rows are needed, so that something lies after the first two to be
            // turned around.
            assertTrue(String.valueOf(rows.size()), rows.size() > 2);
            // Row 1 is the time header.
            years.monitorView.findViewHolderForAdapterPosition(1).itemView.performClick();
            idle();
            // Expected order: the first two rows stay where they are and the rest are reversed, so
            // [a, b, c, d, e] becomes [a, b, e, d, c].
            List<PPB0000> turned = new ArrayList<>(rows.subList(2, rows.size()));
            Collections.reverse(turned);
            turned.addAll(0, rows.subList(0, 2));
            assertEquals(turned, years.adapter.items);
            // The list the tab built keeps its size, so the turned years were not added to it.
            assertEquals(rows.size(), built.size());
        } finally {
            PayEndpoints.forgetOrders();
        }
    }

    /** The journal footer binds through its generated binder and unbinds once. */
    @Test
    public void theJournalFooterBindsItsGrid() {
        Context context = RuntimeEnvironment.getApplication();
        JournalPeriodFooter footer = new JournalPeriodFooter(context);
        MuxGridView grid = new MuxGridView(context, null);
        // The grid gets the id the footer's binder looks for; the test passes if bind and unbind
        // both run without throwing.
        grid.setId(R.id.gv_footer_elv_journal_catalog);
        footer.addView(grid);
        ButterKnife.bind(footer).unbind();
    }

    /** A newspaper day with three articles lists its first two titles. */
    @Test
    public void aNewspaperDayWithThreeArticlesShowsTwoTitles() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<NewsPaperArticle> articles = new ArrayList<>();
        for (String title : Arrays.asList("第一篇", "第二篇", "第三篇")) {
            NewsPaperArticle article = new NewsPaperArticle();
            article.setArticletitle(title);
            articles.add(article);
        }
        NewsPaperDays day = new NewsPaperDays();
        day.setArticles(articles);
        NewsPaperFilterDaysAdapter adapter = new NewsPaperFilterDaysAdapter(context);
        adapter.days = Collections.singletonList(day);
        // A FrameLayout serves as the parent so that the row's layout params can be inflated; row
        // 0 is the only day.
        View row = adapter.getView(0, null, new FrameLayout(context));
        NewsPaperFilterDaysAdapter.ViewHolder holder = (NewsPaperFilterDaysAdapter.ViewHolder) row.getTag();
        assertEquals(View.VISIBLE, holder.titleOne.getVisibility());
        assertEquals("第一篇", holder.titleOne.getText().toString());
        assertEquals(View.VISIBLE, holder.titleTwo.getVisibility());
        assertEquals("第二篇", holder.titleTwo.getText().toString());
    }

    /** The RSS centre's search, while the server answers with an error code: the failure page shows. */
    @Test
    public void theRssCentreSearchShowsItsFailurePageOnAnErrorCode() {
        Activity centre = rssCentre(fromStart(2));
        ValviVexActivity search = (ValviVexActivity) open(centre, centre.findViewById(R.id.rss_center_search));
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        OkHttpClient online = manager.client;
        // Every call is answered by the interceptor without reaching the network: HTTP 200 whose
        // JSON body holds errorcode 0 and an errormessage, so the error lies in the body and not
        // in the status.
        manager.client = online.newBuilder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"errorcode\":0,\"errormessage\":\"服务器繁忙\"}"))
                .build()).build();
        try {
            search.binding.inputText.setText("学报");
            search.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            MagazineSearchResultFragment result = (MagazineSearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.rss_search_content);
            // Displayed child 2 is the switcher's failure page.
            waitFor(() -> result.binding.switcher.getDisplayedChild() == 2);
        } finally {
            // The original client is restored in finally, because the manager is shared by later
            // tests.
            manager.client = online;
        }
    }

    /** The RSS centre's search result, its view made again (detached, then attached), is refreshed once on a subscription change. */
    @Test
    public void aRemadeRssCentreSearchResultRefreshesOnceOnASubscriptionChange() {
        Activity centre = rssCentre(fromStart(2));
        ValviVexActivity search = (ValviVexActivity) open(centre, centre.findViewById(R.id.rss_center_search));
        search.binding.inputText.setText("学报");
        search.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("计算机学报（示例）"));
        FragmentManager manager = search.getSupportFragmentManager();
        MagazineSearchResultFragment result = (MagazineSearchResultFragment) manager.findFragmentById(R.id.rss_search_content);
        // Detaching and then attaching with commitNow destroys and remakes the fragment's view at
        // once, while keeping the same fragment instance.
        manager.beginTransaction().detach(result).commitNow();
        manager.beginTransaction().attach(result).commitNow();
        settle();
        int[] refreshed = {0};
        // The observer is registered after the view is remade, so only refreshes caused by the
        // broadcast are counted.
        result.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });
        AppUtils.sendLocalBroadcast(search, "com.drarorel.reader.journal.sub.change");
        idle();
        // Exactly one onChanged call is expected; a higher count means the one broadcast refreshed
        // the result more than once.
        assertEquals(1, refreshed[0]);
    }
}
