/*
 * Dispatches item clicks on a FilterView according to mode. Modes 0 to 2 cast the target to
 * DictionaryFilterFragment, DsfFilterFragment or DsfFilterLiteFragment. Each then recolours and
 * relabels the view from its selection and stores the selected items' keywords in that fragment
 * class's static cache: slot 2 for the dictionary fragment, slot 3 for the other two. The
 * two-argument constructor fixes mode 3. In that mode the click toggles the clicked item in the
 * view's own selection list, refreshes the adapter and then forwards the same click to the wrapped
 * listener.
 */
package app.galbevik.filter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.drarorel.reader.bean.DSF.DSF0001;
import com.drarorel.reader.bean.DSF.DSF0005;
import com.drarorel.reader.core.dictionary.turn.search.base.DsfBaseFragment;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容筛选项目点击事件监听
 */
public final class ContentFilterClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 is the dictionary path, 1 is DsfFilterFragment, 2 is DsfFilterLiteFragment, and any other
     * value is the multi-select path. The target must have the matching type, or the cast in the
     * handler throws ClassCastException.
     */
    public final int mode;
    public final FilterView filterView;
    /**
     * Holds a fragment for modes 0 to 2 and a click listener for mode 3.
     */
    public final Object target;

    public ContentFilterClickListener(DsfBaseFragment fragment, FilterView filterView, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.filterView = filterView;
    }

    /**
     * Wraps another listener. Every click first toggles the selection and only then reaches the
     * wrapped listener.
     */
    public ContentFilterClickListener(FilterView filterView, AdapterView.OnItemClickListener target) {
        mode = 3;
        this.filterView = filterView;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                onDictionaryFilterClick(parent, view, position, id);
                break;
            case 1:
                onDsfFilterClick(parent, view, position, id);
                break;
            case 2:
                onDsfFilterLiteClick(parent, view, position, id);
                break;
            default:
                onMultiSelectClick(parent, view, position, id);
                break;
        }
    }

    private void onDictionaryFilterClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick((DictionaryFilterFragment) target, filterView, DictionaryFilterFragment.selectedKeyWords);
    }

    private void onDsfFilterClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick((DsfFilterFragment) target, filterView, DsfFilterFragment.keyWordCache);
    }

    private void onDsfFilterLiteClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick((DsfFilterLiteFragment) target, filterView, DsfFilterLiteFragment.keyWordCache);
    }

    private void onMultiSelectClick(AdapterView<?> parent, View view, int position, long id) {
        /* 实现listview多选 */
        setCheckable(
                filterView,
                ((AdapterView.OnItemClickListener) target),
                parent, view,
                position, id
        );
    }

    /**
     * @param fragment {@link #target}
     * @param view     {@link #filterView}
     * @param cache    {@link DictionaryFilterFragment#selectedKeyWords}
     */
    private void onItemClick(DictionaryFilterFragment fragment, FilterView view, SparseArray<List<KeyWord>> cache) {
        // Reads DSF0005 items, the type that DictionaryFilterFragment puts in the view it pairs
        // with mode 0.
        List<DSF0005> filters = view.getFilter();
        String color = filters.size() <= 0 ? "#747474" : "#00B51D";
        view.getSort();
        view.setCheckAndColor(fragment.joinFilterNames(view.getFilter()), color);
        filters = view.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.addAll(filters.get(i).getKeyWords());
        // Slot 2 of DictionaryFilterFragment.selectedKeyWords. SortFilterClickListener writes slot
        // 1 of the same array, so the two views do not overwrite each other.
        cache.put(2, keywords);
    }

    /**
     * @param fragment {@link #target}
     * @param view     {@link #filterView}
     * @param cache    {@link DsfFilterFragment#keyWordCache}
     */
    private void onItemClick(DsfFilterFragment fragment, FilterView view, SparseArray<List<KeyWord>> cache) {
        List<DSF0001> filters = view.getFilter();
        // 添加筛选项文本颜色
        String color = filters.size() <= 0 ? "#747474" : "#00B51D";
        view.getSort();
        // 根据筛选结果及筛选名称拼接顶部文本
        view.setCheckAndColor(fragment.joinFilterNames(view.getFilter()), color);
        // 获取筛选项目所属关键字集合
        filters = view.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.addAll(filters.get(i).getKeyWords());
        // Slot 3 of DsfFilterFragment.keyWordCache. The type listeners write slots 1 and 2 of the
        // same cache.
        cache.put(3, keywords);
    }

    /**
     * @param fragment {@link #target}
     * @param view     {@link #filterView}
     * @param cache    {@link DsfFilterLiteFragment#keyWordCache}
     */
    private void onItemClick(DsfFilterLiteFragment fragment, FilterView view, SparseArray<List<KeyWord>> cache) {
        List<DSF0001> filters = view.getFilter();
        // 添加筛选项文本颜色
        String color = filters.size() <= 0 ? "#747474" : "#00B51D";
        view.getSort();
        // 根据筛选结果及筛选名称拼接顶部文本
        view.setCheckAndColor(fragment.joinFilterNames(view.getFilter()), color);
        // 获取筛选项目所属关键字集合
        filters = view.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        // This path collects getImageKeyWords rather than getKeyWords, unlike the other paths.
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.addAll(filters.get(i).getImageKeyWords());
        // Slot 3 of DsfFilterLiteFragment.keyWordCache is replaced with the list built above.
        cache.put(3, keywords);
    }

    /**
     * 实现监听器多选
     *
     * @param filterView {@link FilterView}
     * @param target     {@link #target}
     */
    private void setCheckable(FilterView filterView, AdapterView.OnItemClickListener target, AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's items directly, so the adapter's item order must
        // match the AdapterView positions.
        FilterView.FilterItem filter = (FilterView.FilterItem) filterView.adapter.items.get(position);
        List selected = filterView.filter;
        // Toggling relies on contains and remove, which use the item's equals. A second click on
        // the same item removes it.
        if (selected != null && selected.contains(filter)) {
            filterView.filter.remove(filter);
        } else {
            filterView.filter.add(filter);
        }
        // The selection is updated before the wrapped listener runs, so that listener reads the
        // list with this click applied.
        filterView.adapter.notifyDataSetChanged();
        target.onItemClick(parent, view, position, id);
    }
}
