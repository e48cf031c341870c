/*
 * Returns how many grid spans the item at a position takes.
 */
package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {
    int getSpanSize(int position, GridLayoutManager layoutManager);
}
