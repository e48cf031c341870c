package advance.search;

import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

/**
 * Fills the author section of SearchFilterFragment. As on the advanced screen, only the part of a
 * name before its first comma is shown.
 */
public class FilterPageCallback extends FilterRowsCallback {

    public FilterPageCallback(SearchFilterFragment fragment) {
        super(fragment, "author", "作者加载失败，请重试！");
    }

    @Override
    public ViewAnimator switcher() {
        return fragment.authorSwitcher;
    }

    @Override
    public String name(String name) {
        return name.split(",")[0];
    }

    @Override
    public void show(ArrayList<FilterBean> rows) {
        fragment.authorItems = rows;
        fragment.authorAdapter.filterType = 3;
        fragment.authorAdapter.filters = rows;
        fragment.authorAdapter.notifyDataSetChanged();
        fragment.authorGrid.setAdapter(fragment.authorAdapter);
        fragment.authorGrid.setVisibility(View.VISIBLE);
    }
}
