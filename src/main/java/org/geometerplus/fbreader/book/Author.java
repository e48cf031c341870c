package org.geometerplus.fbreader.book;

/**
 * Ordered by lower-cased sort key, then display name, which agrees with equals.
 */
public final class Author implements Comparable<Author> {
	public static final Author EMPTY = new Author("", "");

	public final String displayName;
	public final String sortKey;

	public Author(String displayName, String sortKey) {
		this.displayName = displayName;
		// sortKey must not be null.
		this.sortKey = sortKey.toLowerCase();
	}

	/**
	 * Returns null for a null or blank name. Example: "John   Smith" with no sort key becomes
	 * display name "John Smith" and sort key "smith".
	 */
	public static Author parse(String name, String rawSortKey) {
		if (name == null) {
			return null;
		}
		name = name.trim();
		if (name.length() == 0) {
			return null;
		}
		String sortKey = rawSortKey != null ? rawSortKey.trim() : "";
		if (sortKey.length() == 0) {
			// without a sort key, the last word of the name becomes the sort key
			// and the spaces in front of it are collapsed to a single one
			int index = name.lastIndexOf(' ');
			if (index == -1) {
				// in case we cannot find a space character, the whole name is the sort key
				sortKey = name;
			} else {
				sortKey = name.substring(index + 1);
				while (index >= 0 && name.charAt(index) == ' ') {
					--index;
				}
				name = name.substring(0, index + 1) + " " + sortKey;
			}
		}
		return new Author(name, sortKey);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Author)) {
			return false;
		}
		final Author a = (Author) o;
		return sortKey.equals(a.sortKey) && displayName.equals(a.displayName);
	}

	@Override
	public int hashCode() {
		return sortKey.hashCode() + displayName.hashCode();
	}

	@Override
	public String toString() {
		return displayName + " (" + sortKey + ")";
	}

	@Override
	public int compareTo(Author a) {
		final int res = sortKey.compareTo(a.sortKey);
		return (res != 0) ? res : displayName.compareTo(a.displayName);
	}
}
