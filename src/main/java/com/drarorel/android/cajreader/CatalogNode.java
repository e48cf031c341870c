package com.drarorel.android.cajreader;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One entry of a document's table of contents, linked to its first child and next sibling. parse
 * reads the catalog XML of the document library: a root element whose nested item elements carry
 * title, page, x and y (page units) attributes.
 */
public class CatalogNode {
    public String title;
    public int page;
    public int x;
    public int y;
    public CatalogNode firstChild;
    public CatalogNode nextSibling;

    /**
     * The first top-level entry, or null when the XML has none or cannot be read.
     */
    public static CatalogNode parse(byte[] xml) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml));
            return parseChildren(document.getDocumentElement());
        } catch (Exception e) {
            Log.e("CatalogNode", "cannot read the catalog: " + e);
            return null;
        }
    }

    private static CatalogNode parseChildren(Node parent) {
        CatalogNode first = null;
        CatalogNode last = null;
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element element = (Element) child;
            CatalogNode node = new CatalogNode();
            node.title = element.getAttribute("title");
            node.page = parseInt(element.getAttribute("page"));
            node.x = parseInt(element.getAttribute("x"));
            node.y = parseInt(element.getAttribute("y"));
            node.firstChild = parseChildren(element);
            if (first == null) {
                first = node;
            } else {
                last.nextSibling = node;
            }
            last = node;
        }
        return first;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
