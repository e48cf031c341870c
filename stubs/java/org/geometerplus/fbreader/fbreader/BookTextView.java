// Stand-in for FBReaderJ's book text view: lays the book's paragraphs out into pages of the widget's
// size, keeps the current page, draws it with the bookmarks, search matches and selection marked,
// searches the text and maps touches to text positions.
package org.geometerplus.fbreader.fbreader;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.util.RgbColor;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.model.TextMatch;
import org.geometerplus.zlibrary.text.view.TextSelection;

/**
 * Unlike FBReaderJ's text view, which lays out and draws its text itself through its own paint
 * context and counts positions in words within a paragraph, this stub lays each paragraph out with
 * Android's StaticLayout, draws on a Canvas and keeps a position as a paragraph index plus a
 * character offset.
 */
public class BookTextView extends ZLView {
    private static final int MAX_MATCHES = 500;
    private static final String SENTENCE_ENDS = "。！？!?；;…\n";

    private final FBReaderApp myApp;
    private BookModel myModel;
    /** Start {paragraph, offset} of every page, for the layout named by myLayoutKey. */
    private final List<int[]> myPages = new ArrayList<>();
    private String myLayoutKey;
    private int myParagraph;
    private int myOffset;
    private List<TextMatch> mySearchResults = new ArrayList<>();
    private TextSelection mySelection;
    /** The paragraph pieces drawn on the current page, in widget coordinates. */
    private final List<Block> myBlocks = new ArrayList<>();

    public static class TextPageInfo {
        public final int current;
        public final int total;

        TextPageInfo(int current, int total) {
            this.current = current;
            this.total = total;
        }
    }

    private static class Block {
        final int paragraph;
        final int start;
        final StaticLayout layout;
        final int left;
        final int top;

        Block(int paragraph, int start, StaticLayout layout, int left, int top) {
            this.paragraph = paragraph;
            this.start = start;
            this.layout = layout;
            this.left = left;
            this.top = top;
        }
    }

    BookTextView(FBReaderApp app) {
        myApp = app;
    }

    synchronized void setModel(BookModel model) {
        myModel = model;
        myPages.clear();
        myLayoutKey = null;
        myParagraph = 0;
        myOffset = 0;
        mySearchResults = new ArrayList<>();
        mySelection = null;
    }

    public boolean isEmpty() {
        return myModel == null || myModel.Paragraphs.isEmpty();
    }

    public int getParagraphIndex() {
        return myParagraph;
    }

    public int getCharIndex() {
        return myOffset;
    }

    public void gotoHome() {
        gotoPosition(0, 0, 0);
    }

    /** Shows the page holding the position; the element index is not used by this text model. */
    public synchronized void gotoPosition(int paragraphIndex, int elementIndex, int charIndex) {
        if (isEmpty()) {
            return;
        }
        myParagraph = Math.max(0, Math.min(paragraphIndex, myModel.Paragraphs.size() - 1));
        myOffset = Math.max(0, charIndex);
        if (!myPages.isEmpty()) {
            int[] start = myPages.get(currentPageIndex());
            myParagraph = start[0];
            myOffset = start[1];
        }
    }

    /** Page numbers start at 1; numbers out of range go to the first or last page. */
    public synchronized void gotoPage(int page) {
        if (myPages.isEmpty()) {
            gotoHome();
            return;
        }
        int[] start = myPages.get(Math.max(0, Math.min(page, myPages.size()) - 1));
        myParagraph = start[0];
        myOffset = start[1];
    }

    /** Moves one page; false when there is no page that way. */
    public synchronized boolean turnPage(boolean forward) {
        if (myPages.isEmpty()) {
            return false;
        }
        int index = currentPageIndex() + (forward ? 1 : -1);
        if (index < 0 || index >= myPages.size()) {
            return false;
        }
        myParagraph = myPages.get(index)[0];
        myOffset = myPages.get(index)[1];
        return true;
    }

    /** 1-based current page and page count; 1 of 1 before the first layout. */
    public synchronized TextPageInfo getPageInfo() {
        if (myPages.isEmpty()) {
            return new TextPageInfo(1, 1);
        }
        return new TextPageInfo(currentPageIndex() + 1, myPages.size());
    }

