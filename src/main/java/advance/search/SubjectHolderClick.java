/*
 * Toggles the subject filter section when its header is tapped. The branch comes from the
 * switcher's displayed child, passed through CommonUtils.mapIndexToOrder and
 * FilterStateHelper.ordinal. One state collapses a loaded grid. The other state re-expands cached
 * subjectItems or, if nothing is cached yet, calls fragment.loadSubjects to fetch them.
 */
package advance.search;

import android.view.View;

import app.search.adapter.MultiFilterAdapterAlt;
import app.ui.list.CommonUtils;
import filter.FilterStateHelper;
import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public class SubjectHolderClick implements View.OnClickListener {
    public final SearchFilterFragment fragment;

    public SubjectHolderClick(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToOrder(this.fragment.subjectSwitcher.getDisplayedChild()));
        if (state != 0) {
            if (state == 2) {
                // Collapse only happens when items are cached and the adapter's ordinal is 2. The
                // adapter then gets null filters and the grid is removed from layout.
                if (fragment.subjectItems != null && FilterStateHelper.ordinal(fragment.subjectAdapter.filterType) == 2) {
                    this.fragment.subjectSwitcher.setDisplayedChild(0);
                    MultiFilterAdapterAlt adapter = this.fragment.subjectAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    this.fragment.subjectGrid.setVisibility(View.GONE);
                }
            }
        } else {
            if (fragment.subjectItems != null) {
                // Re-expansion needs the adapter's ordinal to be 1. Otherwise the tap changes
                // nothing.
                if (FilterStateHelper.ordinal(fragment.subjectAdapter.filterType) == 1) {
                    this.fragment.subjectSwitcher.setDisplayedChild(2);
                    MultiFilterAdapterAlt adapter = this.fragment.subjectAdapter;
                    ArrayList<FilterBean> items = this.fragment.subjectItems;
                    adapter.filterType = 3;
                    adapter.filters = items;
                    adapter.notifyDataSetChanged();
                    this.fragment.subjectGrid.setVisibility(View.VISIBLE);
                }
            } else {
                // With no cache yet, the list is fetched, and loadSubjects itself shows the grid
                // once the reply succeeds.
                fragment.loadSubjects();
            }
        }
    }
}
