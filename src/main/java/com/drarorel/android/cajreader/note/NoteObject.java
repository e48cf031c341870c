package com.drarorel.android.cajreader.note;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import com.drarorel.android.cajreader.NodeListWrapper;

import util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

/**
 * A note on one page of a document: a bookmark, a text mark (highlight, strikeout, underline), a
 * shape (line, rectangle, ellipse), an annotation icon, a pencil curve or the current text
 * selection. Its rects are in page units (1/7200 inch); PointtoDP and DPtoPoint convert to and from
 * view pixels with a page's scaleF (scale times device DPI). Notes are kept in an XML file, one
 * NOTE element each, whose attributes are the properties and whose children the geometry.
 */
public class NoteObject {
    public static final int TYPE_BOOKMARK = 0;
    public static final int TYPE_HIGHLIGHT = 1;
    public static final int TYPE_STRIKEOUT = 2;
    public static final int TYPE_UNDERLINE = 3;
    public static final int TYPE_LINE = 4;
    public static final int TYPE_ANNOTATION = 5;
    public static final int TYPE_CURVE = 6;
    public static final int TYPE_RECTANGLE = 9;
    public static final int TYPE_ELLIPSE = 10;
    public static final int TYPE_SELECTION = 11;

    /** Half the side of a shape created at a point, in page units. */
    private static final int SHAPE_HALF_SIZE = 2400;
    /** Side of a resize box, in view pixels. */
    private static final int BOX_SIZE = 24;

    protected int type;
    protected int color;
    protected int page;
    protected String id;
    protected String title = "";
    protected String desc = "";
    protected long time;
    protected boolean selected;
    /** The note is placed by its centre point (annotations) rather than by rects. */
    protected boolean centerPointMode;
    public List<Rect> rects = new ArrayList<>();

    public NoteObject(int type, int color) {
        this.type = type;
        this.color = color;
        this.id = UUID.randomUUID().toString();
        this.time = System.currentTimeMillis();
    }

    /**
     * A new note of the type with its default colour; Bookmark, AnnotationObject and PageNote for
     * their types.
     */
    public static NoteObject createNoteObject(int type) {
        switch (type) {
            case TYPE_BOOKMARK:
                return new Bookmark(TYPE_BOOKMARK, Color.RED);
            case TYPE_ANNOTATION:
                return new AnnotationObject(TYPE_ANNOTATION, Color.rgb(255, 160, 0));
            case TYPE_CURVE:
                return new PageNote();
            case TYPE_HIGHLIGHT:
                return new NoteObject(type, Color.rgb(255, 240, 0));
            case TYPE_STRIKEOUT:
                return new NoteObject(type, Color.RED);
            case TYPE_UNDERLINE:
                return new NoteObject(type, Color.BLUE);
            default:
                return new NoteObject(type, Color.RED);
        }
    }

    /** Page units to view pixels: 7200 units at scaleF 240 are 240 pixels. */
    public static Rect PointtoDP(Rect rect, float scaleF) {
        return new Rect((int) (rect.left * scaleF / 7200f), (int) (rect.top * scaleF / 7200f),
                (int) (rect.right * scaleF / 7200f), (int) (rect.bottom * scaleF / 7200f));
    }

    public static int PointtoDP(int value, float scaleF) {
        return (int) (value * scaleF / 7200f);
    }

    /** View pixels to page units. */
    public static int DPtoPoint(int value, float scaleF) {
        if (scaleF == 0) {
            return 0;
        }
        return (int) (value * 7200f / scaleF);
    }

    public static Point DPtoPoint(Point point, float scaleF) {
        return new Point(DPtoPoint(point.x, scaleF), DPtoPoint(point.y, scaleF));
    }

