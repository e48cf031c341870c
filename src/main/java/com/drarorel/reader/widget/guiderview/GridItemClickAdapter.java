package com.drarorel.reader.widget.guiderview;

/**
 * Pairs the row container with one row's GridView. It is handed to that row's
 * RowItemClickListener.
 */
public class GridItemClickAdapter implements GuiderView2.GuiderCallback {
    public final GuiderView2 container;
    public final GridView gridView;

    public GridItemClickAdapter(GuiderView2 container, GridView gridView) {
        this.container = container;
        this.gridView = gridView;
    }
}
