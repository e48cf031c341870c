// Stand-in for FBReaderJ's intent helpers: puts a book (by id) or a bookmark into an intent and reads
// them back.
package org.geometerplus.android.fbreader.api;

import android.content.Intent;

import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;

public final class FBReaderIntents {
    public static final String ACTION_VIEW = "android.fbreader.action.VIEW";

    private static final String BOOK_KEY = "fbreader.book";
    private static final String BOOKMARK_KEY = "fbreader.bookmark";

    private FBReaderIntents() {
    }

    public static void putBookExtra(Intent intent, Book book) {
        intent.putExtra(BOOK_KEY, book.getId());
    }

    /** The book put into the intent, if the library still knows it; else null. */
    public static Book getBookExtra(Intent intent) {
        long id = intent.getLongExtra(BOOK_KEY, -1);
        return id < 0 ? null : new BookmarkLibrary().getBookById(id);
    }

    public static void putBookmarkExtra(Intent intent, Bookmark bookmark) {
        intent.putExtra(BOOKMARK_KEY, bookmark);
    }

    public static Bookmark getBookmarkExtra(Intent intent) {
        return (Bookmark) intent.getSerializableExtra(BOOKMARK_KEY);
    }
}
