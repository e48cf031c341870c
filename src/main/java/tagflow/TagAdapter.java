/*
 * Fills a TagFlowLayout with one view per non-null item and keeps a map from each view back to its
 * item. Subclasses create views, flag disabled items, and decide whether a view matches a selected
 * item. refresh rebuilds the layout and marks preselected views, and getSelectedItems reads the
 * selection back from the views' selected flags.
 */
package tagflow;

import android.content.Context;

import callback.EmptySearchCallback;
import search.SearchCallback;

import com.yc.library.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tagview.TagItemView;

/**
 * Flow标签库抽象容器类
 */
public abstract class TagAdapter<V extends TagItemView<T>, T> {

    public Context context;

    public List<T> items;

    /**
     * The two-argument constructor leaves this null, so refresh selects nothing until it is set.
     */
    public List<T> selectedItems;

    public TagFlowLayout tagLayout;

    /**
     * The keys are views, so duplicate items still get separate entries.
     */
    public Map<V, T> itemViews;

    public SearchCallback<T> listener;

    public int minCount;

    public int maxCount;

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    /**
     * The tag views' background drawables and text colours, default and selected; 0 keeps the
     * view's own.
     */
    public int itemDefaultDrawable;

    public int itemSelectDrawable;

    public int itemDefaultTextColor;

    public int itemSelectTextColor;

    /**
     * When false, refresh ignores selectedItems and every view starts unselected.
     */
    public boolean autoSelect = true;

    public TagAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.itemViews = new androidx.collection.ArrayMap<>();
    }

    public TagAdapter(Context context, List<T> items, List<T> selectedItems) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.itemViews = new androidx.collection.ArrayMap<>();
    }

    /**
     * tagLayout must be set before this is called. A null or empty items list returns at once and
     * leaves the existing views and map untouched.
     */
    public void refresh() {
        if (items != null && items.size() > 0) {
            itemViews.clear();
            tagLayout.removeAllViews();
            for (T item : items) {
                if (item != null) {
                    TagItemView<T> itemView = createView(item);
                    if (autoSelect && selectedItems != null && selectedItems.size() > 0) {
                        for (T selectedItem : selectedItems) {
                            // Disabled selected items are skipped, so a view that matches only
                            // disabled entries stays unselected.
                            if (!isDisabled(selectedItem)) {
                                if (matches((V) itemView, selectedItem)) {
                                    itemView.setItemSelected(true);
                                    // The first match is enough, and the remaining selected items
                                    // are not checked for this view.
                                    break;
                                }
                            }
                        }
                    }
                    // Without a listener each view gets an empty callback, so it never holds a
                    // null listener.
                    itemView.setListener(listener != null ? listener : new EmptySearchCallback<T>() {});
                    ((Map) itemViews).put(itemView, item);
                    tagLayout.addView(itemView);
                }
            }

        }
    }

    public abstract TagItemView<T> createView(T item);

    public abstract boolean isDisabled(T item);

    public abstract boolean matches(V itemView, T item);

    /**
     * A null adapter throws here. An adapter with no views returns an empty list. The result
     * follows the map's iteration order, which need not match the order of items.
     */
    public static List getSelectedItems(TagAdapter adapter) {
        Objects.requireNonNull(adapter);
        List selectedItems = new ArrayList<>();
        Iterator iterator = adapter.itemViews.keySet().iterator();
        while (iterator.hasNext()) {
            TagItemView itemView = (TagItemView) iterator.next();
            if (itemView.selected) {
                selectedItems.add(adapter.itemViews.get(itemView));
            }
        }
        return selectedItems;
    }

}
