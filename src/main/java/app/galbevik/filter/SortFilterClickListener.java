/*
 * Handles clicks on the first FilterView that DictionaryFilterFragment builds, the one holding
 * DSF0004 items. On each click it recolours and relabels the view from its selection. It then
 * stores one KeyWord per selected item, via toKeyWord, in slot 1 of
 * DictionaryFilterFragment.selectedKeyWords, replacing the previous list.
 */
package app.galbevik.filter;

import android.view.View;
import android.widget.AdapterView;

import com.drarorel.reader.bean.DSF.DSF0004;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序项点击事件监听
 */
public final class SortFilterClickListener implements AdapterView.OnItemClickListener {

    public final FilterView filterView;
    public final DictionaryFilterFragment fragment;

    public SortFilterClickListener(DictionaryFilterFragment fragment, FilterView filterView) {
        this.fragment = fragment;
        this.filterView = filterView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<DSF0004> filters = filterView.getFilter();
        // 添加筛选项文本颜色
        String color = filters.size() > 0 ? "#00B51D" : "#747474";
        filterView.getSort();
        // 根据筛选结果及筛选名称拼接顶部文本
        filterView.setCheckAndColor(fragment.joinFilterNames(filterView.getFilter()), color);
        // 获取筛选项目所属关键字集合
        filters = filterView.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.add(filters.get(i).toKeyWord());
        // Key 2 of the same array belongs to ContentFilterClickListener in mode 0, so the two
        // views are kept apart.
        DictionaryFilterFragment.selectedKeyWords.put(1, keywords);
    }
}
