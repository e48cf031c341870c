// Stand-in for FBReaderJ's table-of-contents tree: each entry has a title and the paragraph it starts
// at; the root has neither.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.zlibrary.core.tree.TreeNode;

public class TocNode extends TreeNode<TocNode> {
    private final String myText;
    private final Reference myReference;

    /** The root of a table of contents. */
    public TocNode() {
        super(null);
        myText = null;
        myReference = null;
    }

    public TocNode(TocNode parent, String text, int paragraphIndex) {
        super(parent);
        myText = text;
        myReference = new Reference(paragraphIndex);
    }

    public String getText() {
        return myText;
    }

    /** Where the entry starts, or null for the root. */
    public Reference getReference() {
        return myReference;
    }

    public static class Reference {
        public final int paragraphIndex;

        public Reference(int paragraphIndex) {
            this.paragraphIndex = paragraphIndex;
        }
    }
}
