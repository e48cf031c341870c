/*
 * Handles taps in the subject grid (mode 0) and the author grid (any other mode), switching the
 * grid between one chosen item and the whole cached list. FilterStateHelper.ordinal of the
 * adapter's filterType picks the branch: 0 restores the full list and removes the section's key
 * from selectedFilters, 2 narrows to the tapped item and records it, and any other value ignores
 * the tap. filterType and filters are both set before notifyDataSetChanged, so the redraw sees a
 * consistent pair.
 */
package advance.search;

import android.view.View;
import android.widget.AdapterView;

import app.search.adapter.MultiFilterAdapterAlt;
import app.search.adapter.SinFilterAdapter;
import filter.FilterStateHelper;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public final class SourceAuthorItemClick implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the subject section, and every other value goes to the default branch and acts on
     * the author section.
     */
    public final int mode;
    public final SearchFilterFragment fragment;

    public SourceAuthorItemClick(SearchFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                int state = FilterStateHelper.ordinal(fragment.subjectAdapter.filterType);
                // A nonzero ordinal other than 2 leaves the tap unhandled.
                if (state != 0) {
                    if (state == 2) {
                        // INVISIBLE keeps the switcher's space, so the layout does not shift while
                        // a single item is shown.
                        fragment.subjectSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // The tapped position indexes subjectItems, the full cache, so it only
                        // matches while the grid shows that full list in the same order.
                        list.add(fragment.subjectItems.get(position));
                        MultiFilterAdapterAlt adapter = fragment.subjectAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // Subject picks are stored as the item's code under "来源学科".
                        fragment.selectedFilters.put("来源学科", fragment.subjectItems.get(position).getCode());
                    }
                } else {
                    fragment.subjectSwitcher.setVisibility(View.VISIBLE);
                    // Child 2 matches the child loadSubjects shows after a successful load.
                    fragment.subjectSwitcher.setDisplayedChild(2);
                    MultiFilterAdapterAlt adapter = fragment.subjectAdapter;
                    ArrayList<FilterBean> items = fragment.subjectItems;
                    adapter.filterType = 3;
                    adapter.filters = items;
                    adapter.notifyDataSetChanged();
                    fragment.selectedFilters.remove("来源学科");
                }
                return;
            }
            default: {
                int state = FilterStateHelper.ordinal(fragment.authorAdapter.filterType);
                if (state != 0) {
                    if (state == 2) {
                        fragment.authorSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        list.add(fragment.authorItems.get(position));
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // Author picks are stored as the item's name under "作者", unlike subject
                        // picks, which store a code.
                        fragment.selectedFilters.put("作者", fragment.authorItems.get(position).getName());
                    }
                } else {
                    fragment.authorSwitcher.setVisibility(View.VISIBLE);
                    fragment.authorSwitcher.setDisplayedChild(2);
                    SinFilterAdapter adapter = fragment.authorAdapter;
                    ArrayList<FilterBean> list = fragment.authorItems;
                    adapter.filterType = 3;
                    adapter.filters = list;
                    adapter.notifyDataSetChanged();
                    // Dropping the key means Done stops sending an author filter.
                    fragment.selectedFilters.remove("作者");
                }
                return;
            }
        }
    }
}
