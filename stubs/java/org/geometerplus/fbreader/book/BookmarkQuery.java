// Stand-in for FBReaderJ's bookmark query: one page of a book's bookmarks of the given sorts
// ("Highlight-Underline" lists several), optionally only those whose text or idea contains a pattern.
package org.geometerplus.fbreader.book;

public class BookmarkQuery {
    public final Book book;
    public final String sorts;
    public final String pattern;
    public final boolean visible;
    public final int limit;
    public final int page;

    public BookmarkQuery(Book book, String sorts, int limit) {
        this(book, sorts, null, true, limit, 0);
    }

    public BookmarkQuery(Book book, String sorts, boolean visible, int limit) {
        this(book, sorts, null, visible, limit, 0);
    }

    public BookmarkQuery(Book book, String sorts, String pattern, int limit) {
        this(book, sorts, pattern, true, limit, 0);
    }

    private BookmarkQuery(Book book, String sorts, String pattern, boolean visible, int limit, int page) {
        this.book = book;
        this.sorts = sorts;
        this.pattern = pattern;
        this.visible = visible;
        this.limit = limit;
        this.page = page;
    }

    /** The same query for the following page. */
    public BookmarkQuery next() {
        return new BookmarkQuery(book, sorts, pattern, visible, limit, page + 1);
    }

    public boolean matches(Bookmark bookmark) {
        if (book != null && bookmark.BookId != book.getId()) {
            return false;
        }
        if (sorts != null && !("-" + sorts + "-").contains("-" + bookmark.getSort() + "-")) {
            return false;
        }
        if (pattern == null || pattern.isEmpty()) {
            return true;
        }
        return contains(bookmark.getText(), pattern) || contains(bookmark.getIdea(), pattern);
    }

    private static boolean contains(String text, String pattern) {
        return text != null && text.toLowerCase().contains(pattern.toLowerCase());
    }
}
