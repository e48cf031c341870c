// Stand-in for FBReaderJ's bookmark: a marked range of a book's text (a bookmark, highlight, underline
// or wave line), with the reader's idea about it.
package org.geometerplus.fbreader.book;

import java.io.Serializable;
import java.util.Comparator;
import java.util.UUID;

/**
 * Unlike FBReaderJ's bookmark, which extends a fixed text position (paragraph, element and
 * character indexes) and can end in a later paragraph, this stub keeps one paragraph index, with
 * Start and End as character offsets inside that paragraph.
 */
public class Bookmark implements Serializable {
    public static final String BOOKMARK = "Bookmark";
    public static final String HIGHLIGHT = "Highlight";
    public static final String UNDERLINE = "Underline";

    /** 0 until the library stores it. */
    public long Id;
    public final String Uid;
    public final long BookId;
    public final String BookTitle;
    public final int ParagraphIndex;
    public final int Start;
    public final int End;
    private final String myText;
    private final String myChapter;
    private final long myCreationTimestamp;
    private long myAccessTimestamp;
    private String myIdea;
    private String mySort;
    private int myStyleId;

    public Bookmark(Book book, String chapter, int paragraphIndex, int start, int end, String text, String sort, int styleId) {
        Uid = UUID.randomUUID().toString();
        BookId = book.getId();
        BookTitle = book.getTitle();
        myChapter = chapter;
        ParagraphIndex = paragraphIndex;
        Start = start;
        End = end;
        myText = text;
        mySort = sort;
        myStyleId = styleId;
        myCreationTimestamp = System.currentTimeMillis();
        myAccessTimestamp = myCreationTimestamp;
    }

    public String getText() {
        return myText;
    }

    public String getChapter() {
        return myChapter;
    }

    public String getBookTitle() {
        return BookTitle;
    }

    public String getIdea() {
        return myIdea;
    }

    public void setIdea(String idea) {
        myIdea = idea;
    }

    /** BOOKMARK, HIGHLIGHT, UNDERLINE or "WaveLine". */
    public String getSort() {
        return mySort;
    }

    public void setSort(String sort) {
        mySort = sort;
    }

    public int getStyleId() {
        return myStyleId;
    }

    public void setStyleId(int styleId) {
        myStyleId = styleId;
    }

    public long getCreationTimestamp() {
        return myCreationTimestamp;
    }

    public long getAccessTimestamp() {
        return myAccessTimestamp;
    }

    public void markAsAccessed() {
        myAccessTimestamp = System.currentTimeMillis();
    }

    public Copy toCopy() {
        return new Copy(myText, myIdea);
    }

    public Note toNote() {
        return new Note(myText, myIdea);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bookmark && ((Bookmark) o).Uid.equals(Uid);
    }

    @Override
    public int hashCode() {
        return Uid.hashCode();
    }

    @Override
    public String toString() {
        return "Bookmark[" + mySort + " " + ParagraphIndex + ":" + Start + "-" + End + " " + myText + "]";
    }

    /** Orders bookmarks by their place in the text. */
    public static class PositionComparator implements Comparator<Bookmark> {
        @Override
        public int compare(Bookmark b1, Bookmark b2) {
            if (b1.ParagraphIndex != b2.ParagraphIndex) {
                return b1.ParagraphIndex < b2.ParagraphIndex ? -1 : 1;
            }
            if (b1.Start != b2.Start) {
                return b1.Start < b2.Start ? -1 : 1;
            }
            return b1.Uid.compareTo(b2.Uid);
        }
    }
}
