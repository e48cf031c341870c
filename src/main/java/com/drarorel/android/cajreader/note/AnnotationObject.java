/*
 * Models a point annotation as a square box centred on one point and drawn with the shared static
 * icon. load and setCenterPoint build the box, then draw, resizeBoxHitTest and save use it. Only
 * the first entry of rects is drawn, hit-tested or saved, and the box is saved as its centre.
 */
package com.drarorel.android.cajreader.note;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public class AnnotationObject extends NoteObject {
    public AnnotationObject(int pageNo, int docId) {
        super(pageNo, docId);

        centerPointMode = true;
    }

    /**
     * Shared by every instance; while it is null, only the selection outline can be drawn.
     */
    public static Bitmap icon = null;

    @Override
    public void draw(Canvas canvas, Paint paint, Point mOffset, float zoom) {
        super.draw(canvas, paint, mOffset, zoom);

        // Nothing more is drawn without a box, but the parent draw above has already run.
        if (rects == null || rects.size() < 1) return;

        // The box is scaled by PointtoDP at the given zoom and then shifted by the view offset.
        Rect r = NoteObject.PointtoDP(rects.get(0), zoom);
        r.offset(mOffset.x, mOffset.y);

        if (icon != null) canvas.drawBitmap(icon, null, r, paint);

        if (selected) {
            paint.setColor(Color.BLUE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new DashPathEffect(new float[] { 10, 5, 8, 5 }, 0));
            paint.setStrokeWidth(1);
            // The negative inset grows the outline 10 pixels past the icon on every side.
            r.inset(-10, -10);
            canvas.drawRect(r, paint);
            // Clears the dash so later drawing with the same Paint is not dashed.
            paint.setPathEffect(null);
        }
    }

    @Override
    public void load(Node gNode) {
        loadProperty(gNode);
        NodeList nodes = gNode.getChildNodes();
        NodeListWrapper l = new NodeListWrapper(nodes);

        Node node = l.item(0);
        // Only the first child is examined, and only if it is a PT element; otherwise rects is
        // left as it was.
        if (node != null && node.getNodeName().equals("PT")) {
            NamedNodeMap nn = node.getAttributes();
            int x = StringUtil.getIntAttribute(nn, "x");
            int y = StringUtil.getIntAttribute(nn, "y");
            // Rebuilds a 4800-unit square around the saved centre, e.g. x=5000 gives left 2600 and
            // right 7400.
            rects.add(new Rect(x - 2400, y - 2400, x + 2400, y + 2400));
        }
    }

    @Override
    public int resizeBoxHitTest(int x, int y, float zoom) {

        Rect r = NoteObject.PointtoDP(rects.get(0), zoom);
        // The test point is compared with the zoomed box without the view offset that draw
        // applies; 8 means a hit and -1 a miss.
        if (r.contains(x, y)) return 8;

        return -1;
    }

    @Override
    public void save(XmlSerializer serializer) {

        saveProperty(serializer);

        // POINT
        if (rects == null || rects.size() < 1) return;
        try {
            serializer.startTag("", "PT");
            // Writes the centre, which load turns back into the same box: the centerX of
            // 2600..7400 is 5000.
            serializer.attribute("", "x", Integer.toString(rects.get(0).centerX()));
            serializer.attribute("", "y", Integer.toString(rects.get(0).centerY()));
            serializer.endTag("", "PT");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setCenterPoint(int x, int y) {
        // Appends rather than replaces, so only the first box added is used by draw and save.
        rects.add(new Rect(x - 2400, y - 2400, x + 2400, y + 2400));
    }
}
