// Stand-in for FBReaderJ's view base: what the application shows in its page widget.
package org.geometerplus.zlibrary.core.view;

public abstract class ZLView {
    /** Forgets any laid-out pages, so the next paint lays the text out again. */
    public abstract void clearCaches();
}
