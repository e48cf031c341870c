package com.drarorel.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0400;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0300;
import com.drarorel.reader.bean.PMI.PMI0500;
import com.drarorel.reader.bean.PMI.PMI0600;
import com.drarorel.reader.bean.PMI.PMI0900;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogHolderActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixDetailActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixHomeActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixMustReadActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixNewBookActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixRankingListActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSearchActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSimilarBookActivity;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.function.Predicate;

import server.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The book jobs, each opened the way the program opens it: the book home from the home screen's
 * "book" entry; catalogues, lists, details and search from the book home's rows; today's
 * must-read and the new books from their headings on the home screen; similar books, publisher
 * and producer from the detail page.
 */
public class BookJobsTest extends AppTest {

    /** Lays the window out at the screen's width and a long page's height, so that lists make all their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 8000);
    }

    /** Whether a visible text on the screen contains the given one (titles may carry a mark). */
    static boolean shows(Activity activity, String text) {
        layout(activity);
        for (String shown : texts(activity)) {
            if (shown.contains(text)) return true;
        }
        return false;
    }

    static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
    }

    static boolean asked(String path) {
        for (String request : StandIn.requests()) {
            if (request.contains(path)) return true;
        }
        return false;
    }

    /** The book home, opened from the home screen's "book" entry tab. */
    static ZalsaNixHomeActivity bookHome() {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> {
            layout(home);
            return home.findViewById(R.id.him_0200_book) != null;
        });
        home.findViewById(R.id.him_0200_book).performClick();
        Activity next = startNext(home);
        assertTrue(next instanceof ZalsaNixHomeActivity);
        ZalsaNixHomeActivity bookHome = (ZalsaNixHomeActivity) next;
        waitForText(bookHome, "唐诗的意境");
        return bookHome;
    }

    static ZalsaNixHomeFragment homeFragment(ZalsaNixHomeActivity activity) {
        return (ZalsaNixHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.think_channel_holder);
    }

    /** Clicks the first row of the book home that the predicate picks, and opens what it starts. */
    static Activity clickRow(ZalsaNixHomeActivity activity, Predicate<PMI0000> pick) {
        ZalsaNixHomeFragment fragment = homeFragment(activity);
        List<PMI0000> items = fragment.adapter.items;
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (pick.test(items.get(i))) {
                position = i;
                break;
            }
        }
        assertTrue("no such row", position >= 0);
        return clickAt(activity, fragment.mMonitor, position);
    }

    static Activity clickAt(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(activity);
        idle();
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row at " + position);
        holder.itemView.performClick();
        idle();
        return startNext(activity);
    }

    static ZalsaNixDetailActivity detail(ZalsaNixHomeActivity bookHome, String sku) {
        Activity next = clickRow(bookHome, item -> item instanceof PMI0500 && sku.equals(((PMI0500) item).getSku()));
        assertTrue(next instanceof ZalsaNixDetailActivity);
        return (ZalsaNixDetailActivity) next;
    }

    static ZalsaNixDetailFragment detailFragment(FragmentActivity activity) {
        return (ZalsaNixDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_content);
    }

    @Test
    public void bookHomeShowsItsSectionsAndClasses() {
        ZalsaNixHomeActivity bookHome = bookHome();
        // the hot section, the classes and the carousel come from the three home requests
        assertTrue(shows(bookHome, "家常菜一百例"));
        assertTrue(asked("/m013/xinke/home"));
        assertTrue(asked("/m013/api/xinke/book/classcode.php"));
        assertTrue(asked("/m009/api/manualpush/imagelist.html"));
        assertTrue(homeFragment(bookHome).adapter.items.stream().anyMatch(i -> i instanceof PMI0300));
    }

    @Test
    public void catalogueOfAGenreListsItsBooksHottestFirst() {
        ZalsaNixHomeActivity bookHome = bookHome();
        Activity catalog = clickRow(bookHome, item -> item instanceof PMI0300 && "A".equals(((PMI0300) item).getCode()));
        assertTrue(catalog instanceof ZalsaNixCatalogActivity);
        waitForText(catalog, "小说的技艺");
        assertTrue(shows(catalog, "文学艺术"));
        List<String> texts = texts(catalog);
        int hot = indexOf(texts, "唐诗的意境");
        int lessHot = indexOf(texts, "小说的技艺");
        assertTrue(hot >= 0 && hot < lessHot);
        // books of other genres are not in it
        assertFalse(shows(catalog, "家常菜一百例"));
        // the classes section's "more" row opens the page of all classes with their sub-classes
        Activity holder = clickRow(bookHome, item -> item instanceof PMI0900 && "RMFL".equals(((PMI0900) item).getSort()));
        assertTrue(holder instanceof ZalsaNixCatalogHolderActivity);
        waitForText(holder, "诗词");
        assertTrue(shows(holder, "常识科普"));
    }

    static int indexOf(List<String> texts, String text) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(text)) return i;
        }
        return -1;
    }

    @Test
    public void hotAndRankingListsOpenFromTheBookHome() {
        ZalsaNixHomeActivity bookHome = bookHome();
        // the hot section's "more" row
        Activity hot = clickRow(bookHome, item -> item instanceof PMI0900 && "RMTJ".equals(((PMI0900) item).getSort()));
        assertTrue(hot instanceof ZalsaNixRankingListActivity);
        waitForText(hot, "宇宙的尺度");
        assertTrue(shows(hot, "热门推荐"));
        assertFalse(shows(hot, "宋词十讲"));
        // a ranking tile
        Activity ranking = clickRow(bookHome, item -> item instanceof PMI0600 && "SCB".equals(((PMI0600) item).getCode()));
        assertTrue(ranking instanceof ZalsaNixRankingListActivity);
        waitForText(ranking, "宋词十讲");
        assertTrue(shows(ranking, "收藏榜"));
    }

    /** Today's must-read and the new books open from their headings in the home tab's book section. */
    @Test
    public void mustReadAndNewBookListsOpenFromTheHomeHeadings() {
        HomeActivity home = start(HomeActivity.class);
        HomeFragment fragment = homeTab(home);
        waitFor(() -> headingAt(fragment, 1) >= 0);
        Activity mustRead = clickAt(home, fragment.mMonitor, headingAt(fragment, 1));
        assertTrue(mustRead instanceof ZalsaNixMustReadActivity);
        waitForText(mustRead, "共3本");
        assertTrue(shows(mustRead, "宇宙的尺度"));
        Activity newBooks = clickAt(home, fragment.mMonitor, headingAt(fragment, 2));
        assertTrue(newBooks instanceof ZalsaNixNewBookActivity);
        waitForText(newBooks, "共5本");
        assertTrue(shows(newBooks, "园艺入门"));
    }

    static HomeFragment homeTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The position of the home list's heading of the given sort, or -1. */
    static int headingAt(HomeFragment fragment, int sort) {
        List<HMI0000> items = fragment.adapter == null ? null : fragment.adapter.items;
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i) instanceof HMI0400 && ((HMI0400) items.get(i)).getSort() == sort) return i;
        }
        return -1;
    }

    @Test
    public void detailShowsTheBookWithItsSimilarBooks() {
        ZalsaNixDetailActivity detail = detail(bookHome(), "XK1001");
        waitForText(detail, "同类作品推荐");
        assertTrue(shows(detail, "林远"));
        assertTrue(shows(detail, "24.00元"));
        assertTrue(shows(detail, "文华出版社"));
        // the nearest books (same class first) fill the recommendations: 宋词十讲 and 现代诗选 are poetry too
        assertTrue(shows(detail, "现代诗选"));
        assertTrue(asked("/m004/xinke/web/getsameclasslist.do"));
        // "精心挑选" (page 2 of the same list) opens the similar books screen
        ZalsaNixDetailFragment fragment = detailFragment(detail);
        int header = -1;
        for (int i = 0; i < fragment.items.size(); i++) {
            if (fragment.items.get(i) instanceof com.drarorel.reader.bean.PDD.PDD0300
                    && "精心挑选".equals(((com.drarorel.reader.bean.PDD.PDD0300) fragment.items.get(i)).getTYPE())) {
                header = i;
            }
        }
        assertTrue(header >= 0);
        Activity similar = clickAt(detail, fragment.mContent, header);
        assertTrue(similar instanceof ZalsaNixSimilarBookActivity);
        waitForText(similar, "身边的化学");
    }

    /**
     * The detail's publisher and producer rows start their pages with the book's publisher and
     * producer ids. (The pages read the id under a key that the code hides, so they get no id.)
     */
    @Test
    public void detailOpensTheBooksPublisherAndProducer() {
        ZalsaNixDetailActivity detail = detail(bookHome(), "XK1001");
        waitForText(detail, "书苑文化");
        assertTrue(shows(detail, "文华出版社"));
        ZalsaNixDetailFragment fragment = detailFragment(detail);
        Intent publisher = clickRowOf(detail, fragment, com.drarorel.reader.bean.PDD.PDD0700.class, R.id.pdd_0700_layout);
        assertEquals(ZalsaNixPublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("301", publisher.getStringExtra("ID"));
        Intent producer = clickRowOf(detail, fragment, com.drarorel.reader.bean.PDD.PDD0800.class, 0);
        assertEquals(ZalsaNixProducerActivity.class.getName(), producer.getComponent().getClassName());
        assertEquals("ORG01", producer.getStringExtra("ID"));
    }

    /** Clicks the detail's row of the given type (or the view of that id in it): what it starts. */
    static Intent clickRowOf(ZalsaNixDetailActivity detail, ZalsaNixDetailFragment fragment, Class<?> type, int viewId) {
        for (int i = 0; i < fragment.items.size(); i++) {
            if (!type.isInstance(fragment.items.get(i))) continue;
            layout(detail);
            View row = fragment.mContent.findViewHolderForAdapterPosition(i).itemView;
            (viewId == 0 ? row : row.findViewById(viewId)).performClick();
            idle();
            return shadowOf(detail).getNextStartedActivity();
        }
        throw new AssertionError("no row of " + type.getSimpleName());
    }

    @Test
    public void searchFindsBooksByTitleOrAuthor() {
        ZalsaNixHomeActivity bookHome = bookHome();
        // the search bar row: its search box takes the click
        ZalsaNixHomeFragment fragment = homeFragment(bookHome);
        int row = -1;
        for (int i = 0; i < fragment.adapter.items.size() && row < 0; i++) {
            if (fragment.adapter.items.get(i) instanceof com.drarorel.reader.bean.PMI.PMI0200) row = i;
        }
        fragment.mMonitor.scrollToPosition(row);
        layout(bookHome);
        fragment.mMonitor.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pmi_0200_search).performClick();
        Activity search = startNext(bookHome);
        assertTrue(search instanceof ZalsaNixSearchActivity);
        EditText keyword = search.findViewById(R.id.pin_de_search_keyword);
        keyword.setText("诗");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "共找到2条内容");
        assertTrue(shows(search, "唐诗的意境"));
        assertTrue(shows(search, "现代诗选"));
        assertFalse(shows(search, "宋词十讲"));
    }
}
