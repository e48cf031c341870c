/*
 * Toggles the level filter section when its header is tapped. It picks an action from the
 * switcher's displayed child, passed through CommonUtils.mapIndexToOrder and then
 * FilterStateHelper.ordinal. One state collapses the grid. The other state re-expands the cached
 * levelItems or, when nothing is cached, posts a filter request whose reply goes to
 * LevelLoadCallback. All state is shared with the fragment through its public fields.
 */
package advance.search;

import android.view.View;

import app.search.adapter.MulFilterGridAdapter;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import filter.FilterStateHelper;
import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.TEM.FilterBean;
import image.ImageLoader;
import log.Logger2;

import java.util.ArrayList;
import java.util.Map;

public class LevelHolderClick implements View.OnClickListener {
    public final SearchFilterFragment fragment;

    public LevelHolderClick(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToOrder(this.fragment.levelSwitcher.getDisplayedChild()));
        if (state != 0) {
            if (state == 2) {
                // Collapse only when items exist and the adapter's ordinal is 2: filters become
                // null, the switcher returns to child 0 and the grid is removed from layout.
                if (fragment.levelItems != null && FilterStateHelper.ordinal(fragment.levelAdapter.filterType) == 2) {
                    this.fragment.levelSwitcher.setDisplayedChild(0);
                    MulFilterGridAdapter adapter = this.fragment.levelAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    this.fragment.levelGrid.setVisibility(View.GONE);
                }
            }
        } else {
            if (fragment.levelItems != null) {
                // Re-expansion needs the adapter's ordinal to be 1. Any other value leaves the
                // section as it is.
                if (FilterStateHelper.ordinal(fragment.levelAdapter.filterType) == 1) {
                    this.fragment.levelSwitcher.setDisplayedChild(2);
                    MulFilterGridAdapter adapter = this.fragment.levelAdapter;
                    ArrayList<FilterBean> items = this.fragment.levelItems;
                    adapter.filterType = 3;
                    adapter.filters = items;
                    adapter.notifyDataSetChanged();
                    this.fragment.levelGrid.setVisibility(View.VISIBLE);
                }
            } else {
                // The request map is built from levelSwitcher. "id" names which filter list to
                // return, and "SearchInfo" carries the fragment's ParamsBean as JSON, the same
                // shape loadSubjects sends with "subject".
                Map map = ImageLoader.createParams(fragment.levelSwitcher, 1);
                Logger2.log(JSON.toJSONString(fragment.params));
                map.put("id", "level");
                map.put("SearchInfo", JSON.toJSONString(fragment.params));
                AppUtils.postApiWithParams("V5", "https://search.example/m002/api/search/filter", map, new LevelLoadCallback(fragment));
            }
        }
    }
}
