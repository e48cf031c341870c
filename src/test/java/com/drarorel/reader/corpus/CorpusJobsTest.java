/*
 * Walks the corpus screens the way a user reaches them, starting from the Home that fromStart(0)
 * returns. It moves between screens with the open, tap and startNext helpers inherited from
 * CorpusScreens. Each test then checks the texts on screen, whether chosen texts are readable, and
 * which request paths were received. Every condition that depends on an answer goes through
 * waitFor, while settle and idle let posted work run. Tests that need a user call signIn first,
 * and the bought-corpus test removes its paid order in a finally block.
 */
package com.drarorel.reader.corpus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0005;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorMoreActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusDetailActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusFocusAuthorActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotsActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusLatestActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusMediaListActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusMediaPlayerActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusSearchActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;
import com.drarorel.reader.core.scholar.subs.AuthorAchievementsFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.lanvarix.text.library.LinkTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * The corpus part's jobs on the stand-in's data, reached from Home's corpus banner (its detail,
 * and from there search, hot corpora, corpus home, the editor's page); a scholar from a searched
 * article's author; a bought corpus's media list from the bookshelf. No screen of the program's
 * start opens the latest corpora or the hot authors: those open from Home as their launchers do.
 */
public class CorpusJobsTest extends CorpusScreens {

    /**
     * Corpus home as the program reaches it from Home: the corpus banner's detail, its search, the
     * hot corpora's "all", their "more".
     */
    static Activity corpusHome(HomeActivity home) {
        // Each step waits for what the next one needs. The search screen must list 宋代城市生活 before
        // its all-more button is used, and the returned corpus home must show the read-count line,
        // so callers get a loaded list.
        Activity detail = bannerCorpus(home);
        Activity search = open(detail, detail.findViewById(R.id.corpus_detail_search));
        waitFor(() -> texts(search).contains("宋代城市生活"));
        Activity hots = open(search, search.findViewById(R.id.corpus_hot_recommend_all_more));
        assertTrue(String.valueOf(hots), hots instanceof CorpusHotsActivity);
        Activity corpus = open(hots, hots.findViewById(R.id.corpus_hots_more));
        waitFor(() -> texts(corpus).contains("李史 · 阅读2400次"));
        return corpus;
    }

    static Activity opened(HomeActivity home, Class<? extends Activity> type) {
        // Starts the screen by an intent from Home and takes it with startNext, since no screen on
        // the way from start opens it. settle lets its first requests finish.
        home.startActivity(new Intent(home, type));
        Activity screen = startNext(home);
        settle();
        return screen;
    }

    @Test
    public void corpusHomeListsTheCorporaAndItsCategories() {
        CorpusActivity corpus = (CorpusActivity) corpusHome(fromStart(0));
        assertTrue(texts(corpus).containsAll(List.of("大成编客", "丝绸之路上的城市", "课堂提问的艺术", "唐诗中的山水")));
        // The sort button is clicked, and the drawer is also opened without animation so its
        // contents can be read at once.
        corpus.findViewById(R.id.corpus_sort).performClick();
        // Robolectric draws no frames, so the drawer's slide is finished at once.
        corpus.mDrawerLayout.openDrawer(corpus.mRightDrawer, false);
        waitFor(() -> texts(corpus).contains("历史地理"));
        assertTrue(texts(corpus).containsAll(List.of("全部大成编客", "文学艺术", "教育心理")));
        assertReadable(corpus, "教育心理");

        // A category replaces the corpus list with its own (after the drawer's 500 ms).
        tap(corpus, "教育心理");
        // The category switch is posted with a 500 ms delay, so the looper is moved on by that
        // much first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> texts(corpus).contains("作文评改的方法"));
        assertTrue(texts(corpus).containsAll(List.of("教育心理", "课堂提问的艺术")));
        // The absence of 唐诗中的山水 shows that the category list replaced the corpus list rather than
        // adding to it.
        assertTrue(!texts(corpus).contains("唐诗中的山水"));
        assertReadable(corpus, "作文评改的方法");
    }

