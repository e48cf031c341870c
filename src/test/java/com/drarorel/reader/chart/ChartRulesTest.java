/*
 * Checks the chart screens' filter, range, term-count, input-check and failure paths under
 * Robolectric, using a VisualParam built the way the visual search builds one. Each chart test
 * starts an activity with that parameter in its intent. It then waits on the fragment's animator
 * through the ChartJobsTest helpers and reads views and adapter rows directly. The year and sort
 * filters reload the chart, so a new fragment is fetched after every pick. The failure tests pass
 * hand-built JSON answers to the static response handlers and expect the animator to show child 2.
 */
package com.drarorel.reader.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;


import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.chart.base.main.VisualChartMainBaseActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartMainSearchActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordActivity;
import com.drarorel.reader.core.chart.main.activity.VisualSearchActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsLandscapeActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.drarorel.reader.core.chart.subs.fragment.VisualSearchHistoryFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualLandscapeTwoLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualOneLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsLandscapeFragment;
import com.drarorel.reader.testing.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.database.SearchDao;
import app.util.AppUtils;

/**
 * The rules the chart jobs rest on: the year and sort filters, the custom year range, the term
 * count that picks the chart, the visual search's checks, and the failure and retry paths.
 */
public class ChartRulesTest extends AppTest {

    /** The analysis of a searched word, as the visual search builds it. */
    static VisualParam param(String keyword, String... actions) {
        // The keyword goes in under the 主题 condition, and AppUtils.buildNoteParams turns the note
        // into request params. Their order is set to relevant before buildVisualParam gets the
        // keyword, the params and the actions.
        SearchNoteBean note = new SearchNoteBean();
        note.setKeyword(keyword);
        note.setConditionCode("主题");
        ParamsBean params = AppUtils.buildNoteParams(note);
        params.setOrder("relevant");
        ArrayList<String> list = new ArrayList<>();
        // The varargs actions, such as "unit" or "yearresult", are copied into the ArrayList that
        // buildVisualParam takes.
        for (String action : actions) list.add(action);
        return AppUtils.buildVisualParam(keyword, params, list);
    }

    static Intent intent(VisualParam param) {
        // Every chart test passes its parameter to start under this "VisualParam" extra.
        Intent intent = new Intent();
        intent.putExtra("VisualParam", param);
        return intent;
    }

    static WordVisualUnitsFragment units(WordVisualUnitsActivity activity) {
        // Takes the fragment the activity holds and runs ChartJobsTest.loaded on its animator
        // before returning it, so the adapter and header are read only after that step.
        WordVisualUnitsFragment fragment = ChartJobsTest.holder(activity);
        ChartJobsTest.loaded(fragment.mAnimator);
        return fragment;
    }

