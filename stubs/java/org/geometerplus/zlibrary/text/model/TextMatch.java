// Stand-in for FBReaderJ's search match: where a pattern was found, with the paragraph text around it.
package org.geometerplus.zlibrary.text.model;

public class TextMatch {
    public final int paragraphIndex;
    public final int start;
    public final int end;
    /** The text around the match, for listing it. */
    public final String text;

    public TextMatch(int paragraphIndex, int start, int end, String text) {
        this.paragraphIndex = paragraphIndex;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
