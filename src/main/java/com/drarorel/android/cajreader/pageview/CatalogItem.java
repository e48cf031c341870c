package com.drarorel.android.cajreader.pageview;

/**
 * One row of the flattened table of contents: its depth, title, page and the position on the page
 * (page units) it points at.
 */
public class CatalogItem {
    public int level;
    public String title;
    public int page;
    public int x;
    public int y;
}
