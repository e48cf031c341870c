package org.geometerplus.android.fbreader.list;

import android.app.ListActivity;

import model.ListItem;

/**
 * A list screen whose rows come from an ItemAdapter, which registers itself here. The screen
 * decides which item counts as chosen.
 */
public abstract class ItemListActivity extends ListActivity {

    /**
     * Whether the item is the one currently chosen in this list.
     */
    public abstract boolean isSelectedItem(ListItem item);

}
