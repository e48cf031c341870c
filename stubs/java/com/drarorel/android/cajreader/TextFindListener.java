// Stand-in for the CAJ reader library's search callback: hears each hit while FindAll runs and can
// stop the search.
package com.drarorel.android.cajreader;

public interface TextFindListener {
    void newResult(String text, int page);

    /** True asks the running search to stop. */
    boolean stop();
}
