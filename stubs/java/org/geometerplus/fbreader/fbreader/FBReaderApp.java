// Stand-in for FBReaderJ's reader application: the open book and its model, the book text view, the
// reading options, and the reading position and marks of the open book.
package org.geometerplus.fbreader.fbreader;

import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.text.view.TextSelection;

public class FBReaderApp extends ZLApplication {
    public final ViewOptions ViewOptions = new ViewOptions();
    public final PageTurningOptions PageTurningOptions = new PageTurningOptions();
    public final MiscOptions MiscOptions = new MiscOptions();
    public final BookTextView BookTextView;
    public volatile BookModel Model;

    private volatile Book myBook;

    public FBReaderApp() {
        BookTextView = new BookTextView(this);
    }

    /** Reads the whole book on the calling thread, then shows it at the position stored for it. */
    public void openBook(Book book) throws BookReadingException {
        BookModel model = new BookModel(book);
        book.getPlugin().readModel(model);
        BookmarkLibrary.registerBook(book);
        myBook = book;
        Model = model;
        BookTextView.setModel(model);
        String[] position = positionOption(book).getValue().split(",");
        if (position.length == 2) {
            try {
                BookTextView.gotoPosition(Integer.parseInt(position[0]), 0, Integer.parseInt(position[1]));
            } catch (NumberFormatException e) {
                BookTextView.gotoHome();
            }
        }
        showBookTextView();
    }

    public Book getCurrentBook() {
        return myBook;
    }

    public BookTextView getTextView() {
        return BookTextView;
    }

    @Override
    public BookTextView getCurrentView() {
        return BookTextView;
    }

    public void showBookTextView() {
        setView(BookTextView);
    }

    /** Remembers the current page of the open book, so the next opening starts there. */
    public void storePosition() {
        if (myBook != null) {
            positionOption(myBook).setValue(BookTextView.getParagraphIndex() + "," + BookTextView.getCharIndex());
        }
    }

    private static ZLStringOption positionOption(Book book) {
        return new ZLStringOption("Positions", book.getPath(), "");
    }

    /** Lays the text out again on the next paint, after a font or spacing change. */
    public void clearTextCaches() {
        BookTextView.clearCaches();
        if (getViewWidget() != null) {
            getViewWidget().reset();
        }
    }

    /** The contents entry the current page belongs to, or null when the book has none. */
    public TocNode getCurrentTOCElement() {
        return tocElementFor(BookTextView.getParagraphIndex());
    }

    public TocNode tocElementFor(int paragraphIndex) {
        BookModel model = Model;
        if (model == null) {
            return null;
        }
        TocNode result = null;
        for (int i = 1; i < model.TOCTree.getSize(); i++) {
            TocNode node = model.TOCTree.getNode(i);
            if (node.getReference().paragraphIndex <= paragraphIndex) {
                result = node;
            } else {
                break;
            }
        }
        return result;
    }

    /** Stores the selected text as a highlight in the library's current style; null without a selection. */
    public Bookmark addSelectionHighlight() {
        return addSelectionBookmark(Bookmark.HIGHLIGHT);
    }

    /** Stores the selected text as a mark of the sort given and clears the selection. */
    public Bookmark addSelectionBookmark(String sort) {
        TextSelection selection = BookTextView.getSelection();
        if (selection == null || myBook == null) {
            return null;
        }
        Bookmark bookmark = newBookmark(selection.paragraphIndex, selection.start, selection.end, selection.getText(), sort);
        BookTextView.clearSelection();
        repaint();
        return bookmark;
    }

    /** Stores a page bookmark at the start of the current page; null when no book is open. */
    public Bookmark addPageBookmark() {
        BookModel model = Model;
        if (model == null || BookTextView.isEmpty()) {
            return null;
        }
        int paragraph = BookTextView.getParagraphIndex();
        String text = model.Paragraphs.get(paragraph);
        int start = Math.min(BookTextView.getCharIndex(), text.length());
        int end = Math.min(text.length(), start + 60);
        return newBookmark(paragraph, start, end, text.substring(start, end), Bookmark.BOOKMARK);
    }

    private Bookmark newBookmark(int paragraph, int start, int end, String text, String sort) {
        TocNode chapter = tocElementFor(paragraph);
        Bookmark bookmark = new Bookmark(myBook, chapter != null ? chapter.getText() : myBook.getTitle(),
                paragraph, start, end, text, sort, BookmarkLibrary.selectedStyleId());
        new BookmarkLibrary().saveBookmark(bookmark);
        return bookmark;
    }

    public List<Bookmark> getBookmarks() {
        return BookmarkLibrary.bookmarksOf(myBook);
    }

    public void repaint() {
        if (getViewWidget() != null) {
            getViewWidget().reset();
            getViewWidget().repaint();
        }
    }
}
