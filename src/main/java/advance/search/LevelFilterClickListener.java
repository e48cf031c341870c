/*
 * Handles taps on the headers of two filter sections in GeneralSearchFilterFragment, chosen by
 * kind: 0 for level, any other value for category. The state comes from the switcher's displayed
 * child, turned into a code by CommonUtils.mapIndexToCode and then into an ordinal by
 * FilterStateHelper. A tap then does one of three things. It collapses the shown list, or
 * re-expands the cached one. When nothing is cached, it shows the switcher's child 1 and posts a
 * request to the filter endpoint; the reply handler fills the cache and shows child 2, or child 0
 * on any failure. No request is sent while the cached list is non-null.
 */
package advance.search;

import android.view.View;

import app.search.adapter.MulFilterGridAdapter;
import app.search.adapter.SingleFilterAdapter;
import app.util.AppUtils;
import filter.FilterStateHelper;
import log.Logger2;
import app.ui.list.CommonUtils;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LevelFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final GeneralSearchFilterFragment fragment;

    public LevelFilterClickListener(GeneralSearchFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The state comes from which switcher child is showing, not from the adapter, so
                // it follows whatever a response handler or an item listener last displayed.
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.levelSwitcher.getDisplayedChild()));
                if (state != 0) {
                    // Collapse the list that is shown
                    if (state == 2 && fragment.levelFilters != null && FilterStateHelper.ordinal(fragment.levelAdapter.filterType) == 2) {
                        // Collapsing leaves levelFilters in place, so the expand branch below can
                        // reuse it without a new request.
                        fragment.levelSwitcher.setDisplayedChild(0);
                        MulFilterGridAdapter adapter = fragment.levelAdapter;
                        adapter.filterType = 2;
                        // The adapter loses its list and the grid is hidden together; the expand
                        // branch restores both.
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.levelGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.levelFilters != null) {
                    // Already loaded: show the full list again
                    if (FilterStateHelper.ordinal(fragment.levelAdapter.filterType) == 1) {
                        fragment.levelSwitcher.setDisplayedChild(2);
                        MulFilterGridAdapter adapter = fragment.levelAdapter;
                        adapter.filterType = 3;
                        adapter.filters = fragment.levelFilters;
                        adapter.notifyDataSetChanged();
                        fragment.levelGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not loaded yet: request the filter values
                    fragment.levelSwitcher.setDisplayedChild(1);
                    // LinkedHashMap keeps insertion order, so id comes before SearchInfo wherever
                    // the map is iterated.
                    Map map = new LinkedHashMap<>();
                    Logger2.log(JSON.toJSONString(fragment.paramsBean));
                    // id names the section the request is for: level here, mentor in the other
                    // branch and unit in UnitFilterClickListener.
                    map.put("id", "level");
                    // SearchInfo carries the fragment's paramsBean as a JSON string, the same text
                    // that was logged just above.
                    map.put("SearchInfo", JSON.toJSONString(fragment.paramsBean));
                    AppUtils.postApiWithParams("V5", "https://filter.example/m002/api/search/filter", map, new LevelResponseHandler(fragment));
                }
                return;
            }
            default: {
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.categorySwitcher.getDisplayedChild()));
                if (state != 0) {
                    // Collapse the list that is shown
                    if (state == 2 && fragment.categoryFilters != null && FilterStateHelper.ordinal(fragment.categoryAdapter.filterType) == 2) {
                        // As in the level branch, categoryFilters is kept so a later tap can
                        // re-expand without a request.
                        fragment.categorySwitcher.setDisplayedChild(0);
                        SingleFilterAdapter adapter = fragment.categoryAdapter;
                        adapter.filterType = 2;
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.categoryGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.categoryFilters != null) {
                    // Already loaded: show the full list again
                    if (FilterStateHelper.ordinal(fragment.categoryAdapter.filterType) == 1) {
                        fragment.categorySwitcher.setDisplayedChild(2);
                        SingleFilterAdapter adapter = fragment.categoryAdapter;
                        adapter.filterType = 3;
                        adapter.filters = fragment.categoryFilters;
                        adapter.notifyDataSetChanged();
                        fragment.categoryGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not loaded yet: request the filter values
                    fragment.categorySwitcher.setDisplayedChild(1);
                    Map map = new LinkedHashMap<>();
                    Logger2.log(JSON.toJSONString(fragment.paramsBean));
                    map.put("id", "mentor");
                    map.put("SearchInfo", JSON.toJSONString(fragment.paramsBean));
                    // The reply is handled by MentorFilterCallback. mentorFilters stays null
                    // until it succeeds, so a later tap requests again.
                    AppUtils.postApiWithParams("V5", "https://filter.example/m002/api/search/filter", map, new MentorFilterCallback(fragment));
                }
                return;
            }
        }
    }
}
