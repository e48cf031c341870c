/*
 * Supplies FilterRowsCallback with the hospital switcher and shows the parsed organizer rows in
 * hospitalGrid.
 */
package advance.search;

import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

/**
 * Fills the organizer (hospital) section of SearchFilterFragment.
 */
public class OrganizerFilterCallback extends FilterRowsCallback {

    public OrganizerFilterCallback(SearchFilterFragment fragment) {
        // The log prefix is "organizers" while the views and items are the hospital ones; the text
        // is shown through the host's onSearchText only when the request fails.
        super(fragment, "organizers", "主办单位加载失败，请重试！");
    }

    @Override
    public ViewAnimator switcher() {
        return fragment.hospitalSwitcher;
    }

    @Override
    public void show(ArrayList<FilterBean> rows) {
        fragment.hospitalItems = rows;
        fragment.hospitalAdapter.filterType = 3;
        fragment.hospitalAdapter.filters = rows;
        fragment.hospitalAdapter.notifyDataSetChanged();
        fragment.hospitalGrid.setAdapter(fragment.hospitalAdapter);
        fragment.hospitalGrid.setVisibility(View.VISIBLE);
    }
}