    @Test
    public void aHomeBannerOpensACorpusWithItsCatalogue() {
        // Home's banner links go through the router: WJ001 opens the corpus detail of its code.
        Activity detail = bannerCorpus(fromStart(0));
        assertTrue(String.valueOf(detail), detail instanceof CorpusDetailActivity);
        waitFor(() -> texts(detail).contains("第一章、初唐"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(
                List.of("唐诗中的山水", "王勃山水诗", "骆宾王山水诗", "第二章、盛唐", "王维辋川集", "多媒体附件")));
        // The detail asks for the corpus by the code C1001 that the banner link carries.
        assertTrue(received("/m013/api/zhik/corpus/info?id=C1001"));
    }

    @Test
    public void aCorpusOpensItsDetail() {
        // tap returns the screen that the tapped text opens.
        Activity detail = tap(corpusHome(fromStart(0)), "丝绸之路上的城市");
        assertTrue(String.valueOf(detail), detail instanceof CorpusDetailActivity);
        waitFor(() -> texts(detail).contains("李史（东海师范大学历史系）"));
        assertTrue(texts(detail).containsAll(List.of("丝绸之路上的城市", "历史地理", "2400次", "作品主编", "沿丝路西行，看古城兴衰。")));
        // Related works of its category fill a row of two.
        assertTrue(texts(detail).containsAll(List.of("相关作品推荐", "宋代城市生活", "长安城的坊市")));
        // Both the related work and the summary must be readable, not only present in the view
        // tree.
        assertReadable(detail, "长安城的坊市");
        assertReadable(detail, "沿丝路西行，看古城兴衰。");
    }

    @Test
    public void latestAndHotCorporaAreListed() {
        HomeActivity home = fromStart(0);
        // Both list screens open straight from Home through opened, since no tap on the way from
        // start reaches them.
        Activity latest = opened(home, CorpusLatestActivity.class);
        waitFor(() -> texts(latest).contains("历史地理"));
        assertTrue(texts(latest).containsAll(List.of("丝绸之路上的城市", "李史", "沿丝路西行，看古城兴衰。")));

        Activity hots = opened(home, CorpusHotsActivity.class);
        waitFor(() -> texts(hots).contains("教育心理"));
        assertTrue(texts(hots).containsAll(List.of("课堂提问的艺术", "王教")));
        assertReadable(hots, "课堂提问的艺术");
    }

    @Test
    public void hotAuthorsAreListedAndOpenTheirPage() {
        HomeActivity home = fromStart(0);
        Activity authors = opened(home, CorpusHotAuthorActivity.class);
        waitFor(() -> texts(authors).contains("东海师范大学历史系"));
        assertTrue(texts(authors).containsAll(List.of("张文", "北方大学文学院", "李史", "王教")));
        assertReadable(authors, "东海师范大学历史系");
        Activity author = tap(authors, "张文");
        assertTrue(String.valueOf(author), author instanceof CorpusAuthorDetailActivity);
        // Under its title bar the page shows the author and the corpora.
        waitFor(() -> texts(author).contains("唐诗中的山水"));
        assertTrue(texts(author).containsAll(List.of("张文", "北方大学文学院", "宋词里的节令")));
        // A height above zero shows the content area was laid out under the title bar and not
        // squeezed to nothing.
        assertTrue(author.findViewById(R.id.corpus_author_detail_content).getHeight() > 0);
        assertReadable(author, "北方大学文学院");
    }

    @Test
    public void anAuthorsMorePageAndTheAuthorsTheyFollow() {
        // The following data belongs to a signed-in user, and the author's page is opened by
        // tapping the editor's intro text.
        signIn();
        Activity detail = bannerCorpus(fromStart(0));
        waitFor(() -> texts(detail).contains("作品主编"));
        Activity author = tap(detail, "研究唐宋诗词二十年。");
        assertTrue(String.valueOf(author), author instanceof CorpusAuthorDetailActivity);
        // The page waits for its collection request for U01, then settles so the more button is
        // laid out before it is opened.
        waitFor(() -> received("/m013/z/usercenter/getcollectioninfopage/U01"));
        settle();
        Activity more = open(author, author.findViewById(R.id.corpus_author_more));
        assertTrue(String.valueOf(more), more instanceof CorpusAuthorMoreActivity);
        waitFor(() -> texts(more).contains("李史"));
        assertTrue(texts(more).containsAll(List.of("北方大学文学院", "唐宋文学", "宋代城市生活", "课堂提问的艺术")));
        // The more page asks for U01's followed authors, and their answer fills the grid.
        assertTrue(received("/m013/z/api/userprofile/follow/U01"));
        // The followed authors' grid shows both.
        assertTrue(texts(more).contains("王教"));
        assertReadable(more, "王教");

        // The grid's two children are the two followed authors.
        assertEquals(2, ((GridView) more.findViewById(R.id.gv_focus_bianke)).getChildCount());

        Activity followed = tap(more, "全部");
        assertTrue(String.valueOf(followed), followed instanceof CorpusFocusAuthorActivity);
        waitFor(() -> texts(followed).contains("王教"));
        assertTrue(texts(followed).containsAll(List.of("李史", "副教授", "作品 2 部    |    关注 1    |    粉丝 80")));
    }

    /**
     * A corpus bought (a test's own paid order) downloads to the bookshelf; in its list mode the
     * corpus's media mark opens the media list, and a row plays.
     */
    @Test
    public void aBoughtCorpusGivesItsFileAndPlaysItsMedia() throws Exception {
        // The test signs in, starts with empty downloads and records a paid order for C1001, so
        // the detail offers its file for download.
        signIn();
        com.drarorel.reader.article.ArticleJobsTest.freshDownloads();
        com.drarorel.reader.pay.PayJobsTest.paidOrder("8", "C1001", "");
        try {
            HomeActivity home = fromStart(0);
            Activity detail = bannerCorpus(home);
            waitFor(() -> texts(detail).contains("多媒体附件"));
            com.drarorel.reader.core.corpus.subs.view.CorpusDownView down = detail.findViewById(R.id.corpus_detail_console);
            // pdfButton is clicked only once the console holds the corpus and allows download,
            // because before that the click has nothing to fetch.
            waitFor(() -> down.corpus != null && down.corpus.isCanDownload());
            down.pdfButton.performClick();
            waitFor(() -> received("/m010/api/download/file.html"));
            settle();
            // The services run once to ask for the file and again after the PDF request is
            // received, and only then is the shelf read.
            com.drarorel.reader.article.ArticleJobsTest.runServices();
            waitFor(() -> received("/article/file/C1001.pdf"));
            com.drarorel.reader.article.ArticleJobsTest.runServices();
            settle();
            detail.finish();
            // Navigator child 4 and tab adapter index 4 are both the bookshelf, and the mode
            // button switches the shelf to list mode, where the media mark is shown.
            home.navigator.getChildAt(4).performClick();
            idle();
            home.findViewById(R.id.bookshelf_menu_mode).performClick();
            idle();
            View shelf = ((BooksFragment) home.getSupportFragmentManager().findFragmentByTag(home.switcher.tabAdapter.getFragmentTag(4))).bookListFragment.booksList;
            waitFor(() -> find(shelf, "唐诗中的山水") != null);
            // findContainingItemView climbs from the title's view to its row in the RecyclerView,
            // where the mark sits.
            View row = ((RecyclerView) shelf).findContainingItemView(find(shelf, "唐诗中的山水"));
            View mark = row.findViewById(R.id.bca_0400_media_mark);
            assertTrue(mark.isShown());
            Activity media = open(home, mark);
            assertTrue(String.valueOf(media), media instanceof CorpusMediaListActivity);
            waitFor(() -> texts(media).contains("山水诗导读"));
            Activity player = tap(media, "山水诗导读");
            assertTrue(String.valueOf(player), player instanceof CorpusMediaPlayerActivity);
            assertTrue(texts(player).toString(), texts(player).containsAll(List.of("山水诗导读", "《唐诗中的山水》")));
        } finally {
            // Forgetting the orders in finally keeps the paid order from reaching later tests,
            // even when an assertion fails.
            server.PayEndpoints.forgetOrders();
        }
    }

    @Test
    public void corpusSearchShowsTheHotCorporaAndFindsByKeyword() {
        Activity detail = bannerCorpus(fromStart(0));
        Activity search = open(detail, detail.findViewById(R.id.corpus_detail_search));
        assertTrue(String.valueOf(search), search instanceof CorpusSearchActivity);
        waitFor(() -> texts(search).contains("宋代城市生活"));

        EditText box = search.findViewById(R.id.corpus_search_keyword);
        box.setText("宋");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("共找到2本文集"));
        assertTrue(texts(search).containsAll(List.of("宋代城市生活", "宋词里的节令")));
        assertTrue(!texts(search).contains("唐诗中的山水"));
    }

