/*
 * Wraps a GuiderRowContainer as a grid child click listener, so GridView's cell handler can reach
 * the container's item click listener.
 */
package com.drarorel.reader.widget.guiderview;

public class GridChildClickAdapter implements GridView.OnChildClickListener {
    public final GuiderRowContainer container;

    public GridChildClickAdapter(GuiderRowContainer container) {
        this.container = container;
    }
}
