package app.bookshelf;

import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.core.book.subs.view.LastReadBookView;

import java.util.ArrayList;

import app.database.StoreDb;

/**
 * Posted with a delay when an item is opened: records the view time and
 * repaints the last-read list.
 */
public final class ReadRecordRefresher implements Runnable
{
    public final BooksContentFragment fragment;
    public final long recordId;

    public ReadRecordRefresher(BooksContentFragment fragment, long recordId)
    {
        this.fragment = fragment;
        this.recordId = recordId;
    }

    // Record the view time, then refresh the recently-read shelf.
    @Override
    public final void run()
    {
        // The view time is stored before the recently-viewed list is read back, so the item just
        // opened appears in the list with its new time.
        StoreDb.updateViewTime(recordId, System.currentTimeMillis());

        LastReadBookView lastReadView = fragment.lastReadView;
        lastReadView.lastReadBooks = (ArrayList)
                StoreDb.listRecentlyViewed(BCA0100.class);
        lastReadView.refreshView();
    }
}
