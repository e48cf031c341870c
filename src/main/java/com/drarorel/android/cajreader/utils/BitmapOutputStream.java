package com.drarorel.android.cajreader.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output for writing a page image to the disk cache. It keeps nothing back: every write goes
 * straight to the cache file, in whole blocks, so the entry is complete when it is committed.
 */
public class BitmapOutputStream extends FilterOutputStream {

    public BitmapOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}
