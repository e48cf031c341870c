/*
 * Handles taps on items in two filter lists of GeneralSearchFilterFragment, picked by kind: 0 for
 * the author list, any other value for the level grid. Each tap reads the adapter's filterType
 * through FilterStateHelper and then does one of two things. It narrows the list to the tapped
 * item and records it in the fragment's selectedParams, or it restores the cached full list and
 * removes that entry. The adapter, its list and the switcher all belong to the fragment, so this
 * listener changes state that the fragment's header listeners and response handlers also read and
 * write.
 */
package advance.search;

import android.view.View;
import android.widget.AdapterView;

import app.search.adapter.MulFilterGridAdapter;
import app.search.adapter.SinFilterAdapter;
import filter.FilterStateHelper;

import com.drarorel.reader.bean.TEM.FilterBean;

import java.util.ArrayList;

public final class AuthorItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; it decides which of the two lists every click acts on.
     */
    public final int kind;
    public final GeneralSearchFilterFragment fragment;

    public AuthorItemClickListener(GeneralSearchFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // Any state other than 0 or 2 falls through both branches, so the tap changes
                // nothing.
                int state = FilterStateHelper.ordinal(fragment.authorAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.authorSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        // position is read against the full authorFilters list; a tap on the third
                        // row, for example, picks authorFilters.get(2).
                        list.add(fragment.authorFilters.get(position));
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // Authors are recorded by name; a put replaces any earlier author under
                        // the same key.
                        fragment.selectedParams.put("作者", fragment.authorFilters.get(position).getName());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.authorSwitcher.setVisibility(View.VISIBLE);
                    // This branch runs whatever position was tapped, so a tap on the single shown
                    // item clears the selection.
                    fragment.authorSwitcher.setDisplayedChild(2);
                    SinFilterAdapter adapter = fragment.authorAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.authorFilters;
                    adapter.notifyDataSetChanged();
                    fragment.selectedParams.remove("作者");
                }
                return;
            }
            default: {
                int state = FilterStateHelper.ordinal(fragment.levelAdapter.filterType);
                if (state != 0) {
                    // Full list shown: keep only the clicked item as the selection
                    if (state == 2) {
                        fragment.levelSwitcher.setVisibility(View.INVISIBLE);
                        ArrayList<FilterBean> list = new ArrayList<>();
                        list.add(fragment.levelFilters.get(position));
                        MulFilterGridAdapter adapter = fragment.levelAdapter;
                        adapter.filterType = 1;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        // Unlike the author branch, the level is recorded by its code rather than
                        // its name.
                        fragment.selectedParams.put("文献标识码", fragment.levelFilters.get(position).getCode());
                    }
                } else {
                    // Selection shown: clear it and show the full list again
                    fragment.levelSwitcher.setVisibility(View.VISIBLE);
                    fragment.levelSwitcher.setDisplayedChild(2);
                    MulFilterGridAdapter adapter = fragment.levelAdapter;
                    adapter.filterType = 3;
                    adapter.filters = fragment.levelFilters;
                    adapter.notifyDataSetChanged();
                    fragment.selectedParams.remove("文献标识码");
                }
                return;
            }
        }
    }
}
