// Stand-in for the EPUB engine entry of the reader components: opens EPUB files as book objects
// (checked to be a readable EPUB container) and tells their state.
package com.drarorel.android.component;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class EpubBase {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNREADABLE = 1;

    private static final EpubBase ourInstance = new EpubBase();

    public static EpubBase getInstance() {
        return ourInstance;
    }

    /** An opened EPUB file. */
    public static final class Book {
        public final String path;
        private boolean myOpen;

        Book(String path, boolean open) {
            this.path = path;
            myOpen = open;
        }
    }

    /** Opens the file; the book reports whether it is a readable EPUB container. */
    public Object open(String path) {
        boolean ok = false;
        if (path != null && new File(path).isFile()) {
            try (ZipFile zip = new ZipFile(path)) {
                ok = zip.getEntry("META-INF/container.xml") != null;
            } catch (IOException e) {
                ok = false;
            }
        }
        return new Book(path, ok);
    }

    public boolean bookIsOk(Object book) {
        return book instanceof Book && ((Book) book).myOpen;
    }

    /** ERROR_NONE for an open book, ERROR_UNREADABLE otherwise. */
    public int getRightsErrorCode(Object book) {
        return bookIsOk(book) ? ERROR_NONE : ERROR_UNREADABLE;
    }

    public void close(Object book) {
        if (book instanceof Book) {
            ((Book) book).myOpen = false;
        }
    }
}
