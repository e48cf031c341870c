package org.geometerplus.android.fbreader.search;

/**
 * Runs the search, then posts either the result list or the empty notice to the UI thread.
 */
class SearchTask implements Runnable {
    final SearchFragment2 fragment;
    final String pattern;

    SearchTask(SearchFragment2 fragment, String pattern) {
        this.fragment = fragment;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        // The pattern is stored before searching, even if nothing is found.
        SearchFragment2.getApp(fragment).MiscOptions.textSearchPattern.setValue(pattern);
        SearchFragment2.setResults(fragment, SearchFragment2.getApp(fragment).getTextView().search(pattern, true, false, false, false));
        // A null or empty result shows the notice; anything else shows the list.
        if (SearchFragment2.getResults(fragment) == null || SearchFragment2.getResults(fragment).size() <= 0) {
            SearchFragment2.getReader(fragment).runOnUiThread(new ShowEmptyTask(this));
        } else {
            SearchFragment2.getReader(fragment).runOnUiThread(new ShowResultsTask(this));
        }
    }
}
