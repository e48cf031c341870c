package com.drarorel.reader.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.catalog.main.activity.NewsCatalogActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.journal.home.frgm.JournalChannelSubsFragment;
import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.core.journal.more.main.JournalChannelMoreActivity;
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterServiceHomeActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.rsscenter.main.RssCenterActivity;
import com.drarorel.reader.core.rsscenter.main.RssListActivity;
import com.drarorel.reader.core.room.main.RoomJournalActivity;
import com.drarorel.reader.core.room.main.RoomBookActivity;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;
import com.drarorel.reader.core.reading.main.ReadingJouPastActivity;
import com.drarorel.reader.core.reading.main.ReadingSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.launcher.ActivityLauncher;
import journal.JournalSubscriptionReceiver;
import prefs.BindStore;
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
        assertTrue(texts.toString(), texts.containsAll(List.of("重磅推荐", "新刊速递", "现代图书情报研究", "2024年10期")));

        // The drawer's channels: 信息科技 lists the journals of subject I and its sub-subjects.
        JournalHomeActivity journalHome = (JournalHomeActivity) home;
        journalHome.findViewById(R.id.journal_channel_sort).performClick();
        // Robolectric draws no frames, so the drawer's slide is finished at once.
        journalHome.mDrawerLayout.openDrawer(journalHome.mRightDrawer, false);
        waitFor(() -> texts(home).contains("信息科技"));
        StandIn.reset();
        assertEquals(null, tap(home, "信息科技"));
        // The channel opens once the drawer has closed (half a second on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> texts(home).contains("示例计算机学会"));
        assertTrue(((JournalHomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JournalChannelSubsFragment));
        assertTrue(texts(home).contains("软件学报（示例）"));
        assertTrue(received("/m002/api/subject/journallist"));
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
        assertTrue(texts(detail).containsAll(List.of("─ 网络首发 ─", "程序静态分析的新方法", "2024年0002期", "2024年0001期", "计算机学报（示例）")));

        StandIn.reset();
        Activity issue = tap(detail, "2024年0001期");
        assertTrue(String.valueOf(issue), issue instanceof JournalDetailActivity);
        waitFor(() -> texts(issue).contains("─ 本期目录 ─"));
        assertTrue(texts(issue).containsAll(List.of("研究论文", "程序静态分析的新方法", "软件缺陷预测综述")));
        assertTrue(received("/m002/api/content/catalog/cjfd?code=RJXB&year=2024&period=0001"));

        Activity years = tap(detail, "查看全部往期");
        assertTrue(String.valueOf(years), years instanceof JournalCatalogFilterServiceHomeActivity);
        waitFor(() -> texts(years).contains("2024年"));
        assertTrue(texts(years).contains("网络首发"));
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
        waitFor(() -> JournalSubscriptionReceiver.getStatus("JSJX") == 2);
        assertTrue(received("/m026/api/follow/followedcjfdinfo"));
        waitFor(() -> texts(list).contains("已订阅"));

        home.navigator.getChildAt(1).performClick();
        waitFor(() -> texts(home).contains("计算机学报（示例）"));
    }

    @Test
    public void aNewspaperFromTheRssCentreOpensItsCatalogueScreen() {
        Activity centre = rssCentre(fromStart(2));
        tap(centre, "经济");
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

    @Test
    public void aReadingRoomCountsItsJournals() {
        // No screen of the program's start reaches a reading room without an organisation; it is
        // opened from Home as the organisation rows open it.
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomJournal(home, "ORG001", "");
        Activity room = startNext(home);
        assertTrue(String.valueOf(room), room instanceof RoomJournalActivity);
        waitFor(() -> texts(room).contains("共2种期刊"));
        waitFor(() -> texts(room).contains("计算机学报（示例）"));
        assertTrue(texts(room).toString(), texts(room).containsAll(List.of("示例大学图书馆阅览室", "期刊", "现代图书情报研究")));
        assertTrue(received("/orglibapi/magazine/getmagalist"));

        room.findViewById(R.id.bookshelf).performClick();
        assertTrue(String.valueOf(shadowOf(room).peekNextStartedActivity()), shadowOf(room).getNextStartedActivity() != null);
        room.findViewById(R.id.back).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void aReadingRoomListsItsBooks() {
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomBook(home, "ORG001", "", false);
        Activity room = startNext(home);
        assertTrue(String.valueOf(room), room instanceof RoomBookActivity);
        waitFor(() -> texts(room).contains("算法设计入门"));
        assertTrue(texts(room).toString(), texts(room).containsAll(List.of("示例大学图书馆阅览室", "唐宋诗词选讲", "数据库原理")));
        assertTrue(received("getbooklist?booksize=12&bookpage=1&sorttype=1&cateid=&orgid=ORG001"));
    }

    @Test
    public void aReadingRoomSearchFindsItsJournalsAndBooks() {
        // The room's search asks the organisation the reader is bound to.
        BindStore.putString(RuntimeEnvironment.getApplication(), "bind", "bind", "orgId", "ORG001");
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomJournal(home, "ORG001", "");
        Activity room = startNext(home);
        waitFor(() -> texts(room).contains("共2种期刊"));
        Activity search = open(room, room.findViewById(R.id.search));
        assertTrue(String.valueOf(search), search instanceof ReadingSearchActivity);
        EditText box = search.findViewById(R.id.search_keyword);
        box.setText("算");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("算法设计入门"));
        assertTrue(texts(search).toString(), texts(search).contains("计算机学报（示例）"));
        assertTrue(!texts(search).contains("现代图书情报研究"));
    }

    @Test
    public void aReadingRoomJournalShowsItsIssueAndPastIssues() {
        Activity detail = roomJournal("现代图书情报研究");
        assertTrue(String.valueOf(detail), detail instanceof ReadingJouDetailActivity);
        waitFor(() -> texts(detail).contains("高校图书馆阅读推广的实践"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("2024年02期", "查看更多往期", "2023年11期")));

        // The entry to all past issues is below the latest ones.
        RecyclerView list = ((ReadingJouDetailActivity) detail).binding.titleBinding.monitorView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        Activity past = tap(detail, "全部往期");
        assertTrue(String.valueOf(past), past instanceof ReadingJouPastActivity);
        waitFor(() -> texts(past).contains("02期"));
        assertTrue(texts(past).toString(), texts(past).containsAll(List.of("现代图书情报研究", "2024", "2023", "01期")));

        tap(past, "2023");
        waitFor(() -> texts(past).contains("11期"));
        assertTrue(texts(past).toString(), texts(past).contains("12期") && !texts(past).contains("02期"));
        assertTrue(received("getmagayearperiodlist?year=2023&magacode=XDTS"));
        Activity issue = tap(past, "11期");
        assertTrue(String.valueOf(issue), issue instanceof ReadingJouDetailActivity);
        waitFor(() -> texts(issue).contains("2023年11期"));
    }

    @Test
    public void aReadingRoomArticleOpensFromItsIssue() {
        Activity detail = roomJournal("现代图书情报研究");
        waitFor(() -> texts(detail).contains("数字资源长期保存策略"));
        Activity article = tap(detail, "数字资源长期保存策略");
        assertTrue(String.valueOf(article), article instanceof RoomArticleNodeActivity);
        waitFor(() -> texts(article).contains("王芳;赵强"));
        assertTrue(texts(article).toString(), texts(article).containsAll(List.of("2024年02期", "本文暂不提供下载")));
        assertTrue(received("/orglibapi/kbase/article"));
        Activity issue = tap(article, "查看本期");
        assertTrue(String.valueOf(issue), issue instanceof ReadingJouDetailActivity);
    }

    @Test
    public void aReadingRoomIssueGoesOnTheBookshelfOnce() {
        signIn();
        ReadingJouDetailActivity detail = (ReadingJouDetailActivity) roomJournal("现代图书情报研究");
        waitFor(() -> texts(detail).contains("高校图书馆阅读推广的实践"));
        detail.findViewById(R.id.add_bookshelf).performClick();
        waitFor(() -> detail.binding.titleBinding.switcher.getDisplayedChild() == 1);
        detail.findViewById(R.id.add_bookshelf).performClick();
        waitFor(() -> StandIn.requests().stream().filter(r -> r.contains("shelf/manageshelf")).count() == 2);

        MyBookshelfActivity shelf = (MyBookshelfActivity) open(detail, detail.findViewById(R.id.reading_jou_detail_bookshelf));
        shelf.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> texts(shelf).contains("现代图书情报研究 2024年02期"));
        assertEquals(1, java.util.Collections.frequency(texts(shelf), "现代图书情报研究 2024年02期"));
    }
}