    @Test
    public void anArticlesAuthorOpensTheScholarsPage() {
        // Search 图像, open the paper, tap its author 王明.
        HomeActivity home = fromStart(0);
        FragmentActivity search = (FragmentActivity) open(home, home.findViewById(R.id.home_search));
        // The search box is found by its fragment type among the search screen's fragments.
        GeneralSearchHolderFragment box = (GeneralSearchHolderFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GeneralSearchHolderFragment).findFirst().get();
        box.mTexBoxView.setText("图像");
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = startNext(search);
        waitFor(() -> texts(result).contains("深度学习在图像识别中的应用研究"));
        JouNodeActivity paper = (JouNodeActivity) tap(result, "深度学习在图像识别中的应用研究");
        LinkTextView<?> authors = paper.headerView.findViewById(R.id.jou_node_author);
        waitFor(() -> authors.getText().toString().contains("王明"));
        Spanned links = (Spanned) authors.getText();
        // Only the link span that starts where 王明 begins in the author text is clicked, which
        // opens that author's scholar page.
        for (LinkTextView.LinkSpan span : links.getSpans(0, links.length(), LinkTextView.LinkSpan.class)) {
            if (links.getSpanStart(span) == links.toString().indexOf("王明")) span.onClick(authors);
        }
        Activity scholar = startNext(paper);
        assertTrue(String.valueOf(scholar), scholar instanceof AuthorDetailActivity);
        waitFor(() -> texts(scholar).contains("图像识别"));
        assertTrue(texts(scholar).containsAll(List.of("王明", "示例大学计算机学院", "860", "12800")));
        assertReadable(scholar, "示例大学计算机学院");
        // The yearly chart draws the scholar's papers of each year.
        LineChart chart = scholar.findViewById(R.id.research_chart);
        waitFor(() -> chart.getData() != null);
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        // The chart draws five yearly points, and the fourth (index 3) has a value of 6.
        assertEquals(5, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(6f, chart.getData().getDataSets().get(0).getEntryForIndex(3).getY(), 0f);
        // Its papers ask with the scholar code under a hidden key: nothing answers, the tab fails.
        AuthorAchievementsFragment papers = (AuthorAchievementsFragment) ((FragmentActivity) scholar).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AuthorAchievementsFragment).findFirst().get();
        // Switcher child 2 is the failure view the papers tab shows.
        waitFor(() -> papers.mSwitcher.getDisplayedChild() == 2);
    }

