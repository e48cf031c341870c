/*
 * Opens each visual analysis screen from the screen a user would tap through, then checks what it
 * shows and opens its landscape counterpart from a view in the header. Every step goes through
 * open(), which clicks a view, runs pending work with idle(), takes the activity that the click
 * queued and checks its type. Each analysis activity keeps its content fragment in the
 * activity_trends_holder container, which holder() reads. loaded() waits on the fragment's
 * ViewAnimator until it leaves child 0. Three paths lead into the screens: searchHome for a
 * searched word, journalHome for a journal, and orgSubject for an organisation's subject.
 */
package com.drarorel.reader.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.chart.main.activity.UnitSubjectVisualActivity;
import com.drarorel.reader.core.chart.main.activity.UnitSubjectVisualLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartCourseActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartCourseLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartFundActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartFundLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartMainJournalActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartMainSearchActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.VisualScholarsAchievementsActivity;
import com.drarorel.reader.core.chart.main.activity.VisualSearchActivity;
import com.drarorel.reader.core.chart.main.activity.WordRelatedScholarsActivity;
import com.drarorel.reader.core.chart.main.activity.WordRelatedScholarsLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualKeywordsActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualKeywordsLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsLandscapeActivity;
import com.drarorel.reader.core.chart.subs.fragment.FundChartVisualFragment;
import com.drarorel.reader.core.chart.subs.fragment.FundChartVisualLandscapeFragment;
import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualFragment;
import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualLandscapeFragment;
import com.drarorel.reader.core.chart.subs.fragment.VisualChartCourseFragment;
import com.drarorel.reader.core.chart.subs.fragment.VisualChartCourseLandscapeFragment;
import com.drarorel.reader.core.chart.subs.fragment.VisualScholarsAchievementsFragment;
import com.drarorel.reader.core.chart.subs.fragment.VisualSearchResultFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordRelatedScholarsFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordRelatedScholarsLandscapeFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualKeywordsFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualKeywordsLandscapeFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualLandscapeOneLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualOneLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualTwoLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsLandscapeFragment;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.organize.main.activity.OrgActivity;
import com.drarorel.reader.core.organize.subs.fragment.OrgLiteratureFragment;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;
import com.drarorel.reader.testing.AppTest;
import app.journal.catalog.JournalCatalogFragment;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Test;

import java.util.Calendar;

/**
 * The visual analysis jobs, each opened the way the program opens it, on the stand-in's papers
 * (stubs/server/data/chart): the visual search, the word's home page, its trend, keywords, units
 * and scholars, a journal's subjects and funds, a scholar's output and an organisation's subject,
 * portrait and landscape.
 */
public class ChartJobsTest extends AppTest {

    /**
     * Read once when the class loads; the yearly lists are expected to begin at this year.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    static void layout(Activity activity) {
        // A fixed 720 by 1280 screen, so views have a size and positions before the tests look for
        // or click them.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /** The number of entries of the chart's first data set. */
    static int entries(Chart<?> chart) {
        // Only the first data set is counted; on the two-line chart the second word's set is
        // ignored here.
        return chart.getData().getDataSets().get(0).getEntryCount();
    }

