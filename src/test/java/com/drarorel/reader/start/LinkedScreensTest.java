/*
 * Checks screens reached from pages in other parts of the app, and two custom widgets. The screen
 * tests open Home and launch a page through the app's own entry points, ReaderHelper.openArticle
 * and ActivityLauncher.launchAuthorDetail. Each waits for the page's background data, then taps
 * through to the linked screen with open and startNext. The widget tests inflate a layout with no
 * parent, lay it out at 720 pixels wide with the measure helper, and check the sizes or the flag
 * that decide how it draws.
 */
package com.drarorel.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;
import com.drarorel.reader.core.scholar.subs.CooperationScholarFragment;
import com.drarorel.reader.core.tramp.CooperationAchievementsActivity;
import com.drarorel.reader.core.tramp.DeclareActivity;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.lanvarix.rock.library.RackVew;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.launcher.ActivityLauncher;
import app.reader.util.ReaderHelper;

/**
 * This part's screens that other parts' pages open: the statement of a retracted article, from
 * its page's status label, and the joint papers of a scholar and a co-author, from the scholar
 * page's co-authors tab.
 */
public class LinkedScreensTest extends StartScreens {

    @Test
    public void aRetractedArticlesLabelOpensItsStatement() {
        // The test expects this article's page to show its status label, visible and with the
        // retracted text, once the page data has loaded.
        ArticleBean article = new ArticleBean();
        article.setCode("SEAR2021009");
        article.setName("一种数据压缩方法的实验报告");
        article.setSource("期刊");
        HomeActivity home = home();
        ReaderHelper.openArticle(home, article);
        JouNodeActivity node = (JouNodeActivity) startNext(home);
        TextView label = node.footerView.findViewById(R.id.jou_node_state);
        waitFor(() -> label.getVisibility() == View.VISIBLE && "撤稿".contentEquals(label.getText()));

        // open taps the label and returns the started statement screen. Its url field must hold
        // the PDF address for this article.
        DeclareActivity statement = (DeclareActivity) open(node, label);
        assertEquals("http://static.example/cjfd/Retraction/SEAR/SEAR2021009.pdf", statement.url);
        // The statement is saved to the cache as PORTAL.PDF, whose pages the screen then draws
        // with the platform's PdfRenderer (its native part is not in the test host).
        File cacheDir = statement.getExternalCacheDir() == null ? statement.getCacheDir() : statement.getExternalCacheDir();
        // The external cache is used when present, otherwise the internal one.
        File saved = new File(cacheDir, "PORTAL.PDF");
        // The request and a non-empty file are awaited together before the file is read.
        waitFor(() -> asked("static.example/cjfd/Retraction/SEAR/SEAR2021009.pdf") && saved.length() > 0);
        settle();
        // ISO-8859-1 maps each byte to one char, so the binary body can be checked for the PDF
        // header and trailer without any decoding error.
        String body = new String(readAll(saved), StandardCharsets.ISO_8859_1);
        assertTrue(body, body.startsWith("%PDF-") && body.trim().endsWith("%%EOF"));
    }

    /**
     * Wraps the checked IOException in an AssertionError, so the caller needs no throws clause and
     * a failed read fails the test.
     */
    static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCoAuthorOpensTheirJointPapers() {
        HomeActivity home = home();
        // Opens the scholar page from an id and a name. Two tabs appear once its data loads, and
        // the second must be the co-authors tab.
        ActivityLauncher.launchAuthorDetail(home, "S001", "陈学");
        AuthorDetailActivity scholar = (AuthorDetailActivity) startNext(home);
        waitFor(() -> scholar.mTabLayout.getTabCount() == 2);
        assertEquals("合作学者", scholar.mTabLayout.getTabAt(1).getText().toString());
        scholar.mTabLayout.getTabAt(1).select();
        idle();
        // Waiting for a co-author's name to show confirms that the tab's list has loaded.
        waitFor(() -> texts(scholar).contains("林析"));
        // The scholar himself is left out of his co-authors.
        CooperationScholarFragment coAuthors = null;
        // The last CooperationScholarFragment in the manager's list is kept; find later searches
        // its view.
        for (Fragment fragment : scholar.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CooperationScholarFragment) coAuthors = (CooperationScholarFragment) fragment;
        }
        // Each co-author row carries one affiliation line starting with this prefix. Exactly one
        // such line on the whole screen means one co-author is listed, with the scholar left out.
        assertEquals(1, texts(scholar).stream().filter(text -> text.startsWith("单位职称：")).count());

        // find returns the clickable row around the name, and open taps it and returns the joint
        // papers screen.
        CooperationAchievementsActivity papers = (CooperationAchievementsActivity) open(scholar, HomeScreensTest.find(coAuthors.getView(), "林析"));
        waitFor(() -> texts(papers).contains("汉语分词的新方法"));
        assertTrue(texts(papers).contains("陈学与林析的合作成果(1)"));
        assertTrue(texts(papers).contains("陈学;林析  语言学报  2023"));
        // A paper that the two did not write together must be absent from the list.
        assertTrue(!texts(papers).contains("依存句法分析综述"));
    }

    @Test
    public void anIntroductionFitsTheTextItIsGivenAfterExpanding() {
        HomeActivity home = home();
        View header = LayoutInflater.from(home).inflate(R.layout.header_coupus_author_more, null);
        ExpandableTextView intro = header.findViewById(R.id.etv_intro_header_bianke);
        ((ViewGroup) header).removeView(intro);
        FrameLayout list = new FrameLayout(home);
        list.addView(intro);
        // Twelve lines of text are given so that, once measured, the intro shows its toggle
        // button.
        intro.setText(String.join("\n", Collections.nCopies(12, "研究方向：自然语言处理")));
        measure(list);
        assertEquals(View.VISIBLE, intro.toggleButton.getVisibility());

        // Expanding, with the animation run to its end as drawing runs it.
        intro.contentView.performClick();
        // The click starts an animation on the view. The first getTransformation call fixes its
        // start time, and a call one second later runs it to its end without any drawing.
        Animation expand = intro.getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        expand.getTransformation(now, new Transformation());
        expand.getTransformation(now + 1000, new Transformation());
        measure(list);
        int expanded = intro.getHeight();

        // After a much shorter text, measuring again must shrink the view below its expanded
        // height, down to its first child's height.
        intro.setText("研究方向：语料库");
        measure(list);
        assertTrue(expanded > intro.getHeight());
        assertEquals(intro.getChildAt(0).getHeight(), intro.getHeight());
    }

    static void measure(ViewGroup parent) {
        // The width is exactly 720 and the height is unbounded, so the height is whatever the
        // content asks for. layout then places the parent at that measured size.
        parent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, 720, parent.getMeasuredHeight());
    }

    @Test
    public void theMediaPlayersRackDrawsItsCircles() {
        HomeActivity home = home();
        View player = LayoutInflater.from(home).inflate(R.layout.activity_corpus_media_player, null);
        // The view is inflated without a parent, and the assertion reads its own willNotDraw flag.
        RackVew rack = player.findViewById(R.id.player_audio_ctrl_rock);
        // A layout that will not draw is passed over by its parent's drawing: its onDraw, which
        // draws the circles, never runs.
        assertFalse(rack.willNotDraw());
    }
}
