/*
 * Orders File objects for sorting, with directories placed ahead of regular files.
 */
package app.ui.list;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
	public final static FileComparator instance = new FileComparator();

	// Directories before files, otherwise by name
	@Override
	public final int compare(Object one, Object another) {
		File first = (File) one;
		File second = (File) another;
		int defaultValue = FileImportAdapter.defaultValue;
		// Two directories or two files compare by String.compareTo on their names, which is
		// case-sensitive, so B sorts before a.
		if (first.isDirectory() && second.isFile())
			return -1;
		else if (first.isFile() && second.isDirectory())
			return 1;
		else
			return first.getName().compareTo(second.getName());
	}
}