    /** Clicks the view and opens the screen that the click started. */
    static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        // A null view fails here with a plain message, rather than as a NullPointerException from
        // performClick.
        assertNotNull(view);
        view.performClick();
        // idle() lets the click's posted work run, so the started intent is queued before
        // startNext reads it.
        idle();
        Activity next = startNext(from);
        // On a wrong screen, the message shows what actually started, or "null" if nothing did.
        assertTrue(String.valueOf(next), type.isInstance(next));
        return type.cast(next);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        return open(from, from.findViewById(id), type);
    }

    /**
     * The cast is unchecked at this point; a fragment of the wrong type fails with
     * ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F holder(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.activity_trends_holder);
    }

    /** Waits until the animator leaves its loading child, and expects the content child. */
    static void loaded(ViewAnimator animator) {
        // Any child other than 0 ends the wait, and then only child 1 passes, so a screen that
        // ends on another child fails at once instead of timing out.
        waitFor(() -> animator.getDisplayedChild() != 0);
        assertEquals(1, animator.getDisplayedChild());
    }

    /** The search tab's visual entry, a typed word's tips, and the chosen tip's home page. */
    static VisualChartMainSearchActivity searchHome(String typed, String tip) {
        HomeActivity home = start(HomeActivity.class);
        // The navigator's child at index 2 is the search tab; search_nav_5 exists only once that
        // tab is shown and laid out.
        home.navigator.getChildAt(2).performClick();
        idle();
        layout(home);
        VisualSearchActivity search = open(home, R.id.search_nav_5, VisualSearchActivity.class);
        // Setting the text alone starts the tip lookup; no search key is pressed.
        search.mKeyWordView.setText(typed);
        idle();
        VisualSearchResultFragment tips = (VisualSearchResultFragment)
                search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        loaded(tips.mSwitcher);
        // The tip must appear exactly as written among the suggestions; the list is printed when
        // it does not.
        int position = tips.suggestions.indexOf(tip);
        assertTrue(tips.suggestions.toString(), position >= 0);
        ListView list = tips.mListView;
        // getChildAt(position) is that row only while the list shows from its first row, so the
        // tip must be among the rows laid out within the 1280 height.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        // The tip's click starts the word's home page from the search activity, not from the home
        // screen.
        VisualChartMainSearchActivity main = (VisualChartMainSearchActivity) startNext(search);
        loaded(main.mAnimator);
        return main;
    }

    @Test
    public void visualSearchShowsTipsAndTheChosenWordsYearlyPapers() {
        VisualChartMainSearchActivity main = searchHome("学习", "深度学习");
        assertEquals("深度学习", main.mWordView.getText().toString());
        // The last five years, up to this one; the total is what the years add up to.
        assertEquals(5, entries(main.mChartView));
        // Worked example: yearly values 2, 0, 1, 3 and 4 add up to 10, and the total view must
        // read "10". The y values are cut to int before they are summed.
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            sum += (int) main.mChartView.getData().getDataSets().get(0).getEntryForIndex(i).getY();
        }
        assertEquals(String.valueOf(sum), main.mNumsView.getText().toString());
        // For a word, the funder entry is hidden; the journal path below expects it to be visible.
        assertEquals(View.GONE, main.mFunderView.getVisibility());
        // The word is kept in the visual search's history.
        VisualSearchActivity again = start(VisualSearchActivity.class);
        layout(again);
        assertTrue(texts(again).toString(), texts(again).contains("深度学习"));
    }

    @Test
    public void trendShowsOneLineAndItsLandscapeAndAnAddedWordASecondLine() {
        VisualChartMainSearchActivity main = searchHome("深度", "深度学习");
        VisualChartWordActivity word = open(main, R.id.activity_word_visual_more, VisualChartWordActivity.class);
        WordVisualOneLineFragment line = holder(word);
        loaded(line.mAnimator);
        // Five rows, the first for the current year, so the list runs from this year back.
        assertEquals(5, line.adapter.getCount());
        assertEquals(String.valueOf(YEAR), line.adapter.getBean(0).getYear());
        VisualChartWordLandscapeActivity land = open(word, line.headerHolder.mLandView, VisualChartWordLandscapeActivity.class);
        WordVisualLandscapeOneLineFragment landLine = holder(land);
        loaded(landLine.mAnimator);
        assertEquals(5, entries(landLine.mChartView));

        // A second word to compare, typed and added: the chart draws both words' lines.
        line.headerHolder.mMakeView.performClick();
        idle();
        Intent asked = shadowOf(word).getNextStartedActivity();
        InputContrastWordsActivity input = start(InputContrastWordsActivity.class, asked);
        input.mInputView.setText("数字图书馆");
        input.mSearchView.performClick();
        idle();
        // The input screen's result code and intent are handed back to the word screen against the
        // same request intent, as the system would on return.
        shadowOf(word).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        idle();
        // holder() is read again because the result puts a two-line fragment in place of the
        // one-line one.
        WordVisualTwoLineFragment two = holder(word);
        loaded(two.mAnimator);
        // Two data sets, one for each word.
        assertEquals(2, two.headerHolder.mChartsView.getData().getDataSetCount());
        layout(word);
        assertTrue(texts(word).toString(), texts(word).containsAll(java.util.List.of("深度学习", "数字图书馆")));
    }

    @Test
    public void keywordsShowTheWordsPapersAndTheirLandscape() {
        VisualChartMainSearchActivity main = searchHome("深度", "深度学习");
        WordVisualKeywordsActivity keywords = open(main, R.id.activity_word_visual_word, WordVisualKeywordsActivity.class);
        WordVisualKeywordsFragment fragment = holder(keywords);
        loaded(fragment.mAnimator);
        assertTrue(fragment.adapter.getCount() > 0);
        // The searched word is not among its related keywords.
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            // The searched word is left out of its own related keywords.
            assertTrue(!"深度学习".equals(fragment.adapter.beans.get(i).getName()));
        }
        WordVisualKeywordsLandscapeActivity land = open(keywords, fragment.headerHolder.mLandscapeView, WordVisualKeywordsLandscapeActivity.class);
        WordVisualKeywordsLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
        // The landscape chart has 10 entries here, whatever the portrait list's count.
        assertEquals(10, entries(landFragment.mChartView));
    }

    @Test
    public void unitsShowTheWordsInstitutionsAndTheirLandscape() {
        VisualChartMainSearchActivity main = searchHome("深度", "深度学习");
        WordVisualUnitsActivity units = open(main, R.id.activity_word_visual_organize, WordVisualUnitsActivity.class);
        WordVisualUnitsFragment fragment = holder(units);
        loaded(fragment.mAnimator);
        assertTrue(fragment.adapter.getCount() > 0);
        // Only the ending of the header title is fixed; the part before it varies.
        assertTrue(fragment.headerHolder.mNameView.getText().toString().endsWith("发文量"));
        WordVisualUnitsLandscapeActivity land = open(units, fragment.headerHolder.mLandscapeView, WordVisualUnitsLandscapeActivity.class);
        WordVisualUnitsLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
    }

    @Test
    public void scholarsShowTheWordsAuthorsAndTheirLandscape() {
        VisualChartMainSearchActivity main = searchHome("深度", "深度学习");
        WordRelatedScholarsActivity scholars = open(main, R.id.activity_word_visual_scholar, WordRelatedScholarsActivity.class);
        WordRelatedScholarsFragment fragment = holder(scholars);
        loaded(fragment.mAnimator);
        assertTrue(fragment.adapter.getCount() > 0);
        WordRelatedScholarsLandscapeActivity land = open(scholars, fragment.headerHolder.mLandscapeView, WordRelatedScholarsLandscapeActivity.class);
        WordRelatedScholarsLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
        // The landscape screen carries the same title as the portrait header.
        assertEquals(fragment.headerHolder.mNameView.getText().toString(), landFragment.mNameView.getText().toString());
    }

    /** A journal issue's catalogue and, from it, the journal's analysis home page (a CJFQ journal). */
    static VisualChartMainJournalActivity journalHome() {
        // The issue is built here and passed as the "JCU0100" extra, so no list screen is needed
        // to open the journal.
        JCU0100 unit = new JCU0100();
        unit.setCode("JSJX");
        unit.setName("计算机学报（示例）");
        unit.setYear("2024");
        unit.setMonth("03");
        unit.setType("p");
        Intent intent = new Intent();
        intent.putExtra("JCU0100", unit);
        JournalDetailActivity journal = start(JournalDetailActivity.class, intent);
        JournalCatalogFragment catalog = (JournalCatalogFragment)
                journal.getSupportFragmentManager().findFragmentById(R.id.catalog_journal_holder_content);
        // The catalogue's "more" view opens the analysis only after the journal data and its bean
        // have arrived.
        waitFor(() -> catalog.journalData != null && catalog.journalData.getJournalBean() != null);
        VisualChartMainJournalActivity main = open(journal, catalog.getView().findViewById(R.id.fragment_journal_catalog_more), VisualChartMainJournalActivity.class);
        loaded(main.mAnimator);
        return main;
    }

    @Test
    public void journalSubjectsShowTheirShareAndTheirLandscape() {
        VisualChartMainJournalActivity main = journalHome();
        // The journal path labels the key view with a fixed text, unlike the word path.
        assertEquals("期刊名称", main.mKeyView.getText().toString());
        VisualChartCourseActivity course = open(main, R.id.activity_word_visual_course, VisualChartCourseActivity.class);
        VisualChartCourseFragment fragment = holder(course);
        loaded(fragment.mAnimator);
        int total = 0;
        // maxNums equals the sum of all rows' counts, not the largest single count, so each row's
        // share is its count over the total.
        for (int i = 0; i < fragment.adapter.getCount(); i++) total += fragment.adapter.beans.get(i).getNums();
        assertEquals(total, fragment.adapter.maxNums);
        VisualChartCourseLandscapeActivity land = open(course, fragment.headerHolder.mLandscapeView, VisualChartCourseLandscapeActivity.class);
        VisualChartCourseLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
    }

    @Test
    public void journalFundsShowFundedPapersAndTheirLandscape() {
        VisualChartMainJournalActivity main = journalHome();
        // A journal shows the funder entry that the word search hides.
        assertEquals(View.VISIBLE, main.mFunderView.getVisibility());
        VisualChartFundActivity fund = open(main, R.id.activity_word_visual_funder, VisualChartFundActivity.class);
        FundChartVisualFragment fragment = holder(fund);
        loaded(fragment.mAnimator);
        assertEquals(5, fragment.adapter.getCount());
        assertEquals(String.valueOf(YEAR), fragment.adapter.getBean(0).getYear());
        VisualChartFundLandscapeActivity land = open(fund, fragment.headerHolder.mLandscapeView, VisualChartFundLandscapeActivity.class);
        FundChartVisualLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
        assertEquals(5, entries(landFragment.mChartView));
    }

    @Test
    public void scholarsAchievementsShowTheScholarsYearlyPapers() {
        // The author screen reads the name and code from these two extras.
        Intent intent = new Intent();
        intent.putExtra("AuthorName", "陈学");
        intent.putExtra("AuthorCode", "S001");
        AuthorDetailActivity author = start(AuthorDetailActivity.class, intent);
        VisualScholarsAchievementsActivity visual = open(author, R.id.author_visual_layout, VisualScholarsAchievementsActivity.class);
        VisualScholarsAchievementsFragment fragment = holder(visual);
        loaded(fragment.mAnimator);
        assertEquals(5, fragment.adapter.getCount());
        assertEquals(String.valueOf(YEAR), fragment.adapter.getBean(0).getYear());
    }

    /** Opens organisation U001 on subject I138, once its literature page has its chart's query. */
    private OrgLiteratureFragment orgSubject() {
        Intent intent = new Intent();
        intent.putExtra("orgCode", "U001");
        intent.putExtra("subCode", "I138");
        OrgActivity org = start(OrgActivity.class, intent);
        // The literature page exists only after the pager has its adapter; idle() then lets the
        // pager add its fragments.
        waitFor(() -> org.mViewPager != null && org.mViewPager.getAdapter() != null);
        idle();
        // The first fragment in the manager is taken to be the literature page; the cast fails if
        // another comes first.
        OrgLiteratureFragment literature = (OrgLiteratureFragment) org.getSupportFragmentManager().getFragments().get(0);
        // visualParam holds the chart's query; until it is set, the chart row has nothing to open.
        waitFor(() -> literature.adapter != null && literature.adapter.visualParam != null);
        return literature;
    }

    @Test
    public void organisationSubjectShowsItsYearlyPapersAndTheirLandscape() {
        OrgLiteratureFragment literature = orgSubject();
        // The page's first row is its yearly chart; a tap on it opens the subject's analysis.
        RecyclerView.ViewHolder chart = literature.adapter.createViewHolder(literature.mRecycleView, literature.adapter.getItemViewType(0));
        UnitSubjectVisualActivity subject = open(literature.requireActivity(), chart.itemView, UnitSubjectVisualActivity.class);
        UnitSubjectVisualFragment fragment = holder(subject);
        loaded(fragment.mAnimator);
        assertEquals(5, fragment.adapter.getCount());
        UnitSubjectVisualLandscapeActivity land = open(subject, fragment.headerHolder.mLandscapeView, UnitSubjectVisualLandscapeActivity.class);
        UnitSubjectVisualLandscapeFragment landFragment = holder(land);
        loaded(landFragment.mAnimator);
        // The landscape fragment keeps one chart bean per year, five in all.
        assertEquals(5, landFragment.chartBeans.size());
    }

    @Test
    public void organisationSubjectShownAgainListsItsChartOnce() {
        OrgLiteratureFragment literature = orgSubject();
        // The page's view is made again, as when the pager shows the page again.
        literature.getParentFragmentManager().beginTransaction().detach(literature).commitNow();
        literature.getParentFragmentManager().beginTransaction().attach(literature).commitNow();
        waitFor(() -> literature.adapter.visualParam != null);
        // Exactly one chart row must remain after the view is rebuilt, so building the view again
        // does not add a second one.
        assertEquals(1, literature.items.stream().filter(item -> item instanceof OFA0100).count());
    }
}
