package scroll;

import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterActivity;

/**
 * Posted after a year is tapped in the catalogue filter, so the first and last visible rows are
 * known: scrolls the year list about one visible page past the tapped year. type names the
 * screen; 1 is the catalogue filter, the only one that posts it.
 */
public final class ScrollToYear implements Runnable {
    public final JournalCatalogFilterActivity activity;
    public final int position;
    public final int type;

    public ScrollToYear(JournalCatalogFilterActivity activity, int position, int type) {
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        int first = activity.mYearView.getFirstVisiblePosition();
        int last = activity.mYearView.getLastVisiblePosition();
        activity.mYearView.smoothScrollToPosition(position + last - first - 2);
    }
}
