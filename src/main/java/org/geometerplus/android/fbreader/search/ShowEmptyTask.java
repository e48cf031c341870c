/*
 * Puts the no-results notice text on the fragment and switches its view animator to child index 1.
 */
package org.geometerplus.android.fbreader.search;

class ShowEmptyTask implements Runnable {
    final SearchTask task;

    ShowEmptyTask(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TextSearchFragment.getNoticeView(task.fragment).setText("搜索无结果");
        TextSearchFragment.getSwitcher(task.fragment).setDisplayedChild(1);
    }
}
