/*
 * Bundles what image decoding needs: header parsers, a registry, an object pool, a ContentResolver
 * and a stream factory.
 */
package image.decoder;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import cache.ObjectPool;
import stream.StreamFactory;

import java.util.List;

public class ImageDecoderContext {
    /**
     * Every instance's factory field points to this one shared static StreamFactory instead of
     * creating its own.
     */
    public static final StreamFactory DEFAULT_FACTORY = new StreamFactory();
    public final StreamFactory factory = DEFAULT_FACTORY;
    public final List<ImageHeaderParser> parsers;
    public final ImageRegistry registry;
    public final ObjectPool pool;
    public final ContentResolver contentResolver;

    public ImageDecoderContext(List<ImageHeaderParser> parsers, ImageRegistry registry, ObjectPool pool, ContentResolver contentResolver) {
        this.registry = registry;
        this.pool = pool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
