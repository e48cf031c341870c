// Stand-in for FBReaderJ's text selection: a range inside one paragraph of the book text.
package org.geometerplus.zlibrary.text.view;

public class TextSelection {
    public final int paragraphIndex;
    public final int start;
    public final int end;
    private final String myText;

    public TextSelection(int paragraphIndex, int start, int end, String text) {
        this.paragraphIndex = paragraphIndex;
        this.start = start;
        this.end = end;
        myText = text;
    }

    public String getText() {
        return myText;
    }
}
