// Stand-in for FBReaderJ's book model: the book's text as a list of paragraphs and its table of
// contents.
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.book.Book;

public class BookModel {
    public final Book Book;
    public final List<String> Paragraphs = new ArrayList<>();
    public final TocNode TOCTree = new TocNode();

    public BookModel(Book book) {
        Book = book;
    }

    /** Adds a paragraph and returns its index. */
    public int addParagraph(String text) {
        Paragraphs.add(text);
        return Paragraphs.size() - 1;
    }
}
