// Stand-in for FBReaderJ's view widget interface: the on-screen surface that draws the current view.
package org.geometerplus.zlibrary.core.view;

public interface PageWidget {
    /** Drops what was drawn, so the next repaint draws the view afresh. */
    void reset();

    void repaint();

    /** Level 0..100 of the window brightness. */
    void setScreenBrightness(int level);
}
