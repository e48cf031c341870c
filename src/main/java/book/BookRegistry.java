/*
 * Holds a process-wide, synchronized, insertion-ordered map from string keys to Book objects.
 */
package book;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geometerplus.fbreader.book.Book;

public class BookRegistry extends Thread {
    public static final Map<String, Book> booksByKey = Collections.synchronizedMap(new LinkedHashMap<String, Book>());
}