    /**
     * Reads the note file into list and, by page, into pages. A missing or unreadable file adds
     * nothing.
     */
    public static void getNoteList(File file, List<NoteObject> list, SparseArray<NotePageObjects> pages) {
        if (file == null || !file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeListWrapper nodes = new NodeListWrapper(document.getDocumentElement().getChildNodes());
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (!"NOTE".equals(node.getNodeName())) {
                    continue;
                }
                int type = StringUtil.getIntAttribute(node.getAttributes(), "type");
                NoteObject note = createNoteObject(type);
                note.load(node);
                list.add(note);
                NotePageObjects pageObjects = pages.get(note.getPage());
                if (pageObjects == null) {
                    pageObjects = new NotePageObjects(note.getPage());
                    pages.put(note.getPage(), pageObjects);
                }
                pageObjects.add(note);
            }
        } catch (Exception e) {
            Log.e("NoteObject", "cannot read notes: " + e);
        }
    }

    /**
     * Writes the notes to the file, replacing it. The text selection is never written.
     */
    public static boolean saveNoteList(File file, List<NoteObject> list) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "NOTES");
            for (NoteObject note : list) {
                if (note.type == TYPE_SELECTION) {
                    continue;
                }
                serializer.startTag("", "NOTE");
                note.save(serializer);
                serializer.endTag("", "NOTE");
            }
            serializer.endTag("", "NOTES");
            serializer.endDocument();
        } catch (IOException | RuntimeException e) {
            Log.e("NoteObject", "cannot write notes: " + e);
            temp.delete();
            return false;
        }
        return temp.renameTo(file);
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc != null ? desc : "";
    }

    public long getTime() {
        return time;
    }

    /** Marks the note as changed now. */
    public void update() {
        time = System.currentTimeMillis();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Every note but the text selection can be selected. */
    public boolean canSelect() {
        return type != TYPE_SELECTION;
    }

    public List<Rect> getRects() {
        return rects;
    }

    /** Takes copies of the rects. */
    public void setRects(List<Rect> list) {
        rects.clear();
        if (list != null) {
            for (Rect rect : list) {
                rects.add(new Rect(rect));
            }
        }
    }

    public void addRect(Rect rect) {
        rects.add(new Rect(rect));
    }

    /** A square around the point, for shapes placed with a tap. */
    public void setCenterPoint(int x, int y) {
        rects.add(new Rect(x - SHAPE_HALF_SIZE, y - SHAPE_HALF_SIZE, x + SHAPE_HALF_SIZE, y + SHAPE_HALF_SIZE));
    }

    /** The union of the rects, in page units; empty when there are none. */
    public Rect bounds() {
        Rect bounds = new Rect();
        for (Rect rect : rects) {
            Rect sorted = new Rect(rect);
            sorted.sort();
            bounds.union(sorted);
        }
        return bounds;
    }

    /** True when the point (page units) is on the note. */
    public boolean hitTest(Point point) {
        for (Rect rect : rects) {
            Rect sorted = new Rect(rect);
            sorted.sort();
            if (sorted.contains(point.x, point.y)) {
                return true;
            }
        }
        return false;
    }

    private boolean isShape() {
        return type == TYPE_LINE || type == TYPE_RECTANGLE || type == TYPE_ELLIPSE;
    }

    /**
     * Which part of the selected note is under x, y (view pixels within the page): 0 to 7 the
     * resize boxes of a shape, clockwise from the top-left corner, 8 the note itself (move), -1
     * nothing.
     */
    public int resizeBoxHitTest(int x, int y, float scaleF) {
        Rect bounds = PointtoDP(bounds(), scaleF);
        if (isShape()) {
            Point[] boxes = boxCentres(bounds);
            for (int i = 0; i < boxes.length; i++) {
                if (Math.abs(x - boxes[i].x) <= BOX_SIZE && Math.abs(y - boxes[i].y) <= BOX_SIZE) {
                    return i;
                }
            }
        }
        return bounds.contains(x, y) ? 8 : -1;
    }

    private static Point[] boxCentres(Rect r) {
        return new Point[] {new Point(r.left, r.top), new Point(r.centerX(), r.top), new Point(r.right, r.top),
                new Point(r.right, r.centerY()), new Point(r.right, r.bottom), new Point(r.centerX(), r.bottom),
                new Point(r.left, r.bottom), new Point(r.left, r.centerY())};
    }

    /**
     * Moves the note (handle 8) or, for a shape, one side or corner (handles 0 to 7) by dx, dy
     * page units. Text marks do not move: they belong to their text.
     */
    public void moveOrResize(int handle, int dx, int dy) {
        if (handle == 8) {
            if (type == TYPE_HIGHLIGHT || type == TYPE_STRIKEOUT || type == TYPE_UNDERLINE) {
                return;
            }
            for (Rect rect : rects) {
                rect.offset(dx, dy);
            }
            return;
        }
        if (!isShape() || rects.isEmpty() || handle < 0 || handle > 7) {
            return;
        }
        Rect rect = rects.get(0);
        if (handle == 0 || handle == 6 || handle == 7) {
            rect.left += dx;
        }
        if (handle == 2 || handle == 3 || handle == 4) {
            rect.right += dx;
        }
        if (handle == 0 || handle == 1 || handle == 2) {
            rect.top += dy;
        }
        if (handle == 4 || handle == 5 || handle == 6) {
            rect.bottom += dy;
        }
    }

    /** Puts every rect's sides in order after a resize turned it inside out. */
    public void sort() {
        if (type == TYPE_LINE) {
            return;
        }
        for (Rect rect : rects) {
            rect.sort();
        }
    }

    /**
     * Draws the note at scaleF, shifted by offset (view pixels). Bookmarks, annotations and the
     * selection draw themselves in their classes on top of this.
     */
    public void draw(Canvas canvas, Paint paint, Point offset, float scaleF) {
        if (rects.isEmpty()) {
            return;
        }
        paint.setPathEffect(null);
        paint.setColor(color);
        switch (type) {
            case TYPE_HIGHLIGHT:
                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                for (Rect rect : rects) {
                    Rect r = PointtoDP(rect, scaleF);
                    r.offset(offset.x, offset.y);
                    canvas.drawRect(r, paint);
                }
                paint.setXfermode(null);
                break;
            case TYPE_STRIKEOUT:
            case TYPE_UNDERLINE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(2f, scaleF / 120f));
                for (Rect rect : rects) {
                    Rect r = PointtoDP(rect, scaleF);
                    r.offset(offset.x, offset.y);
                    float y = type == TYPE_UNDERLINE ? r.bottom : r.exactCenterY();
                    canvas.drawLine(r.left, y, r.right, y, paint);
                }
                break;
            case TYPE_LINE:
            case TYPE_RECTANGLE:
            case TYPE_ELLIPSE: {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(2f, scaleF / 80f));
                Rect r = PointtoDP(rects.get(0), scaleF);
                r.offset(offset.x, offset.y);
                if (type == TYPE_LINE) {
                    canvas.drawLine(r.left, r.top, r.right, r.bottom, paint);
                } else if (type == TYPE_RECTANGLE) {
                    Rect sorted = new Rect(r);
                    sorted.sort();
                    canvas.drawRect(sorted, paint);
                } else {
                    Rect sorted = new Rect(r);
                    sorted.sort();
                    canvas.drawOval(new RectF(sorted), paint);
                }
                break;
            }
            default:
                break;
        }
        if (selected && type != TYPE_ANNOTATION && type != TYPE_SELECTION) {
            drawSelection(canvas, paint, offset, scaleF);
        }
        paint.setStrokeWidth(0);
    }

    private void drawSelection(Canvas canvas, Paint paint, Point offset, float scaleF) {
        Rect bounds = PointtoDP(bounds(), scaleF);
        bounds.offset(offset.x, offset.y);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(new DashPathEffect(new float[] {10, 5, 8, 5}, 0));
        canvas.drawRect(bounds, paint);
        paint.setPathEffect(null);
        if (isShape()) {
            paint.setStyle(Paint.Style.FILL);
            for (Point box : boxCentres(bounds)) {
                canvas.drawRect(box.x - BOX_SIZE / 2, box.y - BOX_SIZE / 2, box.x + BOX_SIZE / 2, box.y + BOX_SIZE / 2, paint);
            }
        }
    }

    /** Reads the properties from the NOTE element's attributes. */
    public void loadProperty(Node node) {
        NamedNodeMap attributes = node.getAttributes();
        type = StringUtil.getIntAttribute(attributes, "type");
        page = StringUtil.getIntAttribute(attributes, "page");
        color = (int) parseLong(attribute(attributes, "color"), color);
        time = parseLong(attribute(attributes, "time"), time);
        String value = attribute(attributes, "id");
        if (value != null && value.length() > 0) {
            id = value;
        }
        setTitle(attribute(attributes, "title"));
        setDesc(attribute(attributes, "desc"));
    }

    private static String attribute(NamedNodeMap attributes, String name) {
        Node node = attributes.getNamedItem(name);
        return node != null ? node.getNodeValue() : null;
    }

    private static long parseLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Writes the properties as attributes of the open NOTE element. */
    public void saveProperty(XmlSerializer serializer) {
        try {
            serializer.attribute("", "type", Integer.toString(type));
            serializer.attribute("", "id", id);
            serializer.attribute("", "page", Integer.toString(page));
            serializer.attribute("", "color", Integer.toString(color));
            serializer.attribute("", "time", Long.toString(time));
            serializer.attribute("", "title", title);
            serializer.attribute("", "desc", desc);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Properties, then one RECT child (l, t, r, b) per rect. */
    public void load(Node node) {
        loadProperty(node);
        NodeListWrapper children = new NodeListWrapper(node.getChildNodes());
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("RECT".equals(child.getNodeName())) {
                NamedNodeMap attributes = child.getAttributes();
                rects.add(new Rect(StringUtil.getIntAttribute(attributes, "l"), StringUtil.getIntAttribute(attributes, "t"),
                        StringUtil.getIntAttribute(attributes, "r"), StringUtil.getIntAttribute(attributes, "b")));
            }
        }
    }

    public void save(XmlSerializer serializer) {
        saveProperty(serializer);
        try {
            for (Rect rect : rects) {
                serializer.startTag("", "RECT");
                serializer.attribute("", "l", Integer.toString(rect.left));
                serializer.attribute("", "t", Integer.toString(rect.top));
                serializer.attribute("", "r", Integer.toString(rect.right));
                serializer.attribute("", "b", Integer.toString(rect.bottom));
                serializer.endTag("", "RECT");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
