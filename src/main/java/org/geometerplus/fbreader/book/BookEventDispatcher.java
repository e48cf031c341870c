/*
 * Keeps a synchronized list of book event listeners and forwards book and sync events to each one
 * in registration order. It also decides whether two books are the same, by identity, by path or
 * by key.
 */
package org.geometerplus.fbreader.book;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BookEventDispatcher<B extends AbstractBook> implements BookEventSource<B> {
	private final List<BookEventListener> listeners =
			Collections.synchronizedList(new LinkedList<BookEventListener>());

	@Override
	public void addListener(BookEventListener listener) {
		// Re-adding a listener that is already present does nothing.
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public void removeListener(BookEventListener listener) {
		this.listeners.remove(listener);
	}

	public boolean hasListeners() {
		return !this.listeners.isEmpty();
	}

	public void dispatchBookEvent(BookEvent type, B book) {
		// Iterating a synchronized list requires holding its lock by hand. A listener that adds or
		// removes listeners from inside its callback runs on the same thread, and so would cause a
		// ConcurrentModificationException.
		synchronized (this.listeners) {
			for (BookEventListener listener : this.listeners) {
				listener.onBookEvent(type, book);
			}
		}
	}

	public void dispatchEvent(BookSyncListener event) {
		synchronized (this.listeners) {
			for (BookEventListener listener : this.listeners) {
				listener.onSyncEvent(event);
			}
		}
	}

	@Override
	public boolean sameBook(B book1, B book2) {
		if (book1 == book2) {
			return true;
		}
		if (book1 == null || book2 == null) {
			return false;
		}
		if (book1.getPath().equals(book2.getPath())) {
			return true;
		}
		final String key1 = getKey(book1, false);
		// The key comparison is tried only when book1's key is non-null, so two null keys never
		// count as a match.
		if (key1 != null) {
			final String key2 = getKey(book2, false);
			if (key1.equals(key2)) {
				return true;
			}
		}
		return false;
	}
}
