/*
 * Runs a book text search for one pattern, saves the pattern in the app's options and the result
 * list on the fragment, then posts either the empty-notice task or the results task to the
 * reader's UI thread.
 */
package org.geometerplus.android.fbreader.search;

class SearchTask implements Runnable {
    final TextSearchFragment fragment;
    final String pattern;

    SearchTask(TextSearchFragment fragment, String pattern) {
        this.fragment = fragment;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        TextSearchFragment.getApp(fragment).MiscOptions.textSearchPattern.setValue(pattern);
        TextSearchFragment.setResults(fragment, TextSearchFragment.getApp(fragment).getTextView().search(pattern, true, false, false, false));
        // A null result and an empty list both count as no results.
        if (TextSearchFragment.getResults(fragment) == null || TextSearchFragment.getResults(fragment).size() <= 0) {
            TextSearchFragment.getReader(fragment).runOnUiThread(new ShowEmptyTask(this));
        } else {
            TextSearchFragment.getReader(fragment).runOnUiThread(new ShowResultsTask(this));
        }
    }
}
