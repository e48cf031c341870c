/*
 * Handles item taps on three filter lists, chosen by kind: 0 for the category list and 1 for the
 * organ list of GeneralSearchFilterFragment, any other value for the org list of
 * SearchFilterFragment. Every branch toggles the same way. With the full list shown, the tapped
 * item becomes the adapter's only entry and its name or code goes into the fragment's parameter
 * map. With the selection shown, any tap restores the cached list and removes that key. The cached
 * lists are filled elsewhere, such as organFilters by UnitResponseHandler, and must be non-null
 * before a tap in the full-list state, since get is called on them.
 */
package advance.search;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.search.adapter.MultiFilterAdapter;
import app.search.adapter.SingleFilterAdapter;
import filter.FilterStateHelper;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Typed as Object because two fragment classes share this listener; each branch casts it, so a
     * kind that does not match the fragment passed in throws ClassCastException on the first tap.
     */
    public final Object fragment;

    public FilterItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                GeneralSearchFilterFragment fragment = (GeneralSearchFilterFragment) this.fragment;
                // States other than 0 and 2 leave the list and the parameter map unchanged.
                int state = FilterStateHelper.ordinal(fragment.categoryAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.categorySwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // position is taken against categoryFilters because that full list is what
                        // the adapter was given when it was last expanded.
                        list.add(fragment.categoryFilters.get(position));
                        SingleFilterAdapter adapter = fragment.categoryAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // The category is stored by name; a later selection under the same key
                        // overwrites this one.
                        fragment.selectedParams.put("导师", fragment.categoryFilters.get(position).getName());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.categorySwitcher.setVisibility(View.VISIBLE);
                    // Child 2 is the child the response handlers show after a list loads, so this
                    // returns the header to its loaded look.
                    fragment.categorySwitcher.setDisplayedChild(2);
                    SingleFilterAdapter adapter = fragment.categoryAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.categoryFilters;
                    adapter.notifyDataSetChanged();
                    fragment.selectedParams.remove("导师");
                }
                return;
            }
            case 1: {
                GeneralSearchFilterFragment fragment = (GeneralSearchFilterFragment) this.fragment;
                int state = FilterStateHelper.ordinal(fragment.organAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.organSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        list.add(fragment.organFilters.get(position));
                        MultiFilterAdapter adapter = fragment.organAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // Organisations are stored by code rather than name, under the same key
                        // the default branch uses for SearchFilterFragment.
                        fragment.selectedParams.put("机构代码", fragment.organFilters.get(position).getCode());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.organSwitcher.setVisibility(View.VISIBLE);
                    fragment.organSwitcher.setDisplayedChild(2);
                    MultiFilterAdapter adapter = fragment.organAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.organFilters;
                    adapter.notifyDataSetChanged();
                    fragment.selectedParams.remove("机构代码");
                }
                return;
            }
            default: {
                // This branch writes to selectedFilters, the map of SearchFilterFragment, not to
                // selectedParams.
                SearchFilterFragment fragment = (SearchFilterFragment) this.fragment;
                int state = FilterStateHelper.ordinal(fragment.orgAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.orgSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // orgItems must hold the full list here, as position is read against it,
                        // not against the adapter's filters.
                        list.add(fragment.orgItems.get(position));
                        MultiFilterAdapter adapter = fragment.orgAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        fragment.selectedFilters.put("机构代码", fragment.orgItems.get(position).getCode());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.orgSwitcher.setVisibility(View.VISIBLE);
                    // Showing the switcher again and switching to child 2 undoes the INVISIBLE set
                    // when the item was chosen.
                    fragment.orgSwitcher.setDisplayedChild(2);
                    MultiFilterAdapter adapter = fragment.orgAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.orgItems;
                    adapter.notifyDataSetChanged();
                    fragment.selectedFilters.remove("机构代码");
                }
                return;
            }
        }
    }
}