    private int currentPageIndex() {
        int index = 0;
        for (int i = 0; i < myPages.size(); i++) {
            int[] start = myPages.get(i);
            if (start[0] < myParagraph || (start[0] == myParagraph && start[1] <= myOffset)) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }

    /** Every place the pattern occurs, at most 500. */
    public ArrayList<TextMatch> search(String pattern, boolean ignoreCase, boolean wholeText, boolean backward, boolean thisSectionOnly) {
        ArrayList<TextMatch> result = new ArrayList<>();
        if (isEmpty() || pattern == null || pattern.isEmpty()) {
            return result;
        }
        String key = ignoreCase ? pattern.toLowerCase() : pattern;
        List<String> paragraphs = myModel.Paragraphs;
        for (int i = 0; i < paragraphs.size() && result.size() < MAX_MATCHES; i++) {
            String text = paragraphs.get(i);
            String searched = ignoreCase ? text.toLowerCase() : text;
            for (int at = searched.indexOf(key); at >= 0 && result.size() < MAX_MATCHES; at = searched.indexOf(key, at + key.length())) {
                int from = Math.max(0, at - 20);
                int to = Math.min(text.length(), at + key.length() + 40);
                result.add(new TextMatch(i, at, at + key.length(), text.substring(from, to)));
            }
        }
        if (backward) {
            java.util.Collections.reverse(result);
        }
        return result;
    }

    public void gotoMatch(TextMatch match) {
        gotoPosition(match.paragraphIndex, 0, match.start);
    }

    /** The matches to mark on the pages. */
    public void setSearchResults(List<TextMatch> results) {
        mySearchResults = results != null ? new ArrayList<>(results) : new ArrayList<TextMatch>();
    }

    public List<TextMatch> getSearchResults() {
        return mySearchResults;
    }

    public void clearFindResults() {
        mySearchResults = new ArrayList<>();
    }

    public TextSelection getSelection() {
        return mySelection;
    }

    public void clearSelection() {
        mySelection = null;
    }

    /** Selects the sentence under the point; null when the point is on no text. */
    public synchronized TextSelection selectSentenceAt(int x, int y) {
        int[] position = positionAt(x, y);
        if (position == null) {
            return null;
        }
        String text = myModel.Paragraphs.get(position[0]);
        int start = Math.min(position[1], text.length() - 1);
        int end = start;
        while (start > 0 && SENTENCE_ENDS.indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        while (end < text.length() && SENTENCE_ENDS.indexOf(text.charAt(end)) < 0) {
            end++;
        }
        end = Math.min(text.length(), end + 1);
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        if (start >= end) {
            return null;
        }
        mySelection = new TextSelection(position[0], start, end, text.substring(start, end));
        return mySelection;
    }

    /** The top and bottom, in widget pixels, of the lines the selection covers on this page. */
    public synchronized int[] getSelectionBounds() {
        return mySelection == null ? null : bounds(mySelection.paragraphIndex, mySelection.start, mySelection.end);
    }

    public synchronized int[] boundsOf(Bookmark bookmark) {
        return bounds(bookmark.ParagraphIndex, bookmark.Start, bookmark.End);
    }

    private int[] bounds(int paragraph, int start, int end) {
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Block block : myBlocks) {
            int length = block.layout.getText().length();
            if (block.paragraph != paragraph || end <= block.start || start >= block.start + length) {
                continue;
            }
            int first = block.layout.getLineForOffset(Math.max(0, start - block.start));
            int last = block.layout.getLineForOffset(Math.min(length, end - block.start));
            top = Math.min(top, block.top + block.layout.getLineTop(first));
            bottom = Math.max(bottom, block.top + block.layout.getLineBottom(last));
        }
        return top <= bottom ? new int[] { top, bottom } : null;
    }

    /** The highlight or underline drawn under the point, or null. */
    public synchronized Bookmark bookmarkAt(int x, int y) {
        int[] position = positionAt(x, y);
        if (position == null) {
            return null;
        }
        for (Bookmark bookmark : BookmarkLibrary.bookmarksOf(myModel.Book)) {
            if (!Bookmark.BOOKMARK.equals(bookmark.getSort()) && bookmark.ParagraphIndex == position[0]
                    && bookmark.Start <= position[1] && position[1] < bookmark.End) {
                return bookmark;
            }
        }
        return null;
    }

    /** The first page bookmark (sort "Bookmark") that falls on the current page, or null. */
    public synchronized Bookmark getCurrentBookmark() {
        if (isEmpty()) {
            return null;
        }
        int index = currentPageIndex();
        int[] next = myPages.size() > index + 1 ? myPages.get(index + 1) : new int[] { Integer.MAX_VALUE, 0 };
        for (Bookmark bookmark : BookmarkLibrary.bookmarksOf(myModel.Book)) {
            if (Bookmark.BOOKMARK.equals(bookmark.getSort())
                    && !before(bookmark.ParagraphIndex, bookmark.Start, myParagraph, myOffset)
                    && before(bookmark.ParagraphIndex, bookmark.Start, next[0], next[1])) {
                return bookmark;
            }
        }
        return null;
    }

    private static boolean before(int paragraph1, int offset1, int paragraph2, int offset2) {
        return paragraph1 < paragraph2 || (paragraph1 == paragraph2 && offset1 < offset2);
    }

    private int[] positionAt(int x, int y) {
        for (Block block : myBlocks) {
            if (y >= block.top && y < block.top + block.layout.getHeight()) {
                int line = block.layout.getLineForVertical(y - block.top);
                int offset = block.layout.getOffsetForHorizontal(line, x - block.left);
                return new int[] { block.paragraph, block.start + offset };
            }
        }
        return null;
    }

    @Override
    public synchronized void clearCaches() {
        myLayoutKey = null;
    }

    /** Draws the current page into the area left, top, width, height of the canvas. */
    public synchronized void paint(Canvas canvas, int left, int top, int width, int height, TextPaint paint, float spacing) {
        myBlocks.clear();
        if (isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        String key = width + "x" + height + ":" + paint.getTextSize() + ":" + paint.getTypeface() + ":" + spacing;
        if (!key.equals(myLayoutKey)) {
            paginate(width, height, paint, spacing);
            myLayoutKey = key;
            gotoPosition(myParagraph, 0, myOffset);
        }
        int index = currentPageIndex();
        int[] start = myPages.get(index);
        int[] end = index + 1 < myPages.size() ? myPages.get(index + 1) : new int[] { myModel.Paragraphs.size(), 0 };
        List<Bookmark> bookmarks = BookmarkLibrary.bookmarksOf(myModel.Book);
        int gap = paragraphGap(paint);
        int y = top;
        for (int p = start[0]; p <= end[0] && p < myModel.Paragraphs.size(); p++) {
            String text = myModel.Paragraphs.get(p);
            int from = p == start[0] ? start[1] : 0;
            int to = p == end[0] ? end[1] : text.length();
            if (from >= to) {
                continue;
            }
            StaticLayout layout = layout(marked(p, from, to, text.substring(from, to), bookmarks), width, paint, spacing);
            canvas.save();
            canvas.translate(left, y);
            layout.draw(canvas);
            canvas.restore();
            myBlocks.add(new Block(p, from, layout, left, y));
            y += layout.getHeight() + gap;
        }
    }

    private void paginate(int width, int height, TextPaint paint, float spacing) {
        myPages.clear();
        myPages.add(new int[] { 0, 0 });
        int gap = paragraphGap(paint);
        int y = 0;
        for (int p = 0; p < myModel.Paragraphs.size(); p++) {
            StaticLayout layout = layout(myModel.Paragraphs.get(p), width, paint, spacing);
            for (int line = 0; line < layout.getLineCount(); line++) {
                int lineHeight = layout.getLineBottom(line) - layout.getLineTop(line);
                if (y > 0 && y + lineHeight > height) {
                    myPages.add(new int[] { p, layout.getLineStart(line) });
                    y = 0;
                }
                y += lineHeight;
            }
            y += gap;
        }
    }

    private static int paragraphGap(TextPaint paint) {
        return (int) (paint.getTextSize() * 0.6f);
    }

    private static StaticLayout layout(CharSequence text, int width, TextPaint paint, float spacing) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, spacing)
                .setIncludePad(false)
                .build();
    }

