package com.drarorel.android.cajreader.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input for decoding a cached page image. skip reads through when the stream skips short, so the
 * decoder never takes a short skip for the end of the data.
 */
public class PurgeableInputStream extends FilterInputStream {

    public PurgeableInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long step = in.skip(n - skipped);
            if (step == 0) {
                if (read() < 0) {
                    break;
                }
                step = 1;
            }
            skipped += step;
        }
        return skipped;
    }
}
