/*
 * Draws a text selection as a colored note with a drag handle at each end, and reports which
 * handle a touch hits. Its rects are stored in page units and are turned into screen pixels with
 * PointtoDP and the view scale, then moved by the given offset. The start handle sits above-left
 * of the first rect and the end handle sits below-right of the last rect. Drawing and hit testing
 * use the same corners, so the two stay aligned. loadHandles must run before draw, because the
 * handle drawables are static.
 */
package com.drarorel.android.cajreader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.drarorel.android.cajreader.note.NoteObject;

public class HandleNoteObject extends NoteObject {
    /**
     * Shared by every instance and loaded only once. Both are null until loadHandles is called
     * with a Context.
     */
    private static Drawable leftHandle;
    private static Drawable rightHandle;
    private int handleIndex;

    public void setHandleIndex(int index) {
        this.handleIndex = index;
    }

    private Point anchor;

    /**
     * The end of the first word selected that the finger was nearer, in page units.
     */
    public void setAnchor(Point anchor) {
        this.anchor = anchor;
    }

    public Point getAnchor() {
        return anchor;
    }

    public static void loadHandles(Context context) {
        if (leftHandle == null) {
            leftHandle = context.getResources().getDrawable(R.drawable.caj_read_left);
            rightHandle = context.getResources().getDrawable(R.drawable.caj_read_right);
        }
    }

    /**
     * getStartPoint and getEndPoint use the top-left of the first rect and the bottom-right of the
     * last rect, so both need at least one rect.
     */
    public Point getStartPoint() {
        return new Point(this.rects.get(0).left, this.rects.get(0).top);
    }

    public Point getEndPoint() {
        return new Point(this.rects.get(this.rects.size() - 1).right, this.rects.get(this.rects.size() - 1).bottom);
    }

    // Returns 0 for the start handle, 1 for the end handle, -1 if no handle is hit.
    public int hitHandle(int x, int y, float scale) {
        // The start hit box is a handleHitSize square ending at the first rect's top-left. For
        // example, left 100, top 200 and hit size 40 give the box (60,160)-(100,200).
        Rect fs = NoteObject.PointtoDP(this.rects.get(0), scale);
        Rect hitBar = new Rect();
        hitBar.top = fs.top - ViewConstants.handleHitSize;
        hitBar.bottom = fs.top;
        hitBar.left = fs.left - ViewConstants.handleHitSize;
        hitBar.right = fs.left;
        if (hitBar.contains(x, y)) {
            return 0;
        }
        Rect es;
        // With a single rect, the end handle is tested at that same rect's bottom-right corner.
        if (this.rects.size() > 1) {
            es = NoteObject.PointtoDP(this.rects.get(this.rects.size() - 1), scale);
        } else {
            es = fs;
        }
        // The end hit box is the mirror image: a square starting at the last rect's bottom-right.
        hitBar.bottom = es.bottom + ViewConstants.handleHitSize;
        hitBar.top = es.bottom;
        hitBar.right = es.right + ViewConstants.handleHitSize;
        hitBar.left = es.right;
        if (hitBar.contains(x, y)) {
            return 1;
        }
        return -1;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Point offset, float scale) {
        super.draw(canvas, paint, offset, scale);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        // MULTIPLY blends the fill color with the page content already drawn, so the text under
        // the selection stays visible.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        for (int i = 0; i < this.rects.size(); i++) {
            Rect fs = NoteObject.PointtoDP(this.rects.get(i), scale);
            fs.offset(offset.x, offset.y);
            canvas.drawRect(fs, paint);
        }
        // The transfer mode is cleared so that the handle drawables, and any later use of this
        // paint, draw normally.
        paint.setXfermode(null);
        int s;
        int e;
        Rect fs;
        Rect handle;

        // draw left handle;
        fs = NoteObject.PointtoDP(this.rects.get(0), scale);
        fs.offset(offset.x, offset.y);

        handle = new Rect(fs);
        // With handleSize 40, s is 10 and e is 20. The left handle spans from left-20 to left+10
        // horizontally and from top-40 to top vertically, so it sits just above the start corner.
        s = ViewConstants.handleSize / 4;
        e = ViewConstants.handleSize / 2;
        handle.right = handle.left + s;
        handle.left = handle.left - e;
        handle.bottom = handle.top;
        handle.top = handle.top - ViewConstants.handleSize;
        leftHandle.setBounds(handle);
        leftHandle.draw(canvas);

        // draw right handle;
        if (this.rects.size() > 1) {
            fs = NoteObject.PointtoDP(this.rects.get(this.rects.size() - 1), scale);
            fs.offset(offset.x, offset.y);
        }
        handle = new Rect(fs);
        s = ViewConstants.handleSize / 4;
        e = ViewConstants.handleSize / 2;
        // The same sizes are mirrored: right-10 to right+20, and bottom to bottom+40.
        handle.left = handle.right - s;
        handle.right = handle.right + e;
        handle.top = handle.bottom;
        handle.bottom = handle.bottom + ViewConstants.handleSize;
        rightHandle.setBounds(handle);
        rightHandle.draw(canvas);
    }

    public HandleNoteObject() {
        // Passes 11 and an opaque blue to NoteObject.
        super(11, Color.argb(255, 0, 179, 255));
    }
}
