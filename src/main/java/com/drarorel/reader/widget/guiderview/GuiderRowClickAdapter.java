/*
 * Wraps a GuiderView as the row container's item click listener; GridView's cell handler casts to
 * it.
 */
package com.drarorel.reader.widget.guiderview;

public class GuiderRowClickAdapter implements GuiderRowContainer.ItemClickListener {
    public final GuiderView guiderView;

    public GuiderRowClickAdapter(GuiderView guiderView) {
        this.guiderView = guiderView;
    }
}
