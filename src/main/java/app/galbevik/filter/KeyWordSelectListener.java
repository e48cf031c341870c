/*
 * Turns entry-content selections into a keyword list for DsfFilterFragment's static keyWordCache,
 * always stored under key 0.
 */
package app.galbevik.filter;

import android.view.View;
import android.widget.AdapterView;

import com.drarorel.reader.bean.DSF.DSF0000;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

// 词条内容筛选项点击事件
public final class KeyWordSelectListener implements AdapterView.OnItemClickListener {

    public final DsfFilterFragment fragment;
    public final FilterView filterView;
    public final List filters;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        filterView.getSort();
        // Updates the row's checked text from joinFilterNames over the current selection.
        filterView.setCheck(fragment.joinFilterNames(filterView.getFilter()));
        List codes = filterView.getFilter();
        // A null selection counts as zero, so an empty list still replaces key 0.
        int len = codes == null ? 0 : codes.size();
        List<KeyWord> keyWords; DSF0000 dsf;
        keyWords = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            // Reads the first len items of the row's data list; with the single fixed item and one
            // selection, that item's keywords are stored.
            dsf = (DSF0000) filters.get(i);
            keyWords.addAll(dsf.getKeyWords());
        }
        DsfFilterFragment.keyWordCache.put(0, keyWords);
    }

    public KeyWordSelectListener(DsfFilterFragment fragment, FilterView filterView, List filters) {
        this.fragment = fragment;
        this.filterView = filterView;
        this.filters = filters;
    }
}
