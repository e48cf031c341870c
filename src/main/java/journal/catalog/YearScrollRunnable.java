package journal.catalog;

import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterServiceHomeActivity;

/**
 * Posted later, after the year list has laid out, so the first and last visible positions are
 * real.
 */
public final class YearScrollRunnable implements Runnable {
    public final JournalCatalogFilterServiceHomeActivity activity;
    public final int position;

    public YearScrollRunnable(JournalCatalogFilterServiceHomeActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: position 10 with rows 3 to 9 visible gives a target of 10 + 9 - 3 - 2 = 14.
        int firstVisiblePosition = this.activity.mYearView.getFirstVisiblePosition();
        int lastVisiblePosition = this.activity.mYearView.getLastVisiblePosition();
        // Aim one visible page past the position, less two rows, so the selected year scrolls into view.
        this.activity.mYearView.smoothScrollToPosition(this.position + lastVisiblePosition - firstVisiblePosition - 2);
    }
}
