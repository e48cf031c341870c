// Stand-in for FBReaderJ's format plugin: reads one kind of book file into metadata and a model.
package org.geometerplus.fbreader.formats;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public abstract class FormatPlugin {
    public abstract boolean acceptsFile(ZLFile file);

    /** The file that holds the book itself; a plain file is its own. */
    public ZLFile realBookFile(ZLFile file) throws BookReadingException {
        if (file == null || !file.exists()) {
            throw new BookReadingException("No such file: " + file);
        }
        return file.getPhysicalFile();
    }

    /** Reads the title into the book. */
    public abstract void readMetainfo(Book book) throws BookReadingException;

    /** Reads the text and the table of contents into the model. */
    public abstract void readModel(BookModel model) throws BookReadingException;
}
