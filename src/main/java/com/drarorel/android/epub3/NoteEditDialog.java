package com.drarorel.android.epub3;

/**
 * The EPUB reader's note dialog. Its "publish" choice (whether a new note is shared publicly) is
 * kept for the whole process, and the viewer settings save and restore it.
 */
public class NoteEditDialog {

    private static boolean publish = true;

    public static void isPublish(boolean value) {
        publish = value;
    }

    public static boolean isPublish() {
        return publish;
    }
}
