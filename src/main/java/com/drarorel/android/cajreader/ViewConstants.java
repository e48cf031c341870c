package com.drarorel.android.cajreader;

/**
 * Sizes in view pixels shared by the page reader: the text selection handles, the square around
 * each handle that a touch grabs, and the strips along the screen edges where a tap turns pages.
 */
public class ViewConstants {
    public static int handleSize = 40;
    public static int handleHitSize = 40;
    public static int edgeSize = 100;
}
