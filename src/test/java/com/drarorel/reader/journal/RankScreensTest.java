package com.drarorel.reader.journal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drarorel.reader.core.catalog.main.activity.JournalGuessYouLikeActivity;
import com.drarorel.reader.core.catalog.main.activity.JournalHotRecommendActivity;
import com.drarorel.reader.core.catalog.main.activity.JournalWeekRankActivity;
import com.drarorel.reader.core.choose.main.ChooseCarefulActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixDetailActivity;

import org.junit.Test;

import java.util.List;

/**
 * The journal lists that nothing in the program opens (editor's choice, the journal week rank, hot
 * recommend, guess-you-like), each opened as a plain intent to its screen would open it, on the
 * stand-in's lists.
 */
public class RankScreensTest extends JournalScreens {

    @Test
    public void editorsChoiceListsItsBooksThenItsJournals() {
        ChooseCarefulActivity choose = start(ChooseCarefulActivity.class);
        // The first book title marks that the books tab has loaded; only then are the other titles
        // and the count of three checked.
        waitFor(() -> texts(choose).contains("小说的技艺"));
        assertTrue(texts(choose).containsAll(List.of("宋词十讲", "古文观止选读", "共3本")));
        // A book row opens the book's own page.
        Activity book = tap(choose, "宋词十讲");
        assertTrue(String.valueOf(book), book instanceof ZalsaNixDetailActivity);
        waitFor(() -> texts(book).contains("同类作品推荐"));
        // The journals show only once tab 1 is selected, so the wait for a journal title confirms
        // that the tab switch loaded its own list.
        choose.mTabLayout.getTabAt(1).select();
        waitFor(() -> texts(choose).contains("中华医学杂志（示例）"));
        assertTrue(texts(choose).containsAll(List.of("现代图书情报研究", "软件学报（示例）", "示例医学会")));
    }

    @Test
    public void weekRankListsEachTabsJournalsInRankOrder() {
        JournalWeekRankActivity rank = start(JournalWeekRankActivity.class);
        waitFor(() -> texts(rank).contains("共4本"));
        List<String> texts = texts(rank);
        // texts(...) lists texts in view order, so index comparisons check placement: the "No.1"
        // badge comes before 软件学报, which comes before 计算机学报.
        assertTrue(texts.toString(), texts.indexOf("No.1") < texts.indexOf("软件学报（示例）"));
        assertTrue(texts.indexOf("软件学报（示例）") < texts.indexOf("计算机学报（示例）"));
        // Selecting tab 1 changes the count from 4 to 3, which shows the tab loaded its own
        // journals.
        rank.mTaberView.getTabAt(1).select();
        waitFor(() -> texts(rank).contains("共3本"));
    }

    @Test
    public void hotRecommendListsTheRecommendedJournals() {
        Activity hot = start(JournalHotRecommendActivity.class);
        waitFor(() -> texts(hot).contains("共3本"));
        assertTrue(texts(hot).containsAll(List.of("中华医学杂志（示例）", "现代图书情报研究", "软件学报（示例）", "计算机软件")));
    }

    @Test
    public void guessYouLikeFailsSignedOutAndListsAfterSignIn() {
        Activity like = start(JournalGuessYouLikeActivity.class);
        // Signed out, the list shows only its retry text; after signIn, a tap on that text loads
        // the list with two journals.
        waitFor(() -> texts(like).contains("加载失败，点击重试"));
        signIn();
        tap(like, "加载失败，点击重试");
        waitFor(() -> texts(like).contains("计算机学报（示例）"));
        assertTrue(texts(like).containsAll(List.of("现代图书情报研究", "共2本")));
    }
}
