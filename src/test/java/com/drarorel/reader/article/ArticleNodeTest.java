/*
 * Opens one article's node screen the way a result list does, then checks what that screen shows.
 * The open helper starts Home, hands the article to ReaderHelper.openArticle and takes whatever
 * screen that call started, so the source string on each article decides which node activity the
 * casts expect. Each test then polls the screen's view animator until it reaches the expected
 * child. The tests also cover a failed load and its retry, hidden downloads, and the contents
 * screen.
 */
package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ViewAnimator;


import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

import java.util.List;

import app.reader.util.ReaderHelper;
import server.StandIn;

/**
 * An article's node page, opened the way a result list opens it (ReaderHelper.openArticle by the
 * article's source), on the stand-in's articles.
 */
public class ArticleNodeTest extends AppTest {

    /**
     * Only code, name and source are filled in; every other bean field keeps its default.
     */
    static ArticleBean article(String code, String name, String source) {
        ArticleBean bean = new ArticleBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setSource(source);
        return bean;
    }

    /** Opens the article as a result list does (from Home) and starts the screen that it asked for. */
    static Activity open(ArticleBean bean) {
        HomeActivity home = start(HomeActivity.class);
        // The bean's source picks which activity is requested here, so a mismatched source makes
        // the caller's cast fail.
        ReaderHelper.openArticle(home, bean);
        // startNext returns the activity that Home asked to start; null means openArticle
        // requested none.
        Activity next = startNext(home);
        assertNotNull("no screen was started", next);
        return next;
    }

    @Test
    public void wrongDatabaseShowsTheErrorAndRetryAsksAgain() {
        // A journal article opened as a dissertation is not in the databases that screen asks for.
        StandIn.reset();
        AcaNodeActivity node = (AcaNodeActivity) open(article("SEAR2024001", "深度学习在图像识别中的应用研究", "博士"));
        // Child 2 is the failure view whose retry button is clicked below.
        waitFor(() -> node.mAnimator.getDisplayedChild() == 2);
        assertEquals(0, node.items.size());
        node.findViewById(R.id.aca_node_failure).performClick();
        // Two matching requests are the first load and the retry, which assumes the reset above
        // left none counted from earlier tests.
        waitFor(() -> StandIn.requests().stream().filter(r -> r.contains("/m002/api/article/get")).count() == 2);
        waitFor(() -> node.mAnimator.getDisplayedChild() == 2);
    }

    @Test
    public void newspaperArticleThatMayNotBeDownloadedHidesItsDownloads() {
        NewNodeActivity node = (NewNodeActivity) open(article("SEAR2024008", "人工智能助力科技创新", "报纸"));
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        // Child 1 of this inner animator is the state with the downloads hidden.
        ViewAnimator out = node.downView.findViewById(R.id.node_down_out_anim);
        assertEquals(1, out.getDisplayedChild());
        List<String> texts = texts(node);
        assertTrue(texts.toString(), texts.contains("《科技日报（示例）》2024年05月08日"));
    }

    @Test
    public void dissertationShowsItsContents() {
        AcaNodeActivity node = (AcaNodeActivity) open(article("SEAR2020005", "强化学习在机器人控制中的研究", "博士"));
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        node.findViewById(R.id.aca_node_menu).performClick();
        // The menu click only requests the contents screen; startNext launches it.
        Activity contents = startNext(node);
        waitFor(() -> texts(contents).contains("第二章 强化学习方法"));
        assertTrue(texts(contents).toString(), texts(contents).containsAll(List.of("第一章 绪论", "1.1 研究背景", "9")));
    }
}
