// Stand-in for FBReaderJ's tree base: nodes numbered in pre-order, the root being node 0 of its tree.
package org.geometerplus.zlibrary.core.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeNode<T extends TreeNode<T>> {
    public final T parent;
    /** 0 for the root, 1 for its children, and so on. */
    public final int level;
    private final List<T> myChildren = new ArrayList<>();
    private int mySize = 1;

    @SuppressWarnings("unchecked")
    protected TreeNode(T parent) {
        this.parent = parent;
        this.level = parent == null ? 0 : parent.level + 1;
        if (parent != null) {
            ((TreeNode<T>) parent).myChildren.add((T) this);
            for (TreeNode<T> node = parent; node != null; node = node.parent) {
                node.mySize++;
            }
        }
    }

    /** This node and all its descendants. */
    public final int getSize() {
        return mySize;
    }

    public final boolean hasChildren() {
        return !myChildren.isEmpty();
    }

    public final List<T> getChildren() {
        return Collections.unmodifiableList(myChildren);
    }

    /** The node at pre-order index within this subtree: 0 is this node; null when out of range. */
    @SuppressWarnings("unchecked")
    public final T getNode(int index) {
        if (index < 0 || index >= mySize) {
            return null;
        }
        if (index == 0) {
            return (T) this;
        }
        index--;
        for (T child : myChildren) {
            if (index < child.getSize()) {
                return child.getNode(index);
            }
            index -= child.getSize();
        }
        return null;
    }
}
