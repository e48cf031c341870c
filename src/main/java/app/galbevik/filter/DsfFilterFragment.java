/*
 * Builds the search filter panel by stacking FilterView rows into mFilterHolderView, in the order
 * the add methods run. Logged-in users get a POST whose ToolBookLoadCallback later calls
 * showFilters, which adds entry content, purchased books, content category and tool-book type
 * rows. Logged-out users get the same rows minus purchased books, added at once. Clicks go to
 * listener objects given this fragment, the row and an int tag. Entry-content keywords live in the
 * static keyWordCache, which all instances share and which is emptied on destroy or reset.
 */
package app.galbevik.filter;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;

import com.drarorel.reader.bean.DSF.DSF0000;
import com.drarorel.reader.bean.DSF.DSF0001;
import com.drarorel.reader.bean.DSF.DSF0002;
import com.drarorel.reader.bean.DSF.DSF0003;
import com.drarorel.reader.core.dictionary.turn.search.base.DsfBaseFragment;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;
import com.drarorel.reader.utils.params.OrderSelectParamsHelper;

import java.util.ArrayList;
import java.util.List;

import app.storage.LocalDictDao;
import app.session.UserPrefs;
import app.util.AppUtils;

public class DsfFilterFragment extends DsfBaseFragment {

    public DsfFilterFragment() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only the logged-out branch builds rows here; the other waits for the callback, so a
        // failed request leaves the panel empty.
        if (UserPrefs.isLoggedIn()) {
            String data = OrderSelectParamsHelper.getOrderSelectParams(UserPrefs.getLoginName(), 1, Integer.MAX_VALUE, "4");
            String user = "https://service.example/m026/shell/command";
            String cafe = "V5";
            AppUtils.postJsonMediaType(cafe, user, data, new ToolBookLoadCallback(this));
        } else {
            addEntryContentFilter();
            addContentCategoryFilter();
            addToolBookTypeFilter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is static and would otherwise outlive this fragment.
        keyWordCache.clear();
    }

    @Override
    public void onResetFilters() {
        keyWordCache.clear();
    }

    @SuppressWarnings("unchecked")
    public final void addToolBookTypeFilter() {
        // 工具书类型筛选项配置
        int maxCount = 12, mColumn = 3;
        List<DSF0003> d0003s = LocalDictDao.getTopCategories();
        // An empty list adds no row.
        if (d0003s.size() > 0) {
            FilterView filterView = new FilterView(getContext());
            filterView.setName("工具书类型");
            filterView.setNameStyle(Typeface.DEFAULT_BOLD);
            filterView.setCount(maxCount);
            filterView.setNumColumns(mColumn);
            filterView.setVerticalSpacing(28);
            filterView.setHorizontalSpacing(30);
            // True only when all types fit in maxCount: 15 types give false and a visible arrow,
            // while 12 give true and an INVISIBLE arrow that still keeps its space.
            filterView.setOpen(d0003s.size() <= maxCount);
            filterView.setSortAndItems(2, d0003s);
            filterView.setArrowVisibility(d0003s.size() > maxCount ? View.VISIBLE : View.INVISIBLE);
            // Tool-book type clicks use AltTypeFilterClickListener with tag 0, and content
            // category clicks use TypeFilterClickListener.
            filterView.setOnItemClickListener(new AltTypeFilterClickListener(this, filterView, 0));
            mFilterHolderView.addView(filterView);
        }
    }

    @SuppressWarnings("unchecked")
    public final void addContentCategoryFilter() {
        // 内容分类筛选项配置
        int maxCount = 12, mColumn = 3;
        List<DSF0002> d0002s = LocalDictDao.getCategories();
        if (d0002s.size() > 0) {
            FilterView filterView = new FilterView(getContext());
            filterView.setName("内容分类");
            filterView.setNameStyle(Typeface.DEFAULT_BOLD);
            filterView.setCount(maxCount);
            filterView.setNumColumns(mColumn);
            filterView.setVerticalSpacing(28);
            filterView.setHorizontalSpacing(30);
            // The same 12-slot rule applies to categories, so 13 or more show the arrow.
            filterView.setOpen(d0002s.size() <= maxCount);
            filterView.setSortAndItems(1, d0002s);
            filterView.setArrowVisibility(d0002s.size() > maxCount ? View.VISIBLE : View.INVISIBLE);
            filterView.setOnItemClickListener(new TypeFilterClickListener(this, filterView, 0));
            mFilterHolderView.addView(filterView);
        }
    }

    @SuppressWarnings("unchecked")
    public final void addEntryContentFilter() {
        int mColumn = 3;
        List<DSF0000> data = new ArrayList<>();
        data.add(new DSF0000("1", "包含图片"));
        FilterView filterView = new FilterView(getContext());
        filterView.setName("词条内容");
        filterView.setOpen(false);
        filterView.setNameStyle(Typeface.DEFAULT_BOLD);
        // Check and arrow are GONE, so this row reserves no space for them.
        filterView.setCheckVisibility(View.GONE);
        filterView.setArrowVisibility(View.GONE);
        filterView.setNumColumns(mColumn);
        filterView.setVerticalSpacing(28);
        filterView.setHorizontalSpacing(30);
        filterView.setSortAndItems(0, data);
        // The listener indexes this same list to collect keywords.
        filterView.setOnItemClickListener(new KeyWordSelectListener(this, filterView, data));
        mFilterHolderView.addView(filterView);
    }

    /**
     * 内部筛选配置同步（词条内容筛选）
     */
    public static SparseArray<List<KeyWord>> keyWordCache = new SparseArray<>();

    /**
     * Called by ToolBookLoadCallback after a successful response; a null or empty list skips only
     * the purchased-books row, and the other three rows are still added.
     */
    @SuppressWarnings("unchecked")
    public static void showFilters(DsfFilterFragment fragment,
                                   List<DSF0001> books) {
        int screen;
        fragment.addEntryContentFilter();
        if (books != null && books.size() > 0) {
            FilterView filterView = new FilterView(fragment.getContext());
            String name = "已购工具书";
            filterView.setName(name);
            filterView.setNameStyle(Typeface.DEFAULT_BOLD);
            // Four slots in two columns: 6 books give false and show the arrow, while 3 give true
            // and keep it INVISIBLE.
            screen = 4;
            filterView.setCount(screen);
            filterView.setNumColumns(2);
            filterView.setVerticalSpacing(28);
            filterView.setHorizontalSpacing(30);
            int size = books.size();
            filterView.setOpen(size <= screen);
            filterView.setSortAndItems(3, books);
            int visible = size > screen ?
                    View.VISIBLE : View.INVISIBLE;
            filterView.setArrowVisibility(visible);
            // Tag 1 here; DsfFilterLiteFragment passes 2 for the same row.
            filterView.setOnItemClickListener(new ContentFilterClickListener(fragment, filterView, 1));
            fragment.mFilterHolderView.addView(filterView);
        }
        fragment.addContentCategoryFilter();
        fragment.addToolBookTypeFilter();
    }

}
