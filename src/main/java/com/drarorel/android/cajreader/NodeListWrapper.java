package com.drarorel.android.cajreader;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The element children of a DOM node list, without the text and comment nodes between them, so
 * item(0) is the first element.
 */
public class NodeListWrapper {
    private final List<Node> elements = new ArrayList<>();

    public NodeListWrapper(NodeList nodes) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                elements.add(node);
            }
        }
    }

    public int getLength() {
        return elements.size();
    }

    /** Null past the end. */
    public Node item(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }
}
