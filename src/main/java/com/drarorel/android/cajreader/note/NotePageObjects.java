package com.drarorel.android.cajreader.note;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes of one page, in the order they were added; later notes are drawn on top and hit
 * first.
 */
public class NotePageObjects {
    public final int page;
    public final List<NoteObject> objects = new ArrayList<>();

    public NotePageObjects(int page) {
        this.page = page;
    }

    public void add(NoteObject note) {
        objects.add(note);
    }

    public void remove(NoteObject note) {
        objects.remove(note);
    }

    public int size() {
        return objects.size();
    }

    /** The first note whose bounds start at x, y (page units), such as a bookmark at 0, 0. */
    public NoteObject findAt(int x, int y) {
        for (NoteObject note : objects) {
            if (note.getType() == NoteObject.TYPE_BOOKMARK && note.bounds().left == x && note.bounds().top == y) {
                return note;
            }
        }
        return null;
    }

    /** The topmost selectable note under the point (page units), or null. */
    public NoteObject hitTest(Point point) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            NoteObject note = objects.get(i);
            if (note.canSelect() && note.hitTest(point)) {
                return note;
            }
        }
        return null;
    }

    public void draw(Canvas canvas, Paint paint, Point offset, float scaleF) {
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).draw(canvas, paint, offset, scaleF);
        }
    }
}
