package com.drarorel.android.cajreader.pageview;

import com.drarorel.android.cajreader.PixmapObject;

/**
 * A page image, cached or waiting to be rendered. annotation tells the auto-XML rendering from the
 * plain one, key is the disk cache key of the image (null when it is not kept on disk), priority 1
 * renders before 0, and state 1 marks an entry rebuilt from the disk cache.
 */
public class CacheEntry {
    public int page;
    public float scale;
    public int priority;
    public boolean annotation;
    public int state;
    public String key;
    public PixmapObject pixmap;
}
