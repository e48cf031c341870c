/*
 * Supplies FilterRowsCallback with the mentor switcher and shows the parsed rows in mentorGrid;
 * names are kept as they arrive, since name is not overridden.
 */
package advance.search;

import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

/**
 * Fills the mentor section of SearchFilterFragment.
 */
public class MentorLoadCallback extends FilterRowsCallback {

    public MentorLoadCallback(SearchFilterFragment fragment) {
        super(fragment, "mentor", "导师加载失败，请重试！");
    }

    @Override
    public ViewAnimator switcher() {
        return fragment.mentorSwitcher;
    }

    @Override
    public void show(ArrayList<FilterBean> rows) {
        // The adapter gets the same list object as mentorItems, so the two stay in step.
        fragment.mentorItems = rows;
        fragment.mentorAdapter.filterType = 3;
        fragment.mentorAdapter.filters = rows;
        fragment.mentorAdapter.notifyDataSetChanged();
        fragment.mentorGrid.setAdapter(fragment.mentorAdapter);
        fragment.mentorGrid.setVisibility(View.VISIBLE);
    }
}
