/*
 * Drives the screens that Home and the account screen open, under Robolectric, through helpers
 * inherited via StartScreens (home, signIn, open, startNext, waitFor, texts, toast). Each test
 * builds its starting screen fresh and acts as a user would: it delivers a scan result, selects a
 * tab, clicks a link span or clicks a list item. It then follows the next started activity and
 * waits for data loaded in the background before it asserts on visible text. The static find
 * helper searches a view tree for an exact text, and LinkedScreensTest uses it too.
 */
package com.drarorel.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.collection.main.CollectionActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.organize.main.activity.OrgActivity;
import com.drarorel.reader.core.organize.main.activity.OrgSubjectsActivity;
import com.drarorel.reader.core.tramp.CommonWebViewActivity;
import com.drarorel.reader.core.tramp.GuideActivity;
import com.drarorel.reader.subs.scanner.QRCodeScannerActivity;
import com.lanvarix.text.library.LinkTextView;

import org.junit.Test;


import app.reader.util.ReaderHelper;
import app.util.AppUtils;

/**
 * The screens that Home and the account screen open: the QR scanner, collections, an article's
 * organisation with its subjects, and the subjects guide after registering.
 */
public class HomeScreensTest extends StartScreens {

    /**
     * The camera permission is granted on the application's shadow before the scanner opens. The
     * scanner button is a field of Home's first tab, cast to HomeFragment.
     */
    private QRCodeScannerActivity scanner() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home();
        return (QRCodeScannerActivity) open(home, ((HomeFragment) tab(home, 0)).mScanner);
    }

    @Test
    public void theScannerOpensTheArticleOfAScannedLink() {
        QRCodeScannerActivity scanner = scanner();
        assertNotNull(scanner);
        // A download-page link that carries both a type and an id is expected to open that
        // article's page, and the scanner finishes once it has handed the link on.
        scanner.onScanQRCodeSuccess("http://m.reader.example/daily/appdownload.html?type=CJFD&id=SEAR2024001");
        Activity node = startNext(scanner);
        assertTrue(String.valueOf(node), node instanceof JouNodeActivity);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theScannerOpensAScannedWebPage() {
        QRCodeScannerActivity scanner = scanner();
        // A plain web address is passed unchanged to the shared web screen in its URL extra, and
        // the intent is read before any activity is built from it.
        scanner.onScanQRCodeSuccess("https://read.library.example/web/Journal/List/SEAR.html");
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://read.library.example/web/Journal/List/SEAR.html", next.getStringExtra("URL"));
    }

    @Test
    public void theScannerCallsADownloadLinkWithoutATypeUnrecognised() {
        QRCodeScannerActivity scanner = scanner();
        // Without the type parameter the link is not recognised: the scanner shows the toast and
        // stays open rather than finishing.
        scanner.onScanQRCodeSuccess("http://m.reader.example/daily/appdownload.html?id=SEAR2024001");
        assertEquals("不可识别", toast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void collectionsListTheCollectedItemsOfEachTab() {
        // Collections need a signed-in user. Each tab's list loads in the background, so waitFor
        // polls the shown texts instead of asserting at once.
        signIn();
        CollectionActivity collections = (CollectionActivity) open(accountScreen(), R.id.account_activity_star);
        assertEquals(8, collections.mTabLayout.getTabCount());
        assertEquals("文献", collections.mTabLayout.getTabAt(0).getText().toString());
        waitFor(() -> texts(collections).contains("深度学习在图像识别中的应用研究"));
        // Selecting the second tab loads that tab's items, which are checked by one of their
        // titles.
        collections.mTabLayout.getTabAt(1).select();
        waitFor(() -> texts(collections).contains("现代图书情报研究"));
    }

    @Test
    public void anArticlesOrganisationListsItsSubjectsAndOpensOne() {
        // Only code, name and source are set; ReaderHelper.openArticle starts the page from Home,
        // and startNext picks it up.
        ArticleBean article = new ArticleBean();
        article.setCode("SEAR2024001");
        article.setName("深度学习在图像识别中的应用研究");
        article.setSource("期刊");
        HomeActivity home = home();
        ReaderHelper.openArticle(home, article);
        JouNodeActivity node = (JouNodeActivity) startNext(home);
        LinkTextView<?> organ = node.footerView.findViewById(R.id.jou_node_unit);
        // The organisation shows as a link span in the footer. Once its text arrives, the first
        // LinkSpan's onClick is called with the view, as a tap on that span would call it.
        waitFor(() -> organ.getText().toString().contains("示例大学计算机学院"));
        Spanned links = (Spanned) organ.getText();
        links.getSpans(0, links.length(), LinkTextView.LinkSpan.class)[0].onClick(organ);

        OrgSubjectsActivity subjects = (OrgSubjectsActivity) startNext(node);
        // Two rows in the adapter mark the subject list as loaded. Clicking row 0 opens that
        // subject's organisation page.
        waitFor(() -> subjects.adapter.getCount() == 2);
        assertEquals("示例大学计算机学院", subjects.mTitleText.getText().toString());
        assertTrue(texts(subjects).contains("计算机软件及应用"));
        subjects.mListView.performItemClick(null, 0, 0);
        OrgActivity org = (OrgActivity) startNext(subjects);
        // contentEquals compares the CharSequence from getText without converting it. The
        // literature count is polled because it arrives only after the organisation data loads.
        waitFor(() -> "1520".contentEquals(org.mLiteratureNumText.getText()));
        assertEquals("示例大学计算机学院", org.mOrgName.getText().toString());
        assertEquals("86", org.mAuthorNumText.getText().toString());
    }

    @Test
    public void theGuideSubmitsTheChosenSubjects() {
        // The first start copies the subjects' table that the guide lists; a registered user is
        // signed in when the registration opens the guide.
        AppUtils.copyDatabaseFromAssets(RuntimeEnvironment.getApplication(), "base.zip");
        signIn();
        GuideActivity guide = start(GuideActivity.class);
        // Submitting with nothing chosen must show the toast and leave the guide open.
        guide.binding.guideContainer.performClick();
        assertEquals("至少选择一个学科", toast());

        // The row view with id 0 is tapped and the looper idled before find looks for a subject by
        // its exact text.
        guide.binding.guiderView.rowContainer.findViewById(0).performClick();
        idle();
        View subject = find(guide.binding.guiderView, "计算机软件及应用");
        subject.performClick();
        guide.binding.guideContainer.performClick();
        // waitFor polls until the submission finishes the guide; asked then checks that the
        // follow-subjects path was requested.
        waitFor(guide::isFinishing);
        assertTrue(asked("/m026/api/follow/subjects"));
    }

    /** The view (or its nearest clickable ancestor) that shows this text. */
    static View find(View root, String text) {
        // The search is depth first. A TextView whose text equals the given one yields itself or,
        // climbing its parents, the first view with click listeners. It yields null if no ancestor
        // has one.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            View view = root;
            while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
            return view;
        }
        // Otherwise each child is searched in order and the first match wins. Null means no view
        // in the tree shows exactly this text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
