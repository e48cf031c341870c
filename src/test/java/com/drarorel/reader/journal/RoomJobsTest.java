package com.drarorel.reader.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.room.main.RoomJournalActivity;
import com.drarorel.reader.core.room.main.RoomBookActivity;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;
import com.drarorel.reader.core.reading.main.ReadingJouPastActivity;
import com.drarorel.reader.core.reading.main.ReadingSearchActivity;
import com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.launcher.ActivityLauncher;
import prefs.BindStore;
import server.StandIn;

/**
 * A reading room's jobs (its journals, books, search, a journal's issues and past issues, an
 * article, adding to the shelf), opened as the journal part's other jobs, on the stand-in's data.
 */
public class RoomJobsTest extends JournalScreens {

    @Test
    public void aReadingRoomCountsItsJournals() {
        // No screen of the program's start reaches a reading room without an organisation; it is
        // opened from Home as the organisation rows open it.
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomJournal(home, "ORG001", "");
        // startNext yields the screen the launcher started, which must be the journals room and
        // not the books room.
        Activity room = startNext(home);
        assertTrue(String.valueOf(room), room instanceof RoomJournalActivity);
        waitFor(() -> texts(room).contains("共2种期刊"));
        waitFor(() -> texts(room).contains("计算机学报（示例）"));
        assertTrue(texts(room).toString(), texts(room).containsAll(List.of("示例大学图书馆阅览室", "期刊", "现代图书情报研究")));
        assertTrue(received("/orglibapi/magazine/getmagalist"));

        room.findViewById(R.id.bookshelf).performClick();
        // The peeked intent only forms the failure message; getNextStartedActivity then consumes
        // it to show that the bookshelf button started a screen.
        assertTrue(String.valueOf(shadowOf(room).peekNextStartedActivity()), shadowOf(room).getNextStartedActivity() != null);
        room.findViewById(R.id.back).performClick();
        // The back button finishes the room instead of opening anything.
        assertTrue(room.isFinishing());
    }

    @Test
    public void aReadingRoomListsItsBooks() {
        Activity room = roomBooks();
        assertTrue(String.valueOf(room), room instanceof RoomBookActivity);
        waitFor(() -> texts(room).contains("算法设计入门"));
        assertTrue(texts(room).toString(), texts(room).containsAll(List.of("示例大学图书馆阅览室", "唐宋诗词选讲", "数据库原理")));
        // The first book page is asked for with a page size of 12, page 1, sort type 1, an empty
        // category and the room's organisation.
        assertTrue(received("getbooklist?booksize=12&bookpage=1&sorttype=1&cateid=&orgid=ORG001"));
    }

    @Test
    public void aReadingRoomBookShowsItsDetail() {
        Activity room = roomBooks();
        waitFor(() -> texts(room).contains("算法设计入门"));
        Activity book = tap(room, "算法设计入门");
        assertTrue(String.valueOf(book), book instanceof ReadingZalsaNixActivity);
        waitFor(() -> texts(book).contains("周算"));
        assertTrue(texts(book).toString(), texts(book).containsAll(List.of("北方大学出版社", "2024-03-01", "加入书架")));
        // The book's detail is fetched by its code, RB1001, and the page shows the author,
        // publisher, date and the add-to-shelf action.
        assertTrue(received("/orglibapi/book/getbookdetail?bookcode=RB1001"));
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
        // The search runs on the keyboard's search action, not on typing, so the editor action is
        // sent after the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("算法设计入门"));
        assertTrue(texts(search).toString(), texts(search).contains("计算机学报（示例）"));
        // The keyword "算" matches 算法设计入门 and 计算机学报, but not 现代图书情报研究, which has no such character,
        // so that journal is left out.
        assertTrue(!texts(search).contains("现代图书情报研究"));
    }

    @Test
    public void aReadingRoomJournalShowsItsIssueAndPastIssues() {
        Activity detail = roomJournal("现代图书情报研究");
        assertTrue(String.valueOf(detail), detail instanceof ReadingJouDetailActivity);
        waitFor(() -> texts(detail).contains("高校图书馆阅读推广的实践"));
        // The page shows the latest issue (2024年02期), an entry to more past issues and an older
        // issue (2023年11期).
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("2024年02期", "查看更多往期", "2023年11期")));

        // The entry to all past issues is below the latest ones.
        RecyclerView list = ((ReadingJouDetailActivity) detail).binding.titleBinding.monitorView;
        // A RecyclerView only lays out the rows near its position, so the list is scrolled to its
        // last row and idled before the all-past-issues text can be found and tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        Activity past = tap(detail, "全部往期");
        assertTrue(String.valueOf(past), past instanceof ReadingJouPastActivity);
        waitFor(() -> texts(past).contains("02期"));
        // The past-issues page opens on 2024, whose periods include 01期 and 02期, with both years
        // offered as tabs.
        assertTrue(texts(past).toString(), texts(past).containsAll(List.of("现代图书情报研究", "2024", "2023", "01期")));

        tap(past, "2023");
        waitFor(() -> texts(past).contains("11期"));
        // Tapping 2023 replaces the periods with that year's (11期 and 12期, with 02期 gone) through
        // a year-and-journal request for XDTS.
        assertTrue(texts(past).toString(), texts(past).contains("12期") && !texts(past).contains("02期"));
        assertTrue(received("getmagayearperiodlist?year=2023&magacode=XDTS"));
        // A period opens another issue page for that issue, shown as 2023年11期.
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
        // The article page shows its authors, its issue and a no-download notice, from an article
        // request.
        waitFor(() -> texts(article).contains("王芳;赵强"));
        assertTrue(texts(article).toString(), texts(article).containsAll(List.of("2024年02期", "本文暂不提供下载")));
        assertTrue(received("/orglibapi/kbase/article"));
        // "查看本期" leads from the article back to its issue page.
        Activity issue = tap(article, "查看本期");
        assertTrue(String.valueOf(issue), issue instanceof ReadingJouDetailActivity);
    }

    @Test
    public void aReadingRoomIssueGoesOnTheBookshelfOnce() {
        // Adding to the shelf needs a signed-in reader.
        signIn();
        ReadingJouDetailActivity detail = (ReadingJouDetailActivity) roomJournal("现代图书情报研究");
        waitFor(() -> texts(detail).contains("高校图书馆阅读推广的实践"));
        detail.findViewById(R.id.add_bookshelf).performClick();
        // Switcher child 1 shows once the first add has gone through; the second tap comes after
        // it.
        waitFor(() -> detail.binding.titleBinding.switcher.getDisplayedChild() == 1);
        detail.findViewById(R.id.add_bookshelf).performClick();
        waitFor(() -> StandIn.requests().stream().filter(r -> r.contains("shelf/manageshelf")).count() == 2);

        MyBookshelfActivity shelf = (MyBookshelfActivity) open(detail, detail.findViewById(R.id.reading_jou_detail_bookshelf));
        shelf.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> texts(shelf).contains("现代图书情报研究 2024年02期"));
        // However many taps were sent, the shelf's issue tab lists this issue exactly once.
        assertEquals(1, java.util.Collections.frequency(texts(shelf), "现代图书情报研究 2024年02期"));
    }
}
