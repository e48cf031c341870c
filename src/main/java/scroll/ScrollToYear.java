package scroll;

import android.widget.ListView;

import com.drarorel.reader.core.catalog.main.activity.NewsCatalogFilterActivity;
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterActivity;

/**
 * Posted after a year is tapped in a filter screen, so the first and last visible rows are known:
 * scrolls the year list about one visible page past the tapped year. type names the screen: 0 is
 * the newspaper filter, 1 the catalogue filter.
 */
public final class ScrollToYear implements Runnable {
    public final Object target;
    public final int position;
    public final int type;

    public ScrollToYear(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        final ListView yearView = type == 1 ? ((JournalCatalogFilterActivity) target).mYearView
                : ((NewsCatalogFilterActivity) target).mYearView;
        int first = yearView.getFirstVisiblePosition();
        int last = yearView.getLastVisiblePosition();
        yearView.smoothScrollToPosition(position + last - first - 2);
    }
}
