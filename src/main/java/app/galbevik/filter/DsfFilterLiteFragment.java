/*
 * Same flow as DsfFilterFragment but without the entry-content row. initData either posts for
 * purchased books, with ToolBookLiteLoadCallback calling showFilters on success, or, when logged
 * out, adds the content category and tool-book type rows right away. showFilters adds the
 * purchased-books row only for a non-empty list, then the two category rows. Its static
 * keyWordCache is a separate map from DsfFilterFragment's and is cleared on destroy and reset.
 */
package app.galbevik.filter;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;

import com.drarorel.reader.bean.DSF.DSF0001;
import com.drarorel.reader.bean.DSF.DSF0002;
import com.drarorel.reader.bean.DSF.DSF0003;
import com.drarorel.reader.core.dictionary.turn.search.base.DsfBaseFragment;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;
import com.drarorel.reader.utils.params.OrderSelectParamsHelper;

import java.util.List;

import app.storage.LocalDictDao;
import app.session.UserPrefs;
import app.util.AppUtils;

public class DsfFilterLiteFragment extends DsfBaseFragment {

    @SuppressWarnings("unchecked")
    public static void showFilters(DsfFilterLiteFragment fragment,
                                   List<DSF0001> books) {
        int screen;
        // A null or empty list skips only this row; the category rows below are still added.
        if (books != null && books.size() > 0) {
            FilterView filterView = new FilterView(fragment.getContext());
            String name = "已购工具书";
            filterView.setName(name);
            filterView.setNameStyle(Typeface.DEFAULT_BOLD);
            screen = 4;
            filterView.setCount(screen);
            filterView.setNumColumns(2);
            filterView.setVerticalSpacing(28);
            filterView.setHorizontalSpacing(30);
            int size = books.size();
            // With 4 slots, 5 books pass false and show the arrow, while 4 books pass true.
            filterView.setOpen(size <= screen);
            filterView.setSortAndItems(3, books);
            int visible = size > screen ?
                    View.VISIBLE : View.INVISIBLE;
            filterView.setArrowVisibility(visible);
            // Uses tag 2 where DsfFilterFragment passes 1.
            filterView.setOnItemClickListener(new ContentFilterClickListener(fragment, filterView, 2));
            fragment.mFilterHolderView.addView(filterView);
        }
        fragment.addContentCategoryFilter();
        fragment.addToolBookTypeFilter();
    }

    public DsfFilterLiteFragment() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // When logged in, no rows appear until the callback succeeds; a failed request only shows
        // a toast.
        if (UserPrefs.isLoggedIn()) {
            String data = OrderSelectParamsHelper.getOrderSelectParams(UserPrefs.getLoginName(), 1, Integer.MAX_VALUE, "4");
            String user = "https://service.example/m026/shell/command";
            String cafe = "V5";
            AppUtils.postJsonMediaType(cafe, user, data, new ToolBookLiteLoadCallback(this));
        } else {
            addContentCategoryFilter();
            addToolBookTypeFilter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is static, so it is emptied here rather than left to outlive the fragment.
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
        // No top categories means no row.
        if (d0003s.size() > 0) {
            FilterView filterView = new FilterView(getContext());
            filterView.setName("工具书类型");
            filterView.setOpen(false);
            filterView.setNameStyle(Typeface.DEFAULT_BOLD);
            filterView.setCount(maxCount);
            filterView.setNumColumns(mColumn);
            filterView.setVerticalSpacing(28);
            filterView.setHorizontalSpacing(30);
            // This call sets the final open state, replacing the setOpen(false) above; for
            // example, 10 types give true.
            filterView.setOpen(d0003s.size() <= maxCount);
            filterView.setSortAndItems(2, d0003s);
            filterView.setArrowVisibility(d0003s.size() > maxCount ? View.VISIBLE : View.INVISIBLE);
            // Here tool-book types use TypeFilterClickListener and content categories use
            // AltTypeFilterClickListener, the reverse of DsfFilterFragment, both with tag 1.
            filterView.setOnItemClickListener(new TypeFilterClickListener(this, filterView, 1));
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
            // True only when all categories fit in 12 slots; 13 or more show the arrow.
            filterView.setOpen(d0002s.size() <= maxCount);
            filterView.setSortAndItems(1, d0002s);
            filterView.setArrowVisibility(d0002s.size() > maxCount ? View.VISIBLE : View.INVISIBLE);
            filterView.setOnItemClickListener(new AltTypeFilterClickListener(this, filterView, 1));
            mFilterHolderView.addView(filterView);
        }
    }

    /**
     * 内部筛选配置同步（词条内容筛选）
     */
    public static SparseArray<List<KeyWord>> keyWordCache = new SparseArray<>();

}
