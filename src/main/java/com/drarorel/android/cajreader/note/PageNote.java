/*
 * Records one freehand stroke as a list of points and keeps it drawable, movable and saveable.
 * Each change to the points rebuilds a single bounding rect in the inherited rects list. draw
 * turns the points into a connected line scaled to view pixels, with a blue box around it when
 * selected. load reads the points from PT child elements and save writes them back the same way.
 * Points can be added only until finish is called, and load marks the stroke finished as well.
 */
package com.drarorel.android.cajreader.note;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlSerializer;

import com.drarorel.android.cajreader.NodeListWrapper;

/**
 * A pencil curve: the points of one stroke in page units. Its page is 0 until the first point is
 * added; its one rect is the bounds of the points, kept up to date as points come.
 */
public class PageNote extends NoteObject {
    public final List<Point> points = new ArrayList<>();
    private boolean finished;

    public PageNote() {
        super(TYPE_CURVE, Color.RED);
    }

    public void addPoint(Point point) {
        if (finished) {
            return;
        }
        // Stores a copy, so a later change to the caller's Point does not move the stroke.
        points.add(new Point(point));
        updateBounds();
    }

    /** Ends the stroke; later points are refused. */
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getPointCount() {
        return points.size();
    }

    /** A curve holds no text: its length is its number of points (NoteSaveListener keeps one of three or more). */
    public int getTextLength() {
        return points.size();
    }

    private void updateBounds() {
        Rect bounds = null;
        for (Point point : points) {
            if (bounds == null) {
                // The first point starts a 1 by 1 rect, so a stroke of a single point still has
                // bounds that are not empty.
                bounds = new Rect(point.x, point.y, point.x + 1, point.y + 1);
            } else {
                bounds.union(point.x, point.y);
            }
        }
        // The bounds are rebuilt from every point on each change, so rects holds one rect, or none
        // when there are no points.
        rects.clear();
        if (bounds != null) {
            rects.add(bounds);
        }
    }

    @Override
    public void moveOrResize(int handle, int dx, int dy) {
        // Only handle 8 moves the curve, by shifting every point. Other handles are ignored, so
        // the shape of the stroke never changes.
        if (handle == 8) {
            for (Point point : points) {
                point.offset(dx, dy);
            }
            updateBounds();
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Point offset, float scaleF) {
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            // Page units become pixels: x 7200 at scaleF 320 with offset.x 10 gives 7200 * 320 /
            // 7200 + 10 = 330.
            float x = point.x * scaleF / 7200f + offset.x;
            float y = point.y * scaleF / 7200f + offset.y;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setPathEffect(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The width grows with the scale but is never below 2 pixels; for example, scaleF 320
        // gives 4.
        paint.setStrokeWidth(Math.max(2f, scaleF / 80f));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(0);
        if (selected) {
            Rect bounds = PointtoDP(bounds(), scaleF);
            bounds.offset(offset.x, offset.y);
            paint.setColor(Color.BLUE);
            paint.setStrokeWidth(1);
            canvas.drawRect(bounds, paint);
            paint.setStrokeWidth(0);
        }
    }

    /** Properties, then one PT child (x, y) per point. */
    @Override
    public void load(Node node) {
        loadProperty(node);
        NodeListWrapper children = new NodeListWrapper(node.getChildNodes());
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Children of other kinds, including text nodes, are skipped.
            if ("PT".equals(child.getNodeName())) {
                NamedNodeMap attributes = child.getAttributes();
                points.add(new Point(StringUtil.getIntAttribute(attributes, "x"), StringUtil.getIntAttribute(attributes, "y")));
            }
        }
        updateBounds();
        // A loaded curve counts as complete, so addPoint cannot extend it.
        finished = true;
    }

    @Override
    public void save(XmlSerializer serializer) {
        saveProperty(serializer);
        try {
            for (Point point : points) {
                serializer.startTag("", "PT");
                serializer.attribute("", "x", Integer.toString(point.x));
                serializer.attribute("", "y", Integer.toString(point.y));
                serializer.endTag("", "PT");
            }
        } catch (IOException e) {
            // save declares no checked exceptions, so a failure while writing comes out unchecked.
            throw new RuntimeException(e);
        }
    }
}
