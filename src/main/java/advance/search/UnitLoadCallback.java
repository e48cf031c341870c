/*
 * Supplies FilterRowsCallback with orgSwitcher and shows the parsed unit rows in orgGrid; the base
 * class switches to child 2 after show returns.
 */
package advance.search;

import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

/**
 * Fills the organization (unit) section of SearchFilterFragment.
 */
public class UnitLoadCallback extends FilterRowsCallback {

    public UnitLoadCallback(SearchFilterFragment fragment) {
        // The log prefix "unit" differs from the org-named views; the failure text reaches the
        // host only when the request itself fails.
        super(fragment, "unit", "机构加载失败，请重试！");
    }

    @Override
    public ViewAnimator switcher() {
        return fragment.orgSwitcher;
    }

    @Override
    public void show(ArrayList<FilterBean> rows) {
        fragment.orgItems = rows;
        fragment.orgAdapter.filterType = 3;
        fragment.orgAdapter.filters = rows;
        fragment.orgAdapter.notifyDataSetChanged();
        fragment.orgGrid.setAdapter(fragment.orgAdapter);
        fragment.orgGrid.setVisibility(View.VISIBLE);
    }
}
