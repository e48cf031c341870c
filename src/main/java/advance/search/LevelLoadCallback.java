/*
 * Shows the level rows parsed by FilterRowsCallback in levelGrid; the base class then switches
 * levelSwitcher to child 2, or back to child 0 after an error or an empty answer.
 */
package advance.search;

import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

/**
 * Fills the level section of SearchFilterFragment.
 */
public class LevelLoadCallback extends FilterRowsCallback {

    public LevelLoadCallback(SearchFilterFragment fragment) {
        // "level" only prefixes the log lines; the text goes to the host only if the request
        // fails.
        super(fragment, "level", "研究层次加载失败，请重试！");
    }

    @Override
    public ViewAnimator switcher() {
        return fragment.levelSwitcher;
    }

    @Override
    public void show(ArrayList<FilterBean> rows) {
        fragment.levelItems = rows;
        fragment.levelAdapter.filterType = 3;
        fragment.levelAdapter.filters = rows;
        fragment.levelAdapter.notifyDataSetChanged();
        fragment.levelGrid.setAdapter(fragment.levelAdapter);
        fragment.levelGrid.setVisibility(View.VISIBLE);
    }
}
