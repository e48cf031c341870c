/*
 * Holds a row's container and its GridView together as the container's GuiderCallback; GuiderView
 * builds one per row and passes it to that row's GuiderItem.
 */
package com.drarorel.reader.widget.guiderview;

public class GridItemClickAdapter implements GuiderRowContainer.GuiderCallback {
    public final GuiderRowContainer container;
    public final GridView gridView;

    public GridItemClickAdapter(GuiderRowContainer container, GridView gridView) {
        this.container = container;
        this.gridView = gridView;
    }
}
