package com.drarorel.reader.widget.guiderview;

/**
 * GridView's item click casts its child listener to this type to reach the container's item
 * listener.
 */
public class GridChildClickAdapter implements GridView.OnChildClickListener {
    public final GuiderView2 container;

    public GridChildClickAdapter(GuiderView2 container) {
        this.container = container;
    }
}
