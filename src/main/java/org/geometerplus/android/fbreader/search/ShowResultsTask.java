package org.geometerplus.android.fbreader.search;

class ShowResultsTask implements Runnable {
    final SearchTask task;

    ShowResultsTask(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Each search gets a new adapter, and the fragment handles its clicks.
        SearchFragment2.getRecyclerView(task.fragment).setAdapter(new TextMatchAdapter(task.pattern, SearchFragment2.getResults(task.fragment), task.fragment));
        // Child 0 of the switcher holds the result list.
        SearchFragment2.getSwitcher(task.fragment).setDisplayedChild(0);
    }
}
