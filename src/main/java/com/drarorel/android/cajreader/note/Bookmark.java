/*
 * Places a bookmark on a page as a fixed 3200-unit square whose top-left corner is the stored
 * point, drawn with the shared static icon. load builds that square from a PT child, draw scales
 * and offsets it, and save writes its top-left corner back. A load followed by a save therefore
 * keeps the same coordinates, and only the first entry of rects is used.
 */
package com.drarorel.android.cajreader.note;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.drarorel.android.cajreader.NodeListWrapper;

import util.StringUtil;

import java.io.IOException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class Bookmark extends NoteObject {

    public Bookmark(int pageNo, int docId) {
        super(pageNo, docId);
    }

    /**
     * Shared by every bookmark; while it is null, nothing is drawn beyond the parent draw.
     */
    public static Bitmap icon = null;

    @Override
    public void draw(Canvas canvas, Paint paint, Point mOffset, float zoom) {
        super.draw(canvas, paint, mOffset, zoom);
        if (rects.size() > 0) {
            // Scaled by PointtoDP at zoom, then moved by the view offset into canvas coordinates.
            Rect r = PointtoDP(rects.get(0), zoom);
            r.offset(mOffset.x, mOffset.y);
            if (icon != null) canvas.drawBitmap(icon, null, r, paint);
        }
    }

    @Override
    public void load(Node gNode) {
        loadProperty(gNode);
        NodeList nodes = gNode.getChildNodes();
        NodeListWrapper l = new NodeListWrapper(nodes);

        Node node = l.item(0);
        // Only a PT element at index 0 of the child list is read; any other first child leaves
        // rects unchanged.
        if (node != null && node.getNodeName().equals("PT")) {
            NamedNodeMap nn = node.getAttributes();
            int x = StringUtil.getIntAttribute(nn, "x");
            int y = StringUtil.getIntAttribute(nn, "y");

            // The point is the top-left corner, not the centre: x=100, y=200 gives Rect(100, 200,
            // 3300, 3400).
            Rect r = new Rect(x, y, x + 3200, y 
                    + 3200);
            rects.add(r);
        }
    }

    @Override
    public void save(XmlSerializer serializer) {
        saveProperty(serializer);
        try {
            if (rects.size() > 0) {
                serializer.startTag("", "PT");
                // Writes left and top to match how load treats the point, so the example saves as
                // 100 and 200.
                serializer.attribute("", "x", Integer.toString(rects.get(0).left));
                serializer.attribute("", "y", Integer.toString(rects.get(0).top));
                serializer.endTag("", "PT");
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
}