    /** A video the user paused stays paused when the app is left and opened again. */
    @Test
    public void aPausedVideoStaysPausedWhenTheAppComesBack() throws Exception {
        COR0412 video = new COR0412();
        // Media type 0 is the one used for this video, and the corpus wraps it as both the current
        // item and its only list entry.
        video.setMType(0);
        video.setMediaPath("https://corpus.example/media/C1001.mp4");
        video.setMediaTitle("山水诗导读");
        COR0005 corpus = new COR0005("C1001", "唐诗中的山水", "", "张文", video, new ArrayList<>(List.of(video)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorpusMediaPlayerActivity.class);
        intent.putExtra("COR0005", corpus);
        // setup takes the player activity through create, start and resume, so the pause button is
        // live.
        ActivityController<CorpusMediaPlayerActivity> screen = Robolectric.buildActivity(CorpusMediaPlayerActivity.class, intent).setup();
        screen.get().findViewById(R.id.player_video_ctrl_pause).performClick();
        idle();
        // Pause, stop, restart, start and resume follow what happens when the app is left and
        // opened again.
        screen.pause().stop().restart().start().resume();
        // The player's private paused field is read by reflection, since only that field shows
        // whether playback stayed paused.
        Field paused = com.tencent.rtmp.TXLivePlayer.class.getDeclaredField("paused");
        paused.setAccessible(true);
        assertTrue(paused.getBoolean(screen.get().player));
    }
}