    private CharSequence marked(int paragraph, int from, int to, String piece, List<Bookmark> bookmarks) {
        SpannableString text = new SpannableString(piece);
        for (Bookmark bookmark : bookmarks) {
            if (bookmark.ParagraphIndex != paragraph || Bookmark.BOOKMARK.equals(bookmark.getSort())) {
                continue;
            }
            int color = BookmarkLibrary.styleColor(bookmark.getStyleId()).argb();
            if (Bookmark.HIGHLIGHT.equals(bookmark.getSort())) {
                span(text, new BackgroundColorSpan((color & 0x00FFFFFF) | 0x66000000), bookmark.Start - from, bookmark.End - from);
            } else {
                span(text, new UnderlineSpan(), bookmark.Start - from, bookmark.End - from);
                span(text, new ForegroundColorSpan(color), bookmark.Start - from, bookmark.End - from);
            }
        }
        for (TextMatch match : mySearchResults) {
            if (match.paragraphIndex == paragraph) {
                span(text, new BackgroundColorSpan(0x66FFD54F), match.start - from, match.end - from);
            }
        }
        if (mySelection != null && mySelection.paragraphIndex == paragraph) {
            RgbColor color = myApp.ViewOptions.getColorProfile().highlightingColorOption.getValue();
            span(text, new BackgroundColorSpan((color.argb() & 0x00FFFFFF) | 0x99000000), mySelection.start - from, mySelection.end - from);
        }
        return text;
    }

    private static void span(SpannableString text, Object span, int start, int end) {
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start < end) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
