/*
 * Handles item clicks on a FilterView owned by a filter fragment. On each click it recolours and
 * relabels the view from the view's current selection, then stores the keywords of the selected
 * items in the fragment class's static keyword cache. The mode given at construction picks the
 * branch. Mode 0 casts the target to DsfFilterFragment, reads DSF0003 items and writes cache slot
 * 2. Any other mode casts the target to DsfFilterLiteFragment, reads DSF0002 items and writes slot
 * 1. The clicked position and id are not read; the selection comes from the view.
 */
package app.galbevik.filter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.drarorel.reader.bean.DSF.DSF0002;
import com.drarorel.reader.bean.DSF.DSF0003;
import com.drarorel.reader.core.dictionary.turn.search.base.DsfBaseFragment;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容筛选项目点击事件监听
 */
public final class AltTypeFilterClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the DsfFilterFragment path and every other value selects the lite path. It must
     * match the fragment passed in, or the cast in the handler throws ClassCastException on the
     * first click.
     */
    public final int mode;
    /**
     * Kept as Object and cast to a concrete fragment type only when a click arrives, according to
     * mode.
     */
    public final Object target;
    public final FilterView filterView;

    public AltTypeFilterClickListener(DsfBaseFragment fragment, FilterView filterView, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.filterView = filterView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                onDsfFilterClick(parent, view, position, id);
                break;
            default:
                onDsfFilterLiteClick(parent, view, position, id);
                break;
        }
    }

    private void onDsfFilterClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick((DsfFilterFragment) target, filterView, DsfFilterFragment.keyWordCache);
    }

    private void onDsfFilterLiteClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick((DsfFilterLiteFragment) target, filterView, DsfFilterLiteFragment.keyWordCache);
    }

    /**
     * @param fragment {@link #target}
     * @param view     {@link #filterView}
     * @param cache    {@link DsfFilterFragment#keyWordCache}
     */
    private void onItemClick(DsfFilterFragment fragment, FilterView view, SparseArray<List<KeyWord>> cache) {
        // The neutral colour is used when nothing is selected and the highlight colour is used
        // otherwise.
        List<DSF0003> filters = view.getFilter();
        String color = filters.size() <= 0 ? "#747474" : "#00B51D";
        view.getSort();
        // The label text is built by the fragment from the current selection, and the colour
        // chosen above is applied with it.
        view.setCheckAndColor(fragment.joinFilterNames(view.getFilter()), color);
        filters = view.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        // Flattens the keywords of all selected items in selection order. For example, two items
        // holding 3 and 2 keywords give a list of 5. A null selection gives an empty list.
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.addAll(filters.get(i).getKeyWords());
        // Replaces whatever an earlier click stored in slot 2, so the slot holds only the latest
        // selection of this view.
        cache.put(2, keywords);
    }

    /**
     * @param fragment {@link #target}
     * @param view     {@link #filterView}
     * @param cache    {@link DsfFilterLiteFragment#keyWordCache}
     */
    private void onItemClick(DsfFilterLiteFragment fragment, FilterView view, SparseArray<List<KeyWord>> cache) {
        List<DSF0002> filters = view.getFilter();
        String color = filters.size() <= 0 ? "#747474" : "#00B51D";
        view.getSort();
        view.setCheckAndColor(fragment.joinFilterNames(view.getFilter()), color);
        filters = view.getFilter();
        List<KeyWord> keywords = new ArrayList<>();
        for (int i = 0, size = filters == null ? 0 : filters.size(); i < size; i++)
            keywords.addAll(filters.get(i).getKeyWords());
        // Slot 1 of the lite fragment's static cache is overwritten with the keywords of the
        // current selection.
        cache.put(1, keywords);
    }
}
