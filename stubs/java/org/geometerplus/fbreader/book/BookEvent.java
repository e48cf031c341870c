// Stand-in for FBReaderJ's book event kinds.
package org.geometerplus.fbreader.book;

public enum BookEvent {
    Opened,
    Updated,
    BookmarksUpdated,
    BookmarkStyleChanged
}
