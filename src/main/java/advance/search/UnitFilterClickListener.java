/*
 * Handles taps on the headers of two filter sections in GeneralSearchFilterFragment, chosen by
 * kind: 0 for subjects, any other value for organisations. The state comes from the switcher's
 * displayed child, mapped by CommonUtils.mapIndexToCode and FilterStateHelper. A tap collapses the
 * shown list or re-expands the cached list. When nothing is cached, the subject branch calls the
 * fragment's loadSubjects. The organisation branch instead posts the unit request itself, and
 * UnitResponseHandler answers it by filling organFilters and switching the header.
 */
package advance.search;

import android.view.View;

import app.search.adapter.MultiFilterAdapter;
import app.search.adapter.MultiFilterAdapterAlt;
import app.util.AppUtils;
import filter.FilterStateHelper;
import log.Logger2;
import app.ui.list.CommonUtils;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnitFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final GeneralSearchFilterFragment fragment;

    public UnitFilterClickListener(GeneralSearchFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The switcher's visible child, not the adapter, decides the state, so it reflects
                // what the response handler or item listener last set.
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.subSwitcher.getDisplayedChild()));
                if (state != 0) {
                    // Collapse the list that is shown
                    if (state == 2 && fragment.subjectFilters != null && FilterStateHelper.ordinal(fragment.subjectAdapter.filterType) == 2) {
                        fragment.subSwitcher.setDisplayedChild(0);
                        MultiFilterAdapterAlt adapter = fragment.subjectAdapter;
                        adapter.filterType = 2;
                        // Both the adapter list and the grid visibility are reset; the expand
                        // branch below restores both from subjectFilters.
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.subGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.subjectFilters != null) {
                    // Already loaded: show the full list again
                    if (FilterStateHelper.ordinal(fragment.subjectAdapter.filterType) == 1) {
                        fragment.subSwitcher.setDisplayedChild(2);
                        MultiFilterAdapterAlt adapter = fragment.subjectAdapter;
                        adapter.filterType = 3;
                        adapter.filters = fragment.subjectFilters;
                        adapter.notifyDataSetChanged();
                        fragment.subGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Loading is left to the fragment; this listener does not set the switcher for
                    // the subject section.
                    fragment.loadSubjects();
                }
                return;
            }
            default: {
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.organSwitcher.getDisplayedChild()));
                if (state != 0) {
                    // Collapse the list that is shown
                    if (state == 2 && fragment.organFilters != null && FilterStateHelper.ordinal(fragment.organAdapter.filterType) == 2) {
                        fragment.organSwitcher.setDisplayedChild(0);
                        MultiFilterAdapter adapter = fragment.organAdapter;
                        adapter.filterType = 2;
                        // Clearing the adapter's list together with hiding the grid keeps the two
                        // in step for the expand branch.
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.organGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.organFilters != null) {
                    // Already loaded: show the full list again
                    if (FilterStateHelper.ordinal(fragment.organAdapter.filterType) == 1) {
                        fragment.organSwitcher.setDisplayedChild(2);
                        MultiFilterAdapter adapter = fragment.organAdapter;
                        adapter.filterType = 3;
                        adapter.filters = fragment.organFilters;
                        adapter.notifyDataSetChanged();
                        fragment.organGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not loaded yet: request the filter values
                    fragment.organSwitcher.setDisplayedChild(1);
                    // LinkedHashMap keeps insertion order, so id precedes SearchInfo whenever the
                    // map is iterated.
                    Map map = new LinkedHashMap<>();
                    Logger2.log(JSON.toJSONString(fragment.paramsBean));
                    // id names this section as unit; LevelFilterClickListener sends level and
                    // mentor to the same endpoint.
                    map.put("id", "unit");
                    // SearchInfo is the fragment's paramsBean serialized to JSON, the same text
                    // logged on the line above.
                    map.put("SearchInfo", JSON.toJSONString(fragment.paramsBean));
                    AppUtils.postApiWithParams("V5", "https://filter.example/m002/api/search/filter", map, new UnitResponseHandler(fragment));
                }
                return;
            }
        }
    }
}