    static int units(WordVisualUnitsFragment fragment, String name) {
        // Scans the adapter rows for the unit name and returns that row's count. It returns 0 when
        // no row matches, so a missing unit and a count of zero look the same to the caller.
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            if (name.equals(fragment.adapter.beans.get(i).getName())) return fragment.adapter.beans.get(i).getNums();
        }
        return 0;
    }

    /** Opens the year or sort list and picks the row at the position. */
    static void pick(WordVisualUnitsActivity activity, int filter, int position) {
        // The filter click must leave mMuxView visible before a row is picked. Each idle runs the
        // posted main-looper work, so the list opens and the reload is under way before pick
        // returns.
        activity.findViewById(filter).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.mMuxView.getVisibility());
        activity.mMuxView.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void yearAndSortFiltersReloadTheChartWithTheirRangeAndDatabase() {
        WordVisualUnitsActivity activity = start(WordVisualUnitsActivity.class, intent(param("深度学习", "unit")));
        // With no filter picked, the header shows the five-year title.
        WordVisualUnitsFragment fiveYears = units(activity);
        assertEquals("近五年发文量数据表", fiveYears.headerHolder.mYearsView.getText().toString());
        // 全　部: every year from 1995.
        pick(activity, R.id.activity_trends_year, 0);
        // The first year row hides the tier view and makes 1995 the first year. The reload yields
        // a new fragment, so units is called again instead of reusing fiveYears.
        assertEquals(View.GONE, activity.mTierView.getVisibility());
        assertEquals("1995", activity.param.getYears().get(0));
        WordVisualUnitsFragment all = units(activity);
        assertEquals("全部发文量数据表", all.headerHolder.mYearsView.getText().toString());
        assertEquals(15, units(all, "示例大学计算机学院"));
        // 博士论文: the database of every term.
        pick(activity, R.id.activity_trends_sort, 2);
        assertEquals("CDFDTOTAL", activity.param.getKeyWords().get(0).getDataBase());
        WordVisualUnitsFragment doctoral = units(activity);
        // Sorting by doctoral theses leaves two rows, and the school's count drops from 15 under
        // all years to 2.
        assertEquals(2, doctoral.adapter.getCount());
        assertEquals(2, units(doctoral, "示例大学计算机学院"));
        assertEquals("博士论文", activity.mSortView.getText().toString());
    }

    @Test
    public void customYearsComeFromTheRangePicker() {
        WordVisualUnitsActivity activity = start(WordVisualUnitsActivity.class, intent(param("深度学习", "unit")));
        units(activity);
        // The last year row (自定义) closes the list and opens the picker when the list is gone.
        pick(activity, R.id.activity_trends_year, 4);
        // Two seconds of main-looper time let delayed posts run, because the picker opens only
        // once the list is gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's view is a ViewGroup whose first two children are the from and to pickers.
        NumberPicker from = (NumberPicker) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        NumberPicker to = (NumberPicker) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
        // The range is set backwards on purpose: from is 2018 and to is 2016. The assertions show
        // it is put in order, with 2016 as the first year and a header reading 2016-2018.
        from.setValue(2018);
        to.setValue(2016);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("自定义", activity.mYearView.getText().toString());
        assertEquals("2016", activity.param.getYears().get(0));
        WordVisualUnitsFragment custom = units(activity);
        assertEquals("2016-2018年发文量数据表", custom.headerHolder.mYearsView.getText().toString());
        assertEquals(4, units(custom, "示例大学计算机学院"));
        assertEquals(2, units(custom, "示例医科大学附属医院"));
    }

    @Test
    public void twoTermsDrawTwoLinesAndOneTermOne() {
        VisualParam param = param("深度学习", "yearresult");
        // A second term holding the word 机器学习 brings the keyword terms to two, which is the count
        // that leads to the two-line fragment.
        VisualTerm second = new VisualTerm();
        ArrayList<VisualWord> words = new ArrayList<>();
        words.add(new VisualWord("机器学习", "主题"));
        second.setKeyWords(words);
        param.getKeyWords().add(second);
        // Each of the two words gets an entry, mapping to itself, in the attach cache before the
        // activity starts.
        java.util.HashMap<String, String> cache = new java.util.HashMap<>();
        cache.put("深度学习", "深度学习");
        cache.put("机器学习", "机器学习");
        param.getAttach().setCache(cache);
        VisualChartWordLandscapeActivity activity = start(VisualChartWordLandscapeActivity.class, intent(param));
        assertEquals(View.GONE, activity.mMainView.getVisibility());
        WordVisualLandscapeTwoLineFragment fragment = ChartJobsTest.holder(activity);
        ChartJobsTest.loaded(fragment.mAnimator);
        // One data set is drawn for each term, and the second word's label shows the added term.
        assertEquals(2, fragment.mChartsView.getData().getDataSetCount());
        assertEquals("机器学习", fragment.mTwoWordView.getText().toString());
    }

    @Test
    public void visualSearchRejectsUnsafeWordsAndClearingBringsBackTheHistory() {
        VisualSearchActivity search = start(VisualSearchActivity.class);
        // The apostrophe in this keyword is the character the search check rejects.
        search.mKeyWordView.setText("深度'学习");
        idle();
        // The editor listener is called directly with IME_ACTION_SEARCH and a null key event, just
        // as the keyboard's search key would reach it.
        search.editorActionListener.onEditorAction(search.mKeyWordView, EditorInfo.IME_ACTION_SEARCH, null);
        idle();
        java.util.List<String> toast = new ArrayList<>();
        // collect gathers the texts inside the toast's view, so exactly one message is expected.
        collect(ShadowToast.getLatestToast().getView(), toast);
        assertEquals("[关键词包含非法字符]", toast.toString());
        // A rejected word starts no activity, and none of the recent searches read back with ("",
        // 7) holds it.
        assertNull(shadowOf(search).getNextStartedActivity());
        for (Object note : SearchDao.getAltInstance().getRecentSearches("", 7)) {
            assertFalse("深度'学习".equals(((SearchNoteBean) note).getKeyword()));
        }
        // The clear button empties the box, hides itself and shows the history again.
        search.findViewById(R.id.search_clear).performClick();
        idle();
        assertEquals("", search.mKeyWordView.getText().toString());
        assertEquals(View.GONE, search.mClearView.getVisibility());
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.search_content) instanceof VisualSearchHistoryFragment);
    }

    @Test
    public void homePageShowsTheFailureOnABadAnswerAndRetriesFromLoading() throws Exception {
        VisualChartMainSearchActivity main = start(VisualChartMainSearchActivity.class, intent(param("深度学习", "yearresult")));
        ChartJobsTest.loaded(main.mAnimator);
        // An answer without the word's key, or without rows, shows the failure view.
        VisualChartMainBaseActivity.loadTrendData(main, new JSONObject("{\"rows\":[{\"X\":{}}]}"), "深度学习");
        assertEquals(2, main.mAnimator.getDisplayedChild());
        // Totals from 10000 on are shown in 万.
        java.util.ArrayList<com.drarorel.reader.core.chart.bean.LineChartBean> beans = new java.util.ArrayList<>();
        // 12345 is at least 10000, so it is shown as 12345 / 10000 = 1.2345, printed as 1.23万.
        beans.add(new com.drarorel.reader.core.chart.bean.LineChartBean(String.valueOf(ChartJobsTest.YEAR), 12345));
        main.showChartData(beans, 12345);
        assertEquals("1.23万", main.mNumsView.getText().toString());
        // The failure view's click returns the animator to child 0. After reloading, the total
        // comes from the loaded data, which does not reach the 万 format.
        main.findViewById(R.id.activity_word_visual_fail).performClick();
        assertEquals(0, main.mAnimator.getDisplayedChild());
        ChartJobsTest.loaded(main.mAnimator);
        assertFalse(main.mNumsView.getText().toString().contains("万"));
    }

    @Test
    public void aTrendWithoutYearsShowsTheFailure() throws Exception {
        VisualChartWordActivity word = start(VisualChartWordActivity.class, intent(param("深度学习", "yearresult")));
        WordVisualOneLineFragment line = ChartJobsTest.holder(word);
        ChartJobsTest.loaded(line.mAnimator);
        // A trend whose Total is 0 and whose YearResult is empty has no years to draw.
        WordVisualOneLineFragment.handleResponse(line, new JSONObject(
                "{\"rows\":[{\"深度学习\":{\"Name\":\"深度学习\",\"FWL\":{\"Total\":0,\"YearResult\":[]}}}]}"));
        assertEquals(2, line.mAnimator.getDisplayedChild());
    }

    @Test
    public void aUnitCountThatIsNoWholeNumberShowsTheFailure() throws Exception {
        WordVisualUnitsLandscapeActivity land = start(WordVisualUnitsLandscapeActivity.class, intent(param("深度学习", "unit")));
        WordVisualUnitsLandscapeFragment fragment = ChartJobsTest.holder(land);
        ChartJobsTest.loaded(fragment.mAnimator);
        // The unit row's count is "1.5", which is not a whole number, and that alone leads to the
        // failure child.
        WordVisualUnitsLandscapeFragment.handleResponse(fragment, new JSONObject(
                "{\"rows\":[{\"深度学习\":{\"Name\":\"深度学习\",\"FWL\":{\"Unit\":[[\"示例大学\",\"2024\",\"1.5\"]]}}}]}"));
        assertEquals(2, fragment.mAnimator.getDisplayedChild());
    }
}
