// Stand-in for FBReaderJ's book event source: who can be listened to for book events, and how it tells
// whether two books are the same.
package org.geometerplus.fbreader.book;

public interface BookEventSource<B extends AbstractBook> {
    void addListener(BookEventListener<B> listener);

    boolean sameBook(B book1, B book2);

    /** A key that identifies the book apart from its path, or null when it has none. */
    String getKey(B book, boolean forced);

    interface BookEventListener<B extends AbstractBook> {
        void onBookEvent(BookEvent event, B book);

        void onSyncEvent(BookSyncListener event);
    }

    /** A synchronisation event, passed on to the listeners as it is. */
    interface BookSyncListener {
    }
}
