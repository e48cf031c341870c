/*
 * Builds a TextMatchAdapter from the fragment's stored results, with the pattern for highlighting
 * and the fragment as click listener, then switches the animator to child index 0.
 */
package org.geometerplus.android.fbreader.search;

class ShowResultsTask implements Runnable {
    final SearchTask task;

    ShowResultsTask(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TextSearchFragment.getRecyclerView(task.fragment).setAdapter(new TextMatchAdapter(task.pattern, TextSearchFragment.getResults(task.fragment), task.fragment));
        TextSearchFragment.getSwitcher(task.fragment).setDisplayedChild(0);
    }
}
