/*
 * Handles item taps on the hospital list of either search fragment, chosen by kind: 0 for
 * GeneralSearchFilterFragment, any other value for SearchFilterFragment. A tap on the full list
 * keeps only the tapped item in the MulFilterListAdapter, hides the switcher and records the
 * item's name in the fragment's parameter map. A tap while the selection is shown restores the
 * cached list, shows child 2 and removes the key. The cached list, hospitalFilters or
 * hospitalItems, is filled elsewhere, as by OrganizerResponseHandler, and must not be null when a
 * full-list tap arrives.
 */
package advance.search;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.search.adapter.MulFilterListAdapter;
import filter.FilterStateHelper;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public final class SponsorItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Held as Object so one listener class serves both fragments; the cast in each branch fails
     * with ClassCastException if kind and fragment do not match.
     */
    public final Object fragment;

    public SponsorItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                GeneralSearchFilterFragment fragment = (GeneralSearchFilterFragment) this.fragment;
                // Only states 0 and 2 do anything; any other state leaves the list untouched.
                int state = FilterStateHelper.ordinal(fragment.hospitalAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        // INVISIBLE hides the switcher but keeps its space in the layout, so the
                        // row does not shift while a single item is selected.
                        fragment.hospitalSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // position is an index into the full hospitalFilters list, which matches
                        // the rows shown in this state.
                        list.add(fragment.hospitalFilters.get(position));
                        MulFilterListAdapter adapter = fragment.hospitalAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // The name, not the code, is stored; choosing again under this key
                        // replaces the earlier value.
                        fragment.selectedParams.put("主办单位", fragment.hospitalFilters.get(position).getName());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.hospitalSwitcher.setVisibility(View.VISIBLE);
                    // Making the switcher visible again undoes the INVISIBLE set when the item was
                    // chosen.
                    fragment.hospitalSwitcher.setDisplayedChild(2);
                    MulFilterListAdapter adapter = fragment.hospitalAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.hospitalFilters;
                    adapter.notifyDataSetChanged();
                    fragment.selectedParams.remove("主办单位");
                }
                return;
            }
            default: {
                // This branch uses hospitalItems and selectedFilters, the names
                // SearchFilterFragment uses for the same roles.
                SearchFilterFragment fragment = (SearchFilterFragment) this.fragment;
                int state = FilterStateHelper.ordinal(fragment.hospitalAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.hospitalSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        list.add(fragment.hospitalItems.get(position));
                        MulFilterListAdapter adapter = fragment.hospitalAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // As in the first branch, the sponsor is recorded by name, and a later
                        // choice overwrites it.
                        fragment.selectedFilters.put("主办单位", fragment.hospitalItems.get(position).getName());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.hospitalSwitcher.setVisibility(View.VISIBLE);
                    fragment.hospitalSwitcher.setDisplayedChild(2);
                    MulFilterListAdapter adapter = fragment.hospitalAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.hospitalItems;
                    adapter.notifyDataSetChanged();
                    // The key is removed whatever position was tapped, so any tap on the selection
                    // clears it.
                    fragment.selectedFilters.remove("主办单位");
                }
                return;
            }
        }
    }
}
