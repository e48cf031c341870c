/*
 * Handles taps in the level grid (mode 0) and the mentor grid (any other mode) of
 * SearchFilterFragment by switching the grid between one chosen item and the whole cached list.
 * The branch is picked by FilterStateHelper.ordinal of the adapter's filterType: 0 restores the
 * full list and removes that section's key from selectedFilters, 2 narrows the adapter to the
 * tapped item and records it, and any other value ignores the tap. Each branch sets filterType and
 * filters before notifyDataSetChanged, so the grid redraws with the new pair.
 */
package advance.search;

import android.view.View;
import android.widget.AdapterView;

import app.search.adapter.MulFilterGridAdapter;
import app.search.adapter.SingleFilterAdapter;
import filter.FilterStateHelper;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public final class DocCodeTutorItemClick implements AdapterView.OnItemClickListener {
    /**
     * Section selector: 0 is the level section, and every other value falls to the default branch
     * and acts on the mentor section.
     */
    public final int mode;
    public final SearchFilterFragment fragment;

    public DocCodeTutorItemClick(SearchFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                int state = FilterStateHelper.ordinal(fragment.levelAdapter.filterType);
                // A nonzero ordinal other than 2 makes the tap a no-op.
                if (state != 0) {
                    if (state == 2) {
                        // INVISIBLE hides the switcher but keeps its space, so the grid below does
                        // not jump while one item is shown.
                        fragment.levelSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // position is looked up in levelItems, not in the adapter's current
                        // filters, so it only matches while the grid shows the full cached list in
                        // that order.
                        list.add(fragment.levelItems.get(position));
                        MulFilterGridAdapter adapter = fragment.levelAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // The level section stores the item's code under "文献标识码", while the mentor
                        // branch stores a name instead.
                        fragment.selectedFilters.put("文献标识码", fragment.levelItems.get(position).getCode());
                    }
                } else {
                    fragment.levelSwitcher.setVisibility(View.VISIBLE);
                    // Child 2 is the same child loadSubjects shows after a successful load, so the
                    // section returns to its loaded look.
                    fragment.levelSwitcher.setDisplayedChild(2);
                    MulFilterGridAdapter adapter = fragment.levelAdapter;
                    ArrayList<FilterBean> items = fragment.levelItems;
                    adapter.filterType = 3;
                    adapter.filters = items;
                    adapter.notifyDataSetChanged();
                    fragment.selectedFilters.remove("文献标识码");
                }
                return;
            }
            default: {
                int state = FilterStateHelper.ordinal(fragment.mentorAdapter.filterType);
                if (state != 0) {
                    if (state == 2) {
                        fragment.mentorSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        list.add(fragment.mentorItems.get(position));
                        SingleFilterAdapter adapter = fragment.mentorAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // The mentor entry is keyed "导师" and holds getName(), not getCode().
                        fragment.selectedFilters.put("导师", fragment.mentorItems.get(position).getName());
                    }
                } else {
                    fragment.mentorSwitcher.setVisibility(View.VISIBLE);
                    fragment.mentorSwitcher.setDisplayedChild(2);
                    SingleFilterAdapter adapter = fragment.mentorAdapter;
                    ArrayList<FilterBean> list = fragment.mentorItems;
                    adapter.filterType = 3;
                    adapter.filters = list;
                    adapter.notifyDataSetChanged();
                    // Removing the key means a later Done no longer sends a mentor filter.
                    fragment.selectedFilters.remove("导师");
                }
                return;
            }
        }
    }
}
