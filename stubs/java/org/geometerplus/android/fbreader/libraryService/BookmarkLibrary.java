// Stand-in for FBReaderJ's library service client: keeps the opened books, their bookmarks and the
// highlight styles in memory for the whole process. Clients bind, query and save; every bound client
// hears of saved and deleted bookmarks.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.BookEventDispatcher;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.book.HighlightStyle;
import org.geometerplus.zlibrary.core.util.RgbColor;

public class BookmarkLibrary extends BookEventDispatcher<Book> {
    private static final Map<Long, Book> ourBooks = new HashMap<>();
    private static final List<Bookmark> ourBookmarks = new ArrayList<>();
    private static final List<HighlightStyle> ourStyles = Arrays.asList(
            new HighlightStyle(1, "orange", new RgbColor(255, 167, 38)),
            new HighlightStyle(2, "green", new RgbColor(102, 187, 106)),
            new HighlightStyle(3, "blue", new RgbColor(66, 165, 245)),
            new HighlightStyle(4, "purple", new RgbColor(171, 71, 188)));
    private static final List<BookmarkLibrary> ourBoundClients = new ArrayList<>();
    private static int ourSelectedStyleId = 1;
    private static long ourNextId = 1;

    /** Runs onBound on the main thread once this client is bound. */
    public void bindToService(Context context, Runnable onBound) {
        synchronized (ourBoundClients) {
            if (!ourBoundClients.contains(this)) {
                ourBoundClients.add(this);
            }
        }
        if (onBound != null) {
            new Handler(Looper.getMainLooper()).post(onBound);
        }
    }

    public void unbind() {
        synchronized (ourBoundClients) {
            ourBoundClients.remove(this);
        }
    }

    public static void registerBook(Book book) {
        synchronized (ourBooks) {
            ourBooks.put(book.getId(), book);
        }
    }

    public Book getBookById(long id) {
        synchronized (ourBooks) {
            return ourBooks.get(id);
        }
    }

    /** One page of the bookmarks the query matches, in text order; empty past the last page. */
    public List<Bookmark> queryBookmarks(BookmarkQuery query) {
        List<Bookmark> matching = new ArrayList<>();
        synchronized (ourBookmarks) {
            for (Bookmark bookmark : ourBookmarks) {
                if (query.matches(bookmark)) {
                    matching.add(bookmark);
                }
            }
        }
        Collections.sort(matching, new Bookmark.PositionComparator());
        int from = Math.min(matching.size(), query.page * query.limit);
        int to = Math.min(matching.size(), from + query.limit);
        return new ArrayList<>(matching.subList(from, to));
    }

    /** All marks of the book, in text order. */
    public static List<Bookmark> bookmarksOf(Book book) {
        List<Bookmark> result = new ArrayList<>();
        if (book == null) {
            return result;
        }
        synchronized (ourBookmarks) {
            for (Bookmark bookmark : ourBookmarks) {
                if (bookmark.BookId == book.getId()) {
                    result.add(bookmark);
                }
            }
        }
        Collections.sort(result, new Bookmark.PositionComparator());
        return result;
    }

    /** Adds the bookmark, or replaces the stored one with the same Uid. */
    public void saveBookmark(Bookmark bookmark) {
        synchronized (ourBookmarks) {
            if (bookmark.Id == 0) {
                bookmark.Id = ourNextId++;
            }
            int index = ourBookmarks.indexOf(bookmark);
            if (index >= 0) {
                ourBookmarks.set(index, bookmark);
            } else {
                ourBookmarks.add(bookmark);
            }
        }
        notifyClients(bookmark);
    }

    public void deleteBookmark(Bookmark bookmark) {
        synchronized (ourBookmarks) {
            ourBookmarks.remove(bookmark);
        }
        notifyClients(bookmark);
    }

    private static void notifyClients(Bookmark bookmark) {
        Book book;
        synchronized (ourBooks) {
            book = ourBooks.get(bookmark.BookId);
        }
        List<BookmarkLibrary> clients;
        synchronized (ourBoundClients) {
            clients = new ArrayList<>(ourBoundClients);
        }
        for (BookmarkLibrary client : clients) {
            client.dispatchBookEvent(BookEvent.BookmarksUpdated, book);
        }
    }

    public List<HighlightStyle> highlightStyles() {
        return new ArrayList<>(ourStyles);
    }

    /** Makes the style with the id the one new highlights get. */
    public void selectHighlightStyle(int styleId) {
        ourSelectedStyleId = styleId;
    }

    public static int selectedStyleId() {
        return ourSelectedStyleId;
    }

    /** The colour of the style with the id; the first style's for an unknown id. */
    public static RgbColor styleColor(int styleId) {
        for (HighlightStyle style : ourStyles) {
            if (style.id == styleId) {
                return style.color;
            }
        }
        return ourStyles.get(0).color;
    }

    @Override
    public String getKey(Book book, boolean forced) {
        return book != null ? String.valueOf(book.getId()) : null;
    }
}
