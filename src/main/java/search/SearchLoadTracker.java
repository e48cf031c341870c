package search;

import android.util.SparseBooleanArray;

/**
 * Records, per request index, that one of the search page's loads has finished and whether it
 * succeeded (the load observers report here as their streams complete).
 */
public class SearchLoadTracker {

    public static SparseBooleanArray loadedFlags = new SparseBooleanArray();

    public static void markLoaded(int index, boolean loaded) {
        loadedFlags.put(index, loaded);
    }
}
